/*
 * Swing panel with a black titled border for available moves, laying out added components in a
 * grid of two rows and one column.
 */
package window;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class AttackPanel extends JPanel{

	private static final long serialVersionUID = 4387452450194311133L;

	AttackPanel(){
		this.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.BLACK), "Available Moves: "));
		this.setLayout(new GridLayout(2, 1));
	}
}
