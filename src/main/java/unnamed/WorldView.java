package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A view of the world with its own npcs and players, keyed by index: the root view (id -1), or
 * the view of a world entity (its id in SceneState's worldEntities), listed in the root's
 * subViews.
 */
class WorldView extends ObjectCollection {
	NodeTable npcs = new NodeTable(64);
	NodeTable players = new NodeTable(64);
	final List<WorldView> subViews = new ArrayList<>();

	WorldView(int id) {
		this.id = id * -497843491;
	}

	/**
	 * The view whose table holds the index: the root or one of its sub-views; the root when none
	 * does.
	 */
	static WorldView holding(WorldView root, int index, boolean npc) {
		if ((npc ? root.npcs : root.players).get(index) != null) {
			return root;
		}
		for (WorldView view : root.subViews) {
			if ((npc ? view.npcs : view.players).get(index) != null) {
				return view;
			}
		}
		return root;
	}
}
