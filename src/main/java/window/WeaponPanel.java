/*
 * Swing panel with a black titled border for improvements, placing added components in a grid of
 * three rows and three columns.
 */
package window;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class WeaponPanel extends JPanel{
	
	private static final long serialVersionUID = -6770484637134512484L;

	public WeaponPanel(){
		this.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), "Available Improvements:"));
		this.setLayout(new GridLayout(3,3));
	}

}
