package window;

//exception class for breaking a wall if there are no walls!
public class noWall extends Exception {

	/**
	 * Thrown from the sledgeHammerPrompt constructor when no adjacent tile is a wall.
	 */
	private static final long serialVersionUID = -3330752348059368211L;

}
