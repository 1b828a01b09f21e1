package unnamed;

/**
 * The key of an object placed on a tile: its id in the high 32 bits, the tile's x and y below.
 * A placed object's key is never 0 (0 means an empty slot), as tiles start at x 1.
 */
class ObjectIndex {
	static long keyOf(int id, int x, int y) {
		return (long) id << 32 | (x & 0xffff) << 16 | y & 0xffff;
	}

	static int idOf(long key) {
		return (int) (key >>> 32);
	}
}
