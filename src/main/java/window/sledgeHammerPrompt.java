/*
 * Modal dialog that lets the player pick Up, Down, Left or Right to break a wall next to (col,
 * row) with the sledgehammer. While it is being built, every direction whose neighbour is off the
 * map or not a WALL tile is disabled. If all four are disabled, noWall is thrown, so no dialog
 * reaches the caller. Clicking an enabled button stores the neighbouring coordinate and hides the
 * dialog, and the caller then reads it with getCoordinate.
 */
package window;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import map.Coordinate;
import map.Map;
import map.TileType;

public class sledgeHammerPrompt extends JDialog{
	
	private static final long serialVersionUID = -1932125592460507257L;
	Coordinate toRemove;
	int col,row;
	Map themap;
	JButton UpMap;
	JButton DownMap;
	JButton LeftMap;
	JButton RightMap;
	
	/**
	 * x is the column and y the row of the player's tile; noWall comes from SetupButtons during
	 * construction.
	 */
	sledgeHammerPrompt(int x, int y,Map gameMap)throws noWall{
		super(new JFrame("Break wall with sledgehammer!"), true);
		 try{
				
				for(UIManager.LookAndFeelInfo info: UIManager.getInstalledLookAndFeels()){
					if("Nimbus".equals(info.getName())){
						UIManager.setLookAndFeel(info.getClassName());
						break;
					}
				}
			} catch (Exception e){
				//If Nimbus is not available, you can set the GUI to another look and feel.
				
			}
		 // col, row and themap must be set before SetupButtons runs, because it reads them to test
		 // the neighbours.
		 col =x ;row =y;
		 themap =gameMap;
    	 setLayout(new BorderLayout());
		 setSize(450,100);
		 add(new JLabel("Choose location to remove"),BorderLayout.NORTH);
		 
		 SetupButtons();
		
	}
	
	/**
	 * Null until a direction button is clicked; if the window is closed without a click, it stays
	 * null.
	 */
	public Coordinate getCoordinate()
    {
        return toRemove;
       
    }
	
	/**
	 * Creates and wires the four buttons, then disables each direction without a wall, counting
	 * the disabled ones in tracker.
	 */
	private void SetupButtons() throws noWall{
		UpMap = new JButton("Up");
		UpMap.addActionListener(new UpListener());
		DownMap = new JButton("Down");
		DownMap.addActionListener(new DownListener());
		LeftMap = new JButton("Left");
		LeftMap.addActionListener(new LeftListener());
		RightMap = new JButton("Right");
		RightMap.addActionListener(new RightListener());
		
		JPanel ButtonHandler = new JPanel(new FlowLayout());
		ButtonHandler.setLayout(new FlowLayout());
		ButtonHandler.add(UpMap);
		ButtonHandler.add(DownMap);
		ButtonHandler.add(LeftMap);
		ButtonHandler.add(RightMap);
		ButtonHandler.setSize(100, 100);
		add(ButtonHandler,BorderLayout.CENTER);
		//Handle Enabling/disabling of buttons
		System.out.println("mapsize"+themap.getX());
		System.out.println("col"+col);
		System.out.println("row"+row);
		int tracker=0;
		// The edge test comes first so that short-circuit || never calls getTile with row -1; only
		// the tile type is checked here, with no mine test.
		if( (row-1 <0) || (themap.getTile(new Coordinate(col,row-1)).getType()!= TileType.WALL))
		{
			System.out.println(row);
			System.out.println("sss");
			UpMap.setEnabled(false);
			tracker++;
		}
		//Bottom edge
		
		System.out.println("here"+(row+1>=themap.getMapSize()));
		// Rows and columns are both bounded by getMapSize; with a size of 10, row 9 disables Down
		// because 10 >= 10.
		if((row+1) >=themap.getMapSize() ||  (themap.getTile(new Coordinate(col,row+1)).getType()!= TileType.WALL))
		{
			DownMap.setEnabled(false);
			System.out.println("ws");
			 tracker++;
		}
		//Left edge
		if(col-1 <0 ||  (themap.getTile(new Coordinate(col-1,row)).getType()!= TileType.WALL))
		{
			LeftMap.setEnabled(false);
			System.out.println("sgs");
			 tracker++;
		}
		//right edge
		if((col+1)>=themap.getMapSize() ||  (themap.getTile(new Coordinate(col+1,row)).getType()!= TileType.WALL))
		{
			RightMap.setEnabled(false);
			System.out.println("ssdf");
			 tracker++;
		}
		// Throwing aborts construction, so callers must catch noWall instead of showing a dialog
		// with every button disabled.
		if(tracker==4)
		{
			//we have no adjacent walls
			throw new noWall();
		}
		
		
	}
	
	private class UpListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	
        	// Only reachable while Up is enabled, so row-1 is an in-range WALL tile; hiding the
        	// dialog returns control to the caller.
        	toRemove=new Coordinate(col, row-1);
        	System.out.println("Dddss");
            setVisible(false);
            
        }
    }
private class DownListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	
        	// Each listener moves exactly one axis by one; for example, Down from (4, 1) gives (4,
        	// 2) and Right gives (5, 1).
        	toRemove=new Coordinate(col, row+1);
            setVisible(false);
            
        }
    }

private class LeftListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            
        	toRemove=new Coordinate(col-1, row);
            setVisible(false);
            
        }
    }

private class RightListener implements ActionListener
    {
    public void actionPerformed(ActionEvent e)
        {
            
        	toRemove=new Coordinate(col+1, row);
            setVisible(false);
            
        }
    }
	
	
}
