/*
 * Asks for a map size with a modal dialog of three buttons that give side lengths 5, 10 or 20. The
 * constructor blocks in setVisible until a button hides the dialog, and getMapSize then returns
 * the choice. Closing the window without choosing leaves the size at 0.
 */
package map;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class SizePrompt extends JDialog {
	/**
	 * This holds the side length of a square map and is 0 until a button is pressed.
	 */
	int MapSize;
	private static final long serialVersionUID = 3509689282954071388L;
	public SizePrompt(String Title, String Prompt){
		super(new JFrame(Title), true);
		try 
		{
		        // This changes the look and feel for the whole application; if the class is
		        // absent, the error is ignored.
		        UIManager.setLookAndFeel("com.seaglasslookandfeel.SeaGlassLookAndFeel");
       			SwingUtilities.updateComponentTreeUI(this);	        
		} 
		catch (Exception e) 
		{
		}
		this.setLayout(new BorderLayout());
		this.setSize(450,100);
		this.add(new JLabel(Prompt), BorderLayout.NORTH);
		SetupButtons();
		// This call must come last, because showing a modal dialog blocks the constructor.
		this.setVisible(true);
	}
	
	public int getMapSize(){
		return MapSize;
	}
	
	private void SetupButtons(){
		JButton SmallMap = new JButton("Small: 5x5");
		SmallMap.addActionListener(new SmallListener());
		JButton MediumMap = new JButton("Medium: 10x10");
		MediumMap.addActionListener(new MediumListener());
		JButton LargeMap = new JButton("Large: 20x20");
		LargeMap.addActionListener(new LargeListener());
		JPanel ButtonHandler = new JPanel();
		ButtonHandler.setLayout(new FlowLayout());
		ButtonHandler.add(SmallMap);
		ButtonHandler.add(MediumMap);
		ButtonHandler.add(LargeMap);
		ButtonHandler.setSize(100, 100);
		this.add(ButtonHandler, BorderLayout.CENTER);
	}
	
	private class SmallListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent arg0) {
			setVisible(false);
			MapSize = 5;
		}
	}
	private class MediumListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent arg0) {
			setVisible(false);
			MapSize = 10;
		}
	}
	private class LargeListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent arg0) {
			setVisible(false);
			MapSize = 20;
		}
	}
}
