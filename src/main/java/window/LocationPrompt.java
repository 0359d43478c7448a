/*
 * Modal dialog that asks for a column (x) in the upper text field and a row (y) in the lower one.
 * Pressing OK clears both fields, hides the dialog and parses them into a Coordinate. Because the
 * dialog is modal, a caller's setVisible(true) blocks until OK is pressed, and the caller then
 * reads getCoordinate. On non-numeric input, success becomes false and the stored coordinate keeps
 * its earlier value.
 */
package window;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

import map.Coordinate;

public class LocationPrompt extends JDialog{

	private static final long serialVersionUID = -4644105932304095855L;
	protected String prompt;
	protected final JLabel displayPrompt;
	protected final JTextField RowCoordinate;
	protected final JTextField ColCoordinate;
	protected final JButton SubmitButton;
	protected final String Title;
	protected boolean success;
	protected Coordinate givenCoordinate;
	int xvalue;
	int yvalue;
	
	LocationPrompt(String InTitle, String inPrompt){
		// Passing true makes the dialog modal; its owner is a new frame titled with the given
		// title, and that frame is never shown.
		super(new JFrame(InTitle), true);
		try{
			// Switches the global look and feel to Nimbus when it is installed; any failure is
			// ignored and the current look stays.
			for(UIManager.LookAndFeelInfo info: UIManager.getInstalledLookAndFeels()){
				if("Nimbus".equals(info.getName())){
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (Exception e){
			//If Nimbus is not available, you can set the GUI to another look and feel.
			
		}
		 Title= InTitle; 
    	 prompt=inPrompt;
    	 setLayout(new BorderLayout());
		 setSize(500,150);
		
		 displayPrompt = new JLabel(prompt);
		 RowCoordinate = new JTextField(10);
		 ColCoordinate = new JTextField(10);
		 SubmitButton = new JButton(" OK ");
		 
		 JPanel center = new JPanel();
		 center.setLayout(new BorderLayout());
		 add(displayPrompt,BorderLayout.NORTH);
		 // The column field (x) sits above the row field (y) inside the centre panel.
		 center.add(ColCoordinate, BorderLayout.NORTH);
		 center.add(RowCoordinate, BorderLayout.SOUTH);
		 add(center, BorderLayout.CENTER);
		 add(SubmitButton, BorderLayout.SOUTH);
		 
		 SubmitButton.addActionListener(new ButtonListener());
	}
	
	 private class ButtonListener implements ActionListener
	    {
	        public void actionPerformed(ActionEvent e)
	        {
	            String pickedy = RowCoordinate.getText();
	            String pickedx = ColCoordinate.getText();
	            // The fields are cleared and the dialog is hidden before parsing, so a reused
	            // dialog opens empty and the blocked caller resumes even when parsing fails.
	            ColCoordinate.setText("");
	            RowCoordinate.setText("");
	            setVisible(false);
	            try
                {
                	// Example: column "3" and row "5" give Coordinate(3, 5); a blank or
                	// non-numeric field throws NumberFormatException before givenCoordinate is
                	// replaced.
                	xvalue = Integer.parseInt( pickedx );
                    yvalue = Integer.parseInt( pickedy );
                    
                	givenCoordinate = new Coordinate(xvalue,yvalue);
                	success=true;
                }
                catch( NumberFormatException ex )
                {
                    success=false;
                }
	        }
	    }
	    /**
	     * Null until a first entry parses; read it only after the modal dialog has returned.
	     */
	    public Coordinate getCoordinate()
	    {
	        return givenCoordinate;
	       
	    }

}
