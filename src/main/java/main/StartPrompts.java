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

public class StartPrompts {

	private JTextField player1;
	private JTextField player2;
	private JButton okButton;

	private PromptFrame playerFrame;
	private String textPlayer1;
	private String textPlayer2;//names entered for the two players

	/*
	 * 
	 * This class prompts the two users for their names, at the starting of a game.
	 * 
	 * */

	StartPrompts(){
		//try to use a better look and feel, if it doesn't exist then just power through.
		try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception e) { 

        }
		// The dialog is modal, so this blocks until OK disposes it or the window is closed.
		playerFrame = new PromptFrame("Player Name Input");
		playerFrame.setVisible(true);  
		playerFrame.setResizable(false);//so the user doesn't screw this up


	}
	/**
	 * Null until OK has been clicked at least once.
	 */
	public String getPlayer1(){
		return textPlayer1;
	}
	public String getPlayer2(){
		return textPlayer2;
	}

	
	
	public class InputListener extends MouseAdapter{//listens for mouse click on ok button
		@Override
		public void mouseClicked(MouseEvent e) { //when point is clicked and released, gets the text from the text fields and saves it before closing off the frame 
			// Both names are stored even when rejected. The dialog closes only if both are
			// non-empty and differ ignoring case, so "Ann" and "ann" stay open.
			textPlayer1 = player1.getText();
			textPlayer2 = player2.getText();
			if (!textPlayer1.isEmpty()&&!textPlayer2.isEmpty()&&!textPlayer1.equalsIgnoreCase(textPlayer2)){//if the text fields are not empty and the names differ

				System.out.println(" Player one is...");
				// Disposing ends the modal block in the constructor.
				playerFrame.dispose();
				System.out.println(" Player one is  " + textPlayer1);
				System.out.println(" Player two is  " + textPlayer2);
			}
		}
	}
	public class PromptFrame extends JDialog {//Prompt frame  that includes two text fields and an ok button

		private static final long serialVersionUID = -3572047830383756120L;
		private JLabel description;//two labels for each text field asking for the user to input a name
		private JLabel description1;

		public PromptFrame(String inTitle) {
			// A new hidden JFrame is the owner, and true makes this dialog modal.
			super(new JFrame(inTitle), true);
			setLayout(new BorderLayout());

			JPanel topPanel = new JPanel(new GridLayout(1,2));//panels make the text fields line up
			JPanel middlePanel = new JPanel(new GridLayout(1,2));
			JPanel bottomPanel = new JPanel(new FlowLayout());

			add(topPanel,BorderLayout.NORTH);
			add(middlePanel, BorderLayout.CENTER);
			add(bottomPanel,BorderLayout.SOUTH);

			description = new JLabel("Enter Player One Below");
			topPanel.add(description);

			description1 = new JLabel("Enter Player Two Below");//description for text fields
			topPanel.add(description1);

			player1 = new JTextField(20);
			middlePanel.add(player1);
			player1.setPreferredSize((new Dimension(1200,30)));//set the size of both text fields

			player2 = new JTextField(20);
			middlePanel.add(player2);
			player2.setPreferredSize((new Dimension(600,30)));

			okButton = new JButton("OK");
			okButton.addMouseListener(new InputListener());
			okButton.setPreferredSize((new Dimension(100,20)));

			bottomPanel.add(okButton);

			// Sizes the dialog from the preferred sizes set above.
			pack();//pack everything into this neat little frame
		}
	}









}
