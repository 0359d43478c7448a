package main;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import map.Coordinate;
import map.Map;
import map.Tile;
import map.TileType;

import playerdata.Bazooka;
import playerdata.Missile;
import playerdata.Skills;
import playerdata.Tomahawk;
import playerdata.Weapon;

import window.GameWindow;

/**
 * One player's position, home, flag state, sprites and weapons. It moves itself on the shared Map
 * in response to arrow keys.
 */
public class Player {
	private ImageIcon icon;
	private ImageIcon normal;//image for player
	private ImageIcon active;//active image for player
	private ImageIcon normFlag;
	private ImageIcon activFlag;
	private JLabel PlayerLabel;
	
	private ImageIcon oldIcon;
	private Map theMap;
	
	private String playerName;
	public boolean hasBazooka;
	public boolean hasHammer;
	public boolean hasTomahawk;
	public boolean holdingMineShield;
	public boolean holdsMissile;
	
	public int numoccupiedturns = 0; //the number of turns the user needs to wait to use their purchased weapon 
	
	final Coordinate home;
	private boolean flag;

	//player's skills
	public Skills skills = new Skills();
	
	//current location of the player 
	public Coordinate location;
	
	//constructor to initialize a player
	public Player(int r, int c, Map m, String inName,int i) {
		
		// Coordinate takes (column, row), so the arguments are swapped relative to this
		// constructor's (r, c).
		location = new Coordinate(c,r);
		// A separate Coordinate from location, so moving through location's setters leaves home
		// unchanged.
		home = new Coordinate(c,r);
		
		// 0 picks the first sprite set; any other value picks the second.
		if (i==0){
			normal = new ImageIcon(getClass().getClassLoader().getResource("firstSprite.png"));//image for player
			active = new ImageIcon(getClass().getClassLoader().getResource("firstSpriteActive.png"));//image for player
			normFlag = new ImageIcon(getClass().getClassLoader().getResource("firstSpriteFlag.png"));//image for player
			activFlag = new ImageIcon(getClass().getClassLoader().getResource("firstSpriteActiveFlag.png"));//image for player
		}else{

			normal = new ImageIcon(getClass().getClassLoader().getResource("secondSprite.png"));//image for player
			active = new ImageIcon(getClass().getClassLoader().getResource("secondSpriteActive.png"));//image for player
			normFlag = new ImageIcon(getClass().getClassLoader().getResource("secondSpriteFlag.png"));//image for player
			activFlag = new ImageIcon(getClass().getClassLoader().getResource("secondSpriteActiveFlag.png"));//image for player
		}
		icon = normal;
		theMap = m;
		
		PlayerLabel = new JLabel(icon);//put the icon into a JLabel so we can add it to the JFrame
		PlayerLabel.setSize(32, 32);//set the size of the icon
		PlayerLabel.setLayout(new BorderLayout());
		playerName =inName;
		
		flag = false;
	}
	public String getName(){
		return playerName;
	}
	public ImageIcon getImageIcon(){
		return icon;
	}
	public boolean atHome(){
		if (location.equals(home)){return true;}
		return false;
	}
	public Coordinate getHome(){
		return home;
	}
	public void activePlayer(){//change player picture to the active state
		if (!hasFlag()){
			icon = active;
		}else{
			flagPlayerActive();
		}
	}
	
	public void notActive(){//change player picture to inactive state
		if (hasFlag()){
			flagPlayer();
		}else {
			icon = normal;
		}
	}
	public void flagPlayer(){//picture for inactive player holding the flag
		icon = normFlag;
	}
	
