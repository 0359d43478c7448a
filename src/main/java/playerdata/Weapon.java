package playerdata;

/***
 * WEAPON CLASS
 * Each weapon carries offensive, defensive and range bonuses,
 * returned together as Skills.
 ***/
public abstract class Weapon {
	
	int offensivebonus;
	int defensivebonus; 
	int rangebonus;
	
	/**
	 * Returns a new Skills on each call, so changing the result never alters the weapon's bonuses.
	 */
	public Skills getWeapon(){
		return new Skills(offensivebonus, defensivebonus, rangebonus);
	}
	
	/**
	 * Build times per item. Bazooka, mine shield and missile take twice as long as the rest.
	 */
	public final static int BAZOOKA_BUILD_TIME = 2;
	public final static int HAMMER_BUILD_TIME =  1;
	public final static int WALL_BUILD_TIME = 1;
	public final static int TOMOHAWK_BUILD_TIME = 1;
	public final static int MINE_BUILD_TIME = 1;
	public final static int MINESHIELD_BUILD_TIME = 2;
	public final static int MISSILE_BUILD_TIME = 2;
}
