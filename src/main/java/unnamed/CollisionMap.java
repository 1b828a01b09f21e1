package unnamed;

/**
 * The collision flags of one level's tiles. A wall blocks its tile's side (west, north, east,
 * south for rotations 0 to 3; a corner wall, shape 2, also the next side), an object its
 * footprint, a floor decoration its tile; whatever also blocks projectiles sets the same flags
 * shifted by PROJECTILE.
 */
class CollisionMap {
	static final int WALL = 0x1;
	static final int OBJECT = 0x100;
	static final int FLOOR = 0x200000;
	static final int PROJECTILE = 9;
	final int[][] flags;

	CollisionMap(int sizeX, int sizeY) {
		flags = new int[sizeX][sizeY];
	}

	private void mark(int x, int y, int bits, boolean projectiles, boolean on) {
		if (projectiles) {
			bits |= bits << PROJECTILE;
		}
		if (on) {
			flags[x][y] |= bits;
		} else {
			flags[x][y] &= ~bits;
		}
	}

	void markWall(int x, int y, int shape, int rotation, boolean projectiles, boolean on) {
		int sides = WALL << rotation;
		if (shape == 2) {
			sides |= WALL << (rotation + 1 & 3);
		}
		mark(x, y, sides, projectiles, on);
	}

	/**
	 * Marks the width by length tiles from (x, y), turned a quarter for rotations 1 and 3.
	 */
	void markObject(int x, int y, int width, int length, int rotation, boolean projectiles, boolean on) {
		if ((rotation & 1) == 1) {
			int swap = width;
			width = length;
			length = swap;
		}
		for (int dx = 0; dx < width; dx++) {
			for (int dy = 0; dy < length; dy++) {
				if (x + dx < flags.length && y + dy < flags[0].length) {
					mark(x + dx, y + dy, OBJECT, projectiles, on);
				}
			}
		}
	}

	void markFloor(int x, int y, boolean on) {
		mark(x, y, FLOOR, false, on);
	}

	void removeObject(int x, int y, int width, int length, int rotation, boolean projectiles, int flag) {
		markObject(x, y, width, length, rotation, projectiles, false);
	}

	void removeFloor(int x, int y, int flag) {
		markFloor(x, y, false);
	}
}
