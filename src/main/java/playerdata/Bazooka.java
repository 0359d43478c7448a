/*
 * Weapon whose getWeapon skills add only range, by two.
 */
package playerdata;

/***
 * BAZOOKA
 ***/
public class Bazooka extends Weapon {

	public Bazooka(){
		offensivebonus = 0;
		defensivebonus = 0;
		rangebonus = 2;
	}
	
}
