package unnamed;

/**
 * The components placed on each plane, and what they are playing: the current id (-1 for
 * none), how far into it they are, and how many times it looped.
 */
class Scene {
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

	int getPlane(short flag) {
		return current;
	}

	/**
	 * Starts the current id again from its beginning.
	 */
	void clearTarget(int flag) {
		progress = 0;
	}

	boolean hasPath(int flag) {
		return current != -1;
	}
}
