package map;

/**
 * The allowed types of tiles.
 */
public enum TileType{
	/**
	 * Order matters: TileGenerator picks GRASS and WALL by ordinals 0 and 1.
	 */
	GRASS,
	WALL,
	HOME1,
	HOME2;
}
