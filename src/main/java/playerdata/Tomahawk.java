/*
 * Weapon whose getWeapon skills add only range, by one.
 */
package playerdata;

/***
 * TOMAHAWK
 ***/
public class Tomahawk extends Weapon{

	public Tomahawk(){
		offensivebonus = 0;
		defensivebonus = 0;
		rangebonus = 1;
	}
}
