package unnamed;

import java.util.Iterator;

/**
 * Keeps the scene's tiles up to date.
 */
class SceneHelper {
	/**
	 * Re-evaluates the objects queued on the tile against client.cycle: those whose end cycle has
	 * come are dropped, and the last queued of those whose start cycle has come is shown.
	 */
	static void refreshTile(InterfaceState state, int level, int x, int y, int flag) {
		ItemStack shown = null;
		NodeQueue queue = state.queues[level][x][y];
		if (queue != null) {
			int now = client.cycle * -1702602613;
			for (Iterator iterator = queue.iterator(); iterator.hasNext();) {
				ItemStack object = (ItemStack) iterator.next();
				if (object.endCycle * -1032606183 <= now) {
					iterator.remove();
				} else if (object.startCycle * 1269164391 <= now) {
					shown = object;
				}
			}
		}
		state.shown[level][x][y] = shown;
	}
}
