package unnamed;

/**
 * What lies on each tile of the scene, by level, x and y: the queue of objects placed there, and
 * the one SceneHelper.refreshTile found in force.
 */
class InterfaceState {
	NodeQueue[][][] queues = new NodeQueue[4][104][104];
	ItemStack[][][] shown = new ItemStack[4][104][104];

	/**
	 * Empties every tile.
	 */
	void reset(byte flag) {
		queues = new NodeQueue[4][104][104];
		shown = new ItemStack[4][104][104];
	}
}
