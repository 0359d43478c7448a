package window;

//exception class for putting a mine when no adjacent spot is grass without a mine
public class noMine extends Exception{

	/**
	 * Thrown from the MinePrompt constructor when no adjacent tile qualifies.
	 */
	private static final long serialVersionUID = -5323083170539496312L;

}