	public void flagPlayerActive(){
		icon = activFlag;
	}
	public void storeOldIcon(ImageIcon old){//store the old icon on the tile
		oldIcon = old;
	}
	public ImageIcon getOldIcon(){//get the old icon on the tile
		return oldIcon;
	}
	public JLabel getLabel(){
		return PlayerLabel;
	}
	/**
	 * A win needs both holding the flag and standing on the other player's home.
	 */
	public boolean checkWin(Player other){//check to see if the player can capture the flag
		if(!hasFlag())
			return false;//if no flag, return false
		else{
			if (!location.equals(other.home))//if the player did not make it to the other player's home then return false
				return false;
		}
		return true;//else you captured the flag
	}
	public void addWeapon(Weapon weapon){
	
		skills.addSkills(weapon.getWeapon());
		
	}
	public void buildBazooka(){
		
		addWeapon(new Bazooka());
		hasBazooka = true;
		// Each build overwrites numoccupiedturns rather than adding to it.
		this.numoccupiedturns = Weapon.BAZOOKA_BUILD_TIME;
		
	}
	public void buildTomahawk(){

		addWeapon(new Tomahawk());
		hasTomahawk = true;
		this.numoccupiedturns = Weapon.TOMOHAWK_BUILD_TIME;
		

		
	}
	public void buildMissile(){
		addWeapon(new Missile());
		holdsMissile = true;
		this.numoccupiedturns = Weapon.MISSILE_BUILD_TIME;
		
	}
	/**
	 * Adds no skills; it absorbs one enemy mine in checkMine and is then used up.
	 */
	public void buildMineShield(){
		
		holdingMineShield = true;
		this.numoccupiedturns = Weapon.MINESHIELD_BUILD_TIME;
	}
	
	
	public void changeRow(int x){//change the row
		location.setY(x);
	}
	public void changeColumn(int x){//change the column
		location.setX(x);
	}
	public void getFlag(){//get the flag
		flag=true;
	}
	public void dropFlag(){//drop the flag
		flag=false;
	}
	public boolean hasFlag(){//check if you have a flag
		return flag;
	}
	public int getRow(){//return the row
		return  location.getY();
	}
	public int getCol(){//return the col
		return location.getX();
	}
	public void addRow(int addRowSpot){//add to the row
		int row = location.getY();
		row += (addRowSpot);
		location.setY(row);
	}
	public void addCol(int addColSpot){//add to the column
		int col = location.getX();
		col+= (addColSpot);
		location.setX(col);
		
	}
	public boolean canMove(int row, int col){//check to see if the tile that the player wants to move to is open
		// Anything outside the grid is rejected here, before getTile is called.
		if((row<0)||(col<0)|| (row>= theMap.getMapX())||(col>= theMap.getMapY())) {//if we are outside the array, we can't move there.
			GameWindow.announce.setText(playerName + " tried to walk out of bounds.");
			return false;
		}
		Tile tile = theMap.getTile(new Coordinate(col, row));//get the tile that the player wants to move to
		
		// No message here: a mine makes keyPressed fall through to checkMine, which handles the
		// step.
		if(tile.checkIfMine()){//if there is a mine then go somewhere else!!
			return false;
		}else if(tile.getType() == TileType.WALL){//if the tile is a wall you can't walk through it!
			
			GameWindow.announce.setText(playerName + " tried to walk through a wall.");
			return false;//so we return false
		}else if (tile.occupied){//if there is a another player we want to move to then go elsewhere!!
			System.out.println("occupied tile");
			return false;
		}
		return true;//if the tile is an empty one, then we can go there so return true;
	}
	
