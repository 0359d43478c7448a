/*
 * Weapon whose getWeapon skills add only range, by twenty.
 */
package playerdata;

/***
 * MISSILE
 ***/
public class Missile extends Weapon{

	public Missile(){
		offensivebonus = 0;
		defensivebonus = 0;
		rangebonus = 20; 
	}
}
