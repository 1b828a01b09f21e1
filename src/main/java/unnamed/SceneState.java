package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The scene in force: the world entities by the id of their view.
 */
class SceneState {
	static SceneState current = new SceneState();

	final Map<Integer, WorldEntity> worldEntities = new HashMap<>();

	/**
	 * Forgets every world entity.
	 */
	void clear() {
		worldEntities.clear();
	}
}
