package unnamed;

class PlayerViews {
	/**
	 * The view holding player index, searched from root.
	 */
	static WorldView find(int index, WorldView root, int flag) {
		return WorldView.holding(root, index, false);
	}
}
