/*
 * Holds offense, defense and range values that can be read, overwritten one at a time, or summed
 * with another Skills, such as a weapon's bonuses.
 */
package playerdata;

/***
 * SKILLS
 * Offense, defense and range values, e.g. the bonuses of a weapon
 */
public class Skills {
	int offense; 
	int defense;
	int range; 
	
	/**
	 * Each value starts at one.
	 */
	public Skills(){
		offense = 1;
		defense = 1;
		range = 1;
	}
	
	public Skills(int inOff, int inDef, int inRange){
		offense = inOff;
		defense = inDef;
		range = inRange;
	}
	
	/**
	 * Adds each of the argument's values into this object in place; the argument itself is not
	 * changed.
	 */
	public void addSkills(Skills skills){
		offense += skills.offense;
		defense += skills.defense;
		range += skills.range;
	}
	
	public int getDef(){
		return defense;
	}
	
	public int getOff(){
		return offense;
	}
	
	public int getRange(){
		return range;
	}
	
	public void setDef(int def){
		defense = def;
	}
	
	public void setOff(int off){
		offense = off;
	}
	
	public void setRange(int ran){
		range = ran;
	}
}
