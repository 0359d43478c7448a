package map;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * A singular tile information object
 * Tile contains its dimensions, which will be 32x32, an image icon of the tile to the user, and a current occupied status.
 * All functions may throw exceptions other than IOExceptions. These exceptions will most likely be thrown by the ImageIcon calls.
 */
public class Tile {
	// Tile icon for image
	ImageIcon 		Icon	;
	//The kind of tile
	TileType 		type	;
	/**
	 * An external designator for being occupied.
	 */
	public boolean 	occupied;
	
	/**
	 * Set only by flagPlacement and cleared only by removeFlag.
	 */
	boolean         flag; 

	//Player number of who's home this this
	int 			homeof	;
	//whether a mine has been set on this tile
	boolean 			hasMine	;
	String playerMine;
	//remember power of the mine
	int 			mineStrength	;
	//Coordinates of this tile
	Coordinate 		coords	;
	private JLabel 	TileHolder;
	//For file I/O, these are the files given for the possible formats
	final static String GRASSFILE 	= "Grass.png"	;
	final static String WALLFILE 	= "Wall.png"	;
	final static String HOME1FILE   = "HomeBase1.png";
	final static String HOME2FILE   = "HomeBase2.png";
	
	/**
	 * A simple Tile generation constructor for generating a map.
	 * This constructor essentially performs IO and does no processing.
	 * @param inType The type of tile to set
	 * @param coord The position of this tile
	 * @throws Exception 
	 */
	public Tile(TileType inType, Coordinate coord) throws Exception{
		// Only the four TileType values are accepted. A null type falls through to the IOException
		// below. Images are looked up on the classpath by bare file name.
		if(inType == TileType.GRASS){
			try
			{
				Icon = new ImageIcon(this.getClass().getClassLoader().getResource(GRASSFILE));
			}
			catch(Exception E)
			{
				throw E;
			}
		}
		else if(inType == TileType.WALL){
			try
			{
				Icon = new ImageIcon(this.getClass().getClassLoader().getResource(WALLFILE));
			}
			catch(Exception E)
			{
				throw E;
			}
		}
		else if(inType == TileType.HOME1){
			try
			{
				Icon = new ImageIcon(this.getClass().getClassLoader().getResource(HOME1FILE));
			}
			catch(Exception E)
			{
				throw E;
			}
		}
		else if(inType == TileType.HOME2){
			try
			{
				Icon = new ImageIcon(this.getClass().getClassLoader().getResource(HOME2FILE));
			}
			catch(Exception E)
			{
				throw E;
			}
		}
		else{
			throw new IOException("Bad input to Tile");
		}
		 type = inType;
		homeof = -1;
		coords = coord;
		TileHolder = new JLabel(Icon);
		TileHolder.setSize(32,32);
		TileHolder.setLayout(new BorderLayout());
		TileHolder.setBorder(BorderFactory.createLineBorder(Color.black));
		TileHolder.setToolTipText("Coordinates: ("+ coords.getX() + ", "+ coords.getY()+ ")");
	}
	/**
	 * Matches "grass" or "wall" case-insensitively; any other text, including home types, throws
	 * IOException. A null string throws NullPointerException. Unlike the TileType constructor,
	 * this one sets no tooltip.
	 */
	public Tile(String string, Coordinate coord) throws Exception{
		if("grass".equals(string.toLowerCase())){
			try
			{
				Icon = new ImageIcon(this.getClass().getClassLoader().getResource(GRASSFILE));
				type = TileType.GRASS;
			}
			catch(Exception E)
			{
				throw E;
			}
		}
		else if("wall".equals(string.toLowerCase())){
			try
			{
				Icon = new ImageIcon(this.getClass().getClassLoader().getResource(WALLFILE));
				type = TileType.WALL;
			}
			catch(Exception E)
			{
				throw E;
			}
		}
		else{
			throw new IOException("Bad input to Tile");
		}
		coords = coord;
		homeof = -1;
		TileHolder = new JLabel();
		TileHolder.setSize(32,32);
		TileHolder.setIcon(Icon);
		TileHolder.setLayout(new BorderLayout());
		TileHolder.setBorder(BorderFactory.createLineBorder(Color.black));
	}
	/**
	 * Allows the setting of players' home.
	 * @param player A player number
	 */
	public void setHome(int player){
		// -1 means no home yet. A second call only logs the change and still overwrites the value.
		if(homeof != -1){
			System.out.println("Resetting player's home from " + homeof + " To " + player);
		}
		homeof = player;
	}
	/**
	 * Set the type of the Tile and update its icon
	 * @param Type
	 */
	public void setType(TileType Type){
		// Any type other than GRASS, including HOME1 and HOME2, gets the wall image.
		type = Type;
		if(Type == TileType.GRASS){
			Icon = new ImageIcon(this.getClass().getClassLoader().getResource(GRASSFILE));
		}
		else Icon = new ImageIcon(this.getClass().getClassLoader().getResource(WALLFILE));
		TileHolder.setIcon(Icon);
	}
	/**
	 * Get the object that can be added to the display
	 * @return A label object to add to the display
	 */
	public JLabel getLabel(){
		return TileHolder;
	}
	/**
	 * Changes the icon.
	 * Sole use intended is to display a player when a player is on this tile.
	 * @param img An image to display as a pattern to the user
	 */
	public void ChangeIcon(ImageIcon img) throws NullPointerException{
		// Null is rejected before any state changes, so Icon and the label always show the same
		// image.
		if(img == null){
			throw new NullPointerException("Gave AddOverlay an empty image.");
		}
		Icon = img;
		TileHolder.setIcon(Icon);
	}
	/**
	 * Used to switch back to an original grass look the same way ChangeIcon does.
	 * grass means any tile which can be landed upon
	 */
	public void grassChange(){
		// Only the image changes; type, flag and mine state are left as they are.
		Icon = new ImageIcon(this.getClass().getClassLoader().getResource(GRASSFILE));
		TileHolder.setIcon(Icon);
	}
	/**
	 * Get the icon that is currently assigned to this tile.
	 * @return an ImageIcon from this tile
	 */
	public ImageIcon getIcon(){
		// After ChangeIcon or flagPlacement this may be a player or flag image rather than the
		// terrain image.
		return Icon;
	}
	/**
	 * Get the raw type of tile.
	 * @return the type of this tile
	 */
	public TileType getType(){
		return type;
	}
	/**
	 * check to see if the tile is a mine
	 * @return status as boolean 
	 */
	public boolean checkIfMine(){
		return hasMine;
	}
	public String whosMine(){
		return playerMine;
	}
	public void setWhoMine(String inString){
		playerMine = inString;
	}
	/**
	 * set a mine on the tile
	 * @param strength the power of the mine
	 */
	public void setMine(int strength){
		// The owner is not set here; it is set separately through setWhoMine.
		hasMine = true;
		mineStrength = strength;
	}
	public int getMineStrength(){
		return mineStrength;
	}
	/**
	 * remove the mine from the tile
	 * @return the strength the mine had
	 */
	public int mineActivated(){
		// Clears the mine so a second call returns 0. playerMine is not cleared.
		hasMine = false;
		int strength = mineStrength;
		mineStrength = 0;
		return strength;
	}
	
	public boolean checkIfFlag(){
		return flag;
	}
	/**
	 * Only the flag state is cleared; the flag image stays until the icon is changed.
	 */
	public void removeFlag(){
		flag = false;
	}
	
	
	/**
	 * Any type other than WALL, including home tiles, gets the grass flag image.
	 */
	public void flagPlacement(){
		flag = true;
		if(getType() == TileType.WALL){
			this.ChangeIcon(new ImageIcon(this.getClass().getClassLoader().getResource("WallFlag.png")));
		}
		else{
			this.ChangeIcon(new ImageIcon(this.getClass().getClassLoader().getResource("GrassFlag.png")));
		}
		
		
	}
	
	
}
