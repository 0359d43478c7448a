package map;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import main.InformationPrompt;

/**
 * A simple style guideline for a random seed prompt.
 *
 */
public class RandomSeedPrompt extends InformationPrompt {
	private static final long serialVersionUID = -8747662770817618210L;
	private int RANDSEED;
	/**
	 * Create a simple information prompt for an integer
	 * @param InTitle Name the window
	 * @param inPrompt Prompt the user for information
	 */
	public RandomSeedPrompt(String InTitle, String inPrompt) {
		super(InTitle, inPrompt);
		
		 // Tries the SeaGlass look and feel by class name; any failure silently keeps the current
		 // one.
		 try {
			 		String lnfName = "com.seaglasslookandfeel.SeaGlassLookAndFeel";
			        UIManager.setLookAndFeel(lnfName);
			        SwingUtilities.updateComponentTreeUI(this);
			    } catch (Exception e) {
			    }
			// print out a list of available look and feels
				UIManager.LookAndFeelInfo[] lookAndFeelInfos = UIManager.getInstalledLookAndFeels();
				// Prints every installed look and feel to standard output.
				for(int i=0; i<lookAndFeelInfos.length; i++) {
					UIManager.LookAndFeelInfo lookAndFeelInfo = lookAndFeelInfos[i];
					String name = lookAndFeelInfo.getName();
					System.out.println("name = "+name);
					String className = lookAndFeelInfo.getClassName();
					System.out.println("className = "+className);
					 
					
				}
	}
	/**
	 * The field is cleared and the prompt hidden before parsing. success records whether the text
	 * was a valid int. On failure RANDSEED keeps its previous value.
	 */
	@Override
	protected void SetupButton() {
		SubmitButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String data = EnterInfoHere.getText();
				EnterInfoHere.setText("");
				setVisible(false);
				
				try{
				RANDSEED =  Integer.parseInt(data);
				success = true;
				}catch (NumberFormatException ex){
					success = false;
				}
			}
		});
		
	}
	/**
	 * This is 0 if no input has parsed yet, so check success first.
	 */
	public int getSeed(){
		return RANDSEED;
	}

}
