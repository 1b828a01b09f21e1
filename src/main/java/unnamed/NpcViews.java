package unnamed;

class NpcViews {
	/**
	 * The view holding npc index, searched from root.
	 */
	static WorldView find(int index, WorldView root, byte flag) {
		return WorldView.holding(root, index, true);
	}
}