	/**
	 * At 0 or below, defense and offense reset to 1 and the player goes home. Example: def 3,
	 * attack 5 gives -2, so reset.
	 */
	public void takeDamage(int attack){//subtract attack power from your defense, take damage.
		int def = skills.getDef();
		def -= attack;
		
		if (def <= 0){//if your dead you return to your home base
			skills.setDef(1);
			skills.setOff(1);
			sendHome();
			
		}else{//else you take damage.
			skills.setDef(def);
		}
	}
	public void Attack(Player enemyPlayer){//subtract the attack power from your enemies defense.
		enemyPlayer.takeDamage(skills.getOff());
	}
	/**
	 * Order matters: leave the flag or restore the tile icon, free the tile, then move to home and
	 * redraw there.
	 */
	void sendHome(){//you died and now have to reset back to the home base.
		if (hasFlag()) {//if you have the flag then drop it.
			dropFlag();
			//put the flag on the tile you were killed at.
			theMap.getTile(location).flagPlacement();
		}else{
			theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);
		}
		theMap.getTile(location).occupied = false;
		location = home.getCoords();
		theMap.addPlayer(this, theMap.getAllTiles()[getRow()][getCol()]);
	}
	/**
	 * After firing a missile, range becomes 3 with a bazooka, 2 with a tomahawk, otherwise 1.
	 * Offense and defense are kept.
	 */
	public void usedMissile(){
		holdsMissile = false;
		int range;
		
		if(hasBazooka){
			range = 3;
		}else if(hasTomahawk)
			range = 2;
		else
			range = 1;
		skills = new Skills(skills.getOff(), skills.getDef(), range);
	}
	
	/**
	 * Returns true whenever the target tile holds a mine, even if the player ends up sent home.
	 * Returns false when out of bounds or there is no mine, which makes keyPressed throw badMove.
	 */
	public boolean checkMine(int row, int col){//check to see if there is a mine on the tile
		if((row>=theMap.getMapY())||(col>=theMap.getMapX())||row<0||col<0)//if row or col is outside the map we are outside the bounds 
			return false;
		else{//check tile for mines
			System.out.println("Hit mine check");
			boolean tookdamage = false;
			if(theMap.getAllTiles()[row][col].checkIfMine()){//check to see if there is a mine at the tile
				System.out.println("hit mine ");
				// Mines owned by this player do no damage.
				if(!(theMap.getAllTiles()[row][col].whosMine() ==  playerName)){//if not your mine, you take damage
					System.out.println(" hit other person mine");
					
					// The shield is spent, and the player then steps onto the mine tile below,
					// since tookdamage stays false.
					if(holdingMineShield)
					{
						theMap.getAllTiles()[row][col].mineActivated();//swap the Icon of the mine
						GameWindow.announce.setText("<html>Player " + playerName + "<br>was protected by their mine shield!</html>");
						holdingMineShield = false;
					}
					else 
					{
						theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);//replace the player icon with the old icon from the tile

					
						theMap.getAllTiles()[getRow()][getCol()].occupied = false;
						// Location moves onto the mine tile before damage, and its icon is stored
						// first, so sendHome restores the mine icon there if the hit is fatal.
						location = new Coordinate(col,row);
						storeOldIcon(theMap.getAllTiles()[row][col].getIcon());//remember the mine tile's own icon
						takeDamage(theMap.getAllTiles()[row][col].getMineStrength());//go to the tile and take damage
						theMap.getAllTiles()[row][col].mineActivated();//swap the Icon of the mine
						GameWindow.announce.setText("<html>Player " + playerName + "<br>hit a mine!</html>");
						tookdamage = true;
					}
				}
				// Skipped only when the hit sent the player home. After a survived hit, a shield
				// or an own mine, the player steps onto the tile.
				if(!tookdamage||!location.equals(home)){
				theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);//replace the player icon with the old icon from the tile
				
				
				theMap.getAllTiles()[getRow()][getCol()].occupied = false;
				location = new Coordinate(col,row);
				// Only an own mine gets the position message; the other cases keep the hit or
				// shield message.
				if (theMap.getAllTiles()[row][col].whosMine() == playerName) 
					GameWindow.announce.setText(MovementtoString(col, row));//update text field
				
				if(theMap.getAllTiles()[getRow()][getCol()].checkIfFlag()){//checks for flag
					GameWindow.announce.setText("<html>Player " + getName() + "<br>got the Flag!</html>");
					getFlag();
					flagPlayer();//make the player change icons to show that he has the flag
					theMap.getAllTiles()[getRow()][getCol()].removeFlag(); 
					theMap.getAllTiles()[getRow()][getCol()].grassChange();//change the flag tile back to grass
				}
				theMap.addPlayer(this, theMap.getAllTiles()[getRow()][getCol()]);//place the player on the new tile
				theMap.getAllTiles()[getRow()][getCol()].occupied = true;
			}
			// Reached whenever the tile held a mine, including a fatal hit.
			return true;
			}
		}
		return false;
		
	}
	/**
	 * Prints (column, row), matching Coordinate's order.
	 */
	private String MovementtoString(int x, int y){
		String sum = "<html>Player " + getName();
		sum +="<br>has moved to (";
		sum += x;
		sum += ", ";
		sum+= y;
		sum += ")</html>";
		return sum;
	}
	
	//when the player has pressed the key change rows or column accordingly use canMove() method to make sure array is still valid
	public void keyPressed(KeyEvent e) throws badMove {
		int key = e.getKeyCode();
		
		if(key == KeyEvent.VK_UP){
			System.out.println("key up!!");
			if(canMove(getRow()-1,getCol())){
				
				// Shows the inactive sprite, with the flag if held, before the player is redrawn.
				if(hasFlag()){
					flagPlayer();
				}else{
					notActive();
				}
				// Restores and frees the current tile before the position changes, since both use
				// getRow and getCol.
				theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = false;
				addRow(-1);
				GameWindow.announce.setText(MovementtoString(getCol(), getRow()));
				// Picking up the flag removes it from the tile, turns the tile to grass and
				// overwrites the move message.
				if(theMap.getAllTiles()[getRow()][getCol()].checkIfFlag()){
					GameWindow.announce.setText("<html>Player " + playerName + "<br>got the Flag!</html>");
					getFlag();
					flagPlayer();
					theMap.getAllTiles()[getRow()][getCol()].removeFlag();
					theMap.getAllTiles()[getRow()][getCol()].grassChange();
				}
				// The new tile is drawn first, then marked occupied so the other player's canMove
				// rejects it.
				theMap.addPlayer(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = true;
			}else if(checkMine(getRow()-1,getCol())){
				
			}else{
				GameWindow.announce.setText("<html>Player " + playerName + "<br>You can't move there!");
				throw new badMove();
			}
		}
		if(key == KeyEvent.VK_DOWN){
			System.out.println("key down!!");
			if(canMove(getRow()+1,getCol())){
				
				if(hasFlag()){
					flagPlayer();
				}else{
					notActive();
				}
				theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = false;
				addRow(1);
				GameWindow.announce.setText(MovementtoString(getCol(), getRow()));
				if(theMap.getAllTiles()[getRow()][getCol()].checkIfFlag()){
					GameWindow.announce.setText("<html>Player " + playerName + "<br>got the Flag!</html>");
					getFlag();
					flagPlayer();
					theMap.getAllTiles()[getRow()][getCol()].removeFlag();
					theMap.getAllTiles()[getRow()][getCol()].grassChange();
				}

				theMap.addPlayer(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = true;
			}else if(checkMine(getRow()+1,getCol())){
				
			}else{
				GameWindow.announce.setText("<html>Player " + playerName + "<br>You can't move there!");
				throw new badMove();
			}
		}
		if(key == KeyEvent.VK_LEFT){
			System.out.println("key left!!");
			if(canMove(getRow(),getCol()-1)){
				
				if(hasFlag()){
					flagPlayer();
				}else{
					notActive();
				}
				theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = false;
				addCol(-1);
				GameWindow.announce.setText(MovementtoString(getCol(), getRow()));
				if(theMap.getAllTiles()[getRow()][getCol()].checkIfFlag()){
					GameWindow.announce.setText("<html>Player " + getName() + "<br>got the Flag!</html>");
					getFlag();
					flagPlayer();
					theMap.getAllTiles()[getRow()][getCol()].removeFlag();
					theMap.getAllTiles()[getRow()][getCol()].grassChange();
				}
				theMap.addPlayer(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = true;
			}else if(checkMine(getRow(),getCol()-1)){
				
			}else{
				GameWindow.announce.setText("<html>Player " + playerName + "<br>You can't move there!");
				throw new badMove();
			}
		}
		if(key == KeyEvent.VK_RIGHT){
			System.out.println("key right!!");
			if(canMove(getRow(),getCol()+1)){
				
				if(hasFlag()){
					flagPlayer();
				}else{
					notActive();
				}
				theMap.updateOldIcon(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = false;
				addCol(1);
				GameWindow.announce.setText(MovementtoString(getCol(), getRow()));
				if(theMap.getAllTiles()[getRow()][getCol()].checkIfFlag()){
					GameWindow.announce.setText("<html>Player " + playerName + "<br>got the Flag!</html>");
					getFlag();
					flagPlayer();
					theMap.getAllTiles()[getRow()][getCol()].removeFlag();
					theMap.getAllTiles()[getRow()][getCol()].grassChange();
				}
				theMap.addPlayer(this, theMap.getAllTiles()[getRow()][getCol()]);
				theMap.getAllTiles()[getRow()][getCol()].occupied = true;
			}else if(checkMine(getRow(),getCol()+1)){
				
			}else{
				GameWindow.announce.setText("<html>Player " + playerName + "<br>You can't move there!");
				throw new badMove();
			}
		}
	}
}
