package map;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;

import main.Player;

/**
 * This class contains a variable-sized array of tiles for a game.
 * It is NOT responsible for arbitration of what is and is not an allowable move.
 *
 */
public class Map extends JPanel {
	private static final long serialVersionUID = 4163006688182263335L;
	//This is the total number of tiles, used solely for informational purposes.
	final int TOTALTILES;
	//Random number seed, used for regenerating a map.
	final int RANDSEED;
	//The size of the map in 1 dimension.
	final int SIZE;
	//MapX and MapY are the dimensions of the map.
	final int MapX;
	private final int MapY;
	//For formatting and arranging tiles and player sprites
	final LayoutManager  myLayout;
	//The constraints for layout. Used to press tiles together with no empty spaces.
	private GridBagConstraints constraints;
	//A 2D array of tiles
	public Tile[][] tiles;
	/**
	 * The constructor for a generic map.
	 * It will hold an X by X map of Tiles.
	 * No player sprites will be added at creation time.
	 * @param size An integer mark for the size of the map
	 * @param randseed A random seed for generation of a map
	 */
	public Map(int size, int randseed){
		// The map is always square. For example, size 10 gives 10 x 10 tiles and TOTALTILES 100.
		SIZE = size;
		TOTALTILES = size * size;
		RANDSEED = randseed;
		MapX = size;
		MapY = size;
		// Indexed as [row][column], which is [y][x]; every lookup below uses y first.
		tiles = new Tile[MapX][MapY];
		//initializes the panel for the map
		setSize(860, 640);
		//Generate the game map
		TileGenerator Generator = new TileGenerator(randseed);
		Generator.Generate(tiles);
		//Setup the layout with tiles alone first.
		myLayout = new GridBagLayout();
		constraints = new GridBagConstraints();
		constraints.gridheight = 1;
		constraints.gridwidth = 1;
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.CENTER;
		this.setLayout(myLayout);
		//Add the tiles to the map.
		AddTiles();
	}
	public int getMapSize(){
		return SIZE;
	}
	/**
	 * Internal method to help add tiles to the interface
	 */
	private void AddTiles(){
		// Walks the tiles row by row. gridx tracks the column and gridy the row, so the layout
		// matches the [y][x] array order.
		constraints.gridx = 0;
		constraints.gridy = 0;
		for(Tile[] row: tiles){
			for( Tile col: row){
				JLabel tile = col.getLabel();
				tile.setSize(32, 32);
				this.add(tile, constraints);
				constraints.gridx += 1;
			}
			constraints.gridx = 0;
			constraints.gridy += 1;
		}
	}
	/**
	 * Returns a specific tile that was requested.
	 * @param coords A Coordinate object.
	 * @return A reference to a tile.
	 */
	public Tile getTile(Coordinate coords){
		// Y comes first because of the [row][column] layout. Coordinates outside 0..size-1 throw
		// ArrayIndexOutOfBoundsException.
		return tiles[coords.getY()][coords.getX()];
	}
	/**
	 * Sets a specific tile to match a given tile.
	 * @param tile A tile to set.
	 */
	public void setTile(Tile tile){
		// The target cell and grid position come from the tile's own coords, not from an argument.
		tiles[tile.coords.getY()][tile.coords.getX()] = tile;
		constraints.gridx = tile.coords.getX();
		constraints.gridy = tile.coords.getY();
		this.add(tile.getLabel(), constraints);
	}
	/**
	 * Returns the 2 Dimensional Array of tiles backing this map.
	 * @return The 2D array of tiles held by this class
	 */
	public Tile[][] getAllTiles(){
		return tiles;
	}
	/**
	 * Adds a player to the map at a specific position
	 * @param thePlayer Player object to add
	 * @param tile An actual tile to add this to
	 */
	public void addPlayer(Player thePlayer, Tile tile){
		// The player is drawn by replacing the tile's icon, and the player's label is never added
		// to this panel.
		JLabel player = thePlayer.getLabel();
		player.setSize(32,32);
		tile.occupied = true;
		// The old icon must be stored before ChangeIcon runs, or the player's own image would be
		// saved and updateOldIcon could not restore the tile.
		thePlayer.storeOldIcon(tile.getIcon());
		tile.ChangeIcon(thePlayer.getImageIcon());
	}
	/**
	 * Puts back the icon saved by addPlayer. It does not clear tile.occupied.
	 */
	public void updateOldIcon(Player thePlayer, Tile tile){
		tile.ChangeIcon(thePlayer.getOldIcon());
	}
	public int getMapY() {
		return MapY;
	}
	public int getMapX() {
		return MapX;
	}
}
