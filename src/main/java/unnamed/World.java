package unnamed;

/**
 * The world the player is in: its map data and the level shown, read as level * 267563645.
 */
class World {
	static World current;

	WorldData data;
	int level;
}
