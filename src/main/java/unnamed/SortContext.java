package unnamed;

/**
 * What stands on each tile of a region, by level: four slots per tile (0 wall, 1 wall
 * decoration, 2 object, 3 floor decoration), each with the placed object's key (0 when empty),
 * its flags (shape in bits 0-4, rotation in bits 6-7) and its models.
 */
class SortContext {
	private final long[][][][] keys;
	private final int[][][][] flags;
	private final Object[][][][] slots;

	SortContext(int levels, int sizeX, int sizeY) {
		keys = new long[levels][sizeX][sizeY][4];
		flags = new int[levels][sizeX][sizeY][4];
		slots = new Object[levels][sizeX][sizeY][4];
	}

	void place(int level, int x, int y, int kind, long key, int flag, Object slot) {
		keys[level][x][y][kind] = key;
		flags[level][x][y][kind] = flag;
		slots[level][x][y][kind] = slot;
	}

	private Object take(int level, int x, int y, int kind) {
		Object slot = slots[level][x][y][kind];
		place(level, x, y, kind, 0L, 0, null);
		return slot;
	}

	long findWallKey(int level, int x, int y) {
		return keys[level][x][y][0];
	}

	long findDecorationKey(int level, int x, int y) {
		return keys[level][x][y][1];
	}

	long findObjectKey(int level, int x, int y) {
		return keys[level][x][y][2];
	}

	long findGroundKey(int level, int x, int y) {
		return keys[level][x][y][3];
	}

	/**
	 * The flags of the object with this key on the tile, or 0 when none has it.
	 */
	int flagsFor(int level, int x, int y, long key) {
		for (int kind = 0; kind < 4; kind++) {
			if (keys[level][x][y][kind] == key) {
				return flags[level][x][y][kind];
			}
		}
		return 0;
	}

	ObjectRenderer wallAt(int level, int x, int y) {
		return (ObjectRenderer) slots[level][x][y][0];
	}

	void clearWall(int level, int x, int y) {
		take(level, x, y, 0);
	}

	TilePair pairAt(int level, int x, int y) {
		return (TilePair) slots[level][x][y][1];
	}

	static void clearPair(SortContext context, int level, int x, int y) {
		context.take(level, x, y, 1);
	}

	PlacedModel modelAt(int level, int x, int y) {
		return (PlacedModel) slots[level][x][y][2];
	}

	static void clearModel(SortContext context, int level, int x, int y) {
		context.take(level, x, y, 2);
	}

	static PlacedModel groundAt(SortContext context, int level, int x, int y) {
		return (PlacedModel) context.slots[level][x][y][3];
	}

	static void clearGround(SortContext context, int level, int x, int y) {
		context.take(level, x, y, 3);
	}
}
