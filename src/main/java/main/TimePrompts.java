/*
 * Shows a modal dialog that asks for three whole numbers: game minutes, game seconds and seconds
 * per turn. The constructor tries to switch to the Nimbus look and feel and then shows the dialog,
 * which blocks until it is disposed. Clicking OK makes InputListener parse the three fields into
 * the shared minute, second and each fields and close the dialog; the getters then return them.
 */
package main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class TimePrompts {
	 JTextField text1;
	 JTextField text2;
	 JTextField text3;
    private JButton okButton ;
    private PromptFrame tFrame;
	/**
	 * These stay null until parsed. Each field is assigned on its own, so a failed parse leaves
	 * the earlier fields set.
	 */
	private Integer minute;
	private Integer second;
	private Integer each;
	
    TimePrompts(){
    	//try to set the nimbus LF
    	try {
    	    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
    	        if ("Nimbus".equals(info.getName())) {
    	            UIManager.setLookAndFeel(info.getClassName());
    	            break;
    	        }
    	    }
    	} catch (Exception e) {
    	    // If Nimbus is not available, keep the current look and feel.
    		;
    	}
    	
    	
        tFrame = new PromptFrame("Time Input");
        // The dialog is modal, so this call blocks until a click with valid input disposes it.
        tFrame.setVisible(true); 
        tFrame.setResizable( false );

    }
    
    public class PromptFrame extends JDialog{
		private static final long serialVersionUID = -5324792342769868343L;
		public PromptFrame(String inTitle){
    		super(new JFrame(inTitle), true);
    		this.setLayout(new BorderLayout());

    		JPanel upPanel = new JPanel(new GridLayout(2, 1)); 
            JPanel topPanel = new JPanel(new GridLayout(1, 2));
            JPanel  topPanel1 = new JPanel(new GridLayout(2, 1));
            JPanel  topPanel2 = new JPanel(new GridLayout(2, 1));
            topPanel.add(topPanel1);
            topPanel.add(topPanel2);
            JPanel middlePanel = new JPanel(new GridLayout(2, 1)); 
            upPanel.add(topPanel);
            upPanel.add(middlePanel); 
            JPanel bottomPanel = new JPanel(new FlowLayout());    
            this.add(upPanel, BorderLayout.CENTER); 
            this.add(bottomPanel, BorderLayout.SOUTH);

            JLabel description1 = new JLabel("Minutes in Game:");
            topPanel1.add(description1);
            JLabel description2 = new JLabel("Seconds in Game:");
            topPanel2.add(description2);
            JLabel description3 = new JLabel("Seconds per Turn:");
            middlePanel.add(description3);
            text1 = new JTextField(10);
            topPanel1.add(text1);
            text1.setPreferredSize( new Dimension( 1200, 30 ) );
            text2 = new JTextField(10);
            topPanel2.add(text2);
            text2.setPreferredSize( new Dimension( 1200, 30 ) );
            text3 = new JTextField(10);
            middlePanel.add(text3);
            text3.setPreferredSize( new Dimension( 1200, 30 ) );
            okButton = new JButton("OK");
            // A mouse listener reacts to mouse clicks only, so pressing the button from the
            // keyboard does not submit.
            okButton.addMouseListener(new InputListener());
            okButton.setPreferredSize( new Dimension( 100, 20 ) );
            bottomPanel.add(okButton);  
            this.pack();
    	}
    }
    
    public class InputListener extends MouseAdapter{
    	@Override
    	public void mouseClicked(MouseEvent e){
    		try{
    			// The fields are parsed in order; blank text, spaces or decimals throw
    			// NumberFormatException and stop at that field.
    			minute = Integer.valueOf(text1.getText());
    			second = Integer.valueOf(text2.getText());
				each = Integer.valueOf(text3.getText());
    			
    			System.out.println(" ltttth.");
    			tFrame.dispose(); 
    		}catch(NumberFormatException ex){
    			System.out.println(" legnth.");
    			// Bad input keeps the dialog open for another try. For example, "5", "x", "10"
    			// sets minute to 5 but leaves second and each as they were.
    			tFrame.setVisible(true);
    			System.out.println(" length totl "+minute);
    			System.out.println(" length turn"+second);
    		} 
    	}
    }

	/**
	 * This returns null if OK never succeeded.
	 */
	public Integer getText1() {
		return minute;
	}

	public Integer getText2() {
		return second;
	}
	public Integer getText3() {
		return each;
	}
	
	
    
}
