package unnamed;

/**
 * The components placed on each plane, and what they are playing: the current id (-1 for
 * none), how far into it they are, and how many times it looped.
 */
class Scene {
	/** The objects of the interface components, by component and slot. */
	static SceneObjects objects = new SceneObjects();

	NodeQueue[] planes = {new NodeQueue(), new NodeQueue(), new NodeQueue(), new NodeQueue()};
	int current = -1;
	int progress;
	int loops;

	void validate() {
	}

	/**
	 * The region of the current id.
	 */
	MapRegion getRegion(int flag) {
		return EntityLookup.lookup(current, flag);
	}

	int getCurrent(short flag) {
		return current;
	}

	/**
	 * Starts the current id again from its beginning.
	 */
	void restart(int flag) {
		progress = 0;
	}

	boolean isPlaying(int flag) {
		return current != -1;
	}

	/**
	 * Smooth noise in 0..255 over the plane: hashed values at the corners of each scale-wide cell,
	 * blended with a cosine curve, so points a scale apart vary and near points differ little.
	 */
	static int noise(int x, int y, int scale, int flag) {
		int cellX = Math.floorDiv(x, scale);
		int cellY = Math.floorDiv(y, scale);
		double fx = (1 - Math.cos(Math.PI * Math.floorMod(x, scale) / scale)) / 2;
		double fy = (1 - Math.cos(Math.PI * Math.floorMod(y, scale) / scale)) / 2;
		double top = hash(cellX, cellY) * (1 - fx) + hash(cellX + 1, cellY) * fx;
		double bottom = hash(cellX, cellY + 1) * (1 - fx) + hash(cellX + 1, cellY + 1) * fx;
		return (int) (top * (1 - fy) + bottom * fy);
	}

	static int hash(int x, int y) {
		int n = x + y * 57;
		n ^= n << 13;
		return (n * (n * n * 15731 + 789221) + 1376312589 & 0x7fffffff) >> 19 & 0xff;
	}
}
