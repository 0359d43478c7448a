/*
 * Builds a modal input dialog with three stacked rows: a prompt label, a text field and a centred
 * OK button. Subclasses attach the button's behaviour in SetupButton and set success when the
 * input is accepted. The caller reads success through InfoCheck, and FlagCapture re-shows its seed
 * prompt until that returns true.
 */
package main;

import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public abstract class InformationPrompt extends JDialog {

	private static final long serialVersionUID = 2649293831573437633L;
	protected String prompt;
    protected final JLabel displayPrompt;
    protected final JTextField EnterInfoHere;
    protected final JButton SubmitButton;
    protected final String Title;
    protected boolean success;
        
    protected InformationPrompt(String InTitle, String inPrompt){
        // Modal, so setVisible(true) blocks the caller until the dialog is hidden.
        super(new JFrame(InTitle), true);
    	try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception e) { 

        }
        Title = InTitle;
        prompt = inPrompt;
        this.setLayout(new GridLayout(3,1));//setup a column with 3 rows.
        this.setSize(500,150);
        
        displayPrompt = new JLabel(prompt); //display the prompt text.        
        EnterInfoHere = new JTextField(10); //field for the user's input
        SubmitButton = new JButton(" OK ");
        
        this.add(displayPrompt);
        this.add(EnterInfoHere);
        // Called after SubmitButton is assigned but before subclass field initializers run, so
        // SetupButton may rely only on fields set above.
        SetupButton(); // add action listener to the button
        
        JLabel bottom = new JLabel();
        bottom.setLayout(new FlowLayout()); //flow layout to center the ok button
        bottom.add(SubmitButton); //display the ok button
        
        this.add(bottom);
    }

	protected abstract void SetupButton();
    
    /**
     * Returns false until a subclass sets success.
     */
    public boolean InfoCheck(){
    	return success;
    }    
}
