package map;

import java.util.Random;

/**
 * A class for generating a map.
 * For identical map generations, use identical random seeds.
 *
 */
public class TileGenerator {
	//A reference to the Seed used for this generation
	final int RANDSEED;
	//Random generator used to create the map
	Random rand;
	/**
	 * Constructor, pass it a seed value for a random number.
	 * @param randseed An integer to act as a seed
	 */
	TileGenerator(int randseed){
		rand = new Random(randseed);
		RANDSEED = randseed;
	}
	/**
	 * This method is called to assign a array of random tiles.
	 * It assumes the array to be square.
	 * @param tiles An array of tiles which will be randomly filled with grass or wall tiles.
	 */
	void Generate(Tile[][] tiles){
		TileType[] ref = TileType.values();
		 for ( int rows = 0; rows < tiles.length; rows++ ){
			 // tiles.length bounds both loops, so the array must be square.
			 for (int cols = 0; cols < tiles.length; cols++){
				 try {
					Tile newTile = new Tile(ref[booltoint(rand.nextBoolean())], new Coordinate(cols,rows));
					tiles[rows][cols] = newTile;
				} catch (Exception e) {
					// A tile that fails to load is left null, and generation continues with the
					// next cell.
					e.printStackTrace();
				}
			 }
		 }
		 // Homes go on the middle row at the first and last columns, and the centre is forced to
		 // grass. For example, size 5 gives HOME1 at (0,2), HOME2 at (4,2) and grass at (2,2).
		 try {
			 //add home bases
			 				tiles[tiles.length/2][0] = new Tile(TileType.HOME1, new Coordinate(0,tiles.length/2));
			 				tiles[tiles.length/2][tiles.length-1] = new Tile(TileType.HOME2, new Coordinate(tiles.length-1,tiles.length/2));
			 				tiles[tiles.length/2][tiles.length/2] = new Tile(TileType.GRASS, new Coordinate(tiles.length/2,tiles.length/2));
			 	} catch (Exception e) {
			 					e.printStackTrace();
		}
	}
	/**
	 * Converts boolean values, false -> 0, true -> 1
	 * @param bool A boolean value
	 * @return 1 or 0
	 */
	private int booltoint(boolean bool){
		return bool ? 1 : 0;
	}
}
