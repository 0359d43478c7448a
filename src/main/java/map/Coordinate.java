package map;

/**
 * This singular class holds a (X,Y) pair.
 * This coordinate is meant to serve as a reference point from (0,0) to (X,Y) for movement and boundary checks.
 */
public class Coordinate{
	
	private int 	x	;
	private int 	y	;
	
	public Coordinate(int inX, int inY){
		x = inX;
		y = inY;
	}
	
	/**
	 * Returns a new object, so setX or setY on the result does not change this one.
	 */
	public Coordinate getCoords(){
		return new Coordinate(x,y);
	}
	
	public int getX(){
		return x;
	}
	
	public int getY(){
		return y;
	}
	
	/**
	 * This overloads rather than overrides equals(Object), so collections still compare by
	 * identity. A null argument throws NullPointerException.
	 */
	public boolean equals(Coordinate coords){
		if(coords.x == x && coords.y == y){
			return true;
		}
		else{
			return false;
		}
	}
	
	public void setX(int inX){
		x = inX;
	}
	
	public void setY(int inY){
		y = inY;
	}
	
}
