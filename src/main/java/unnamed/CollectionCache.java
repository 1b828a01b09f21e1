package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The collections loaded, by id.
 */
class CollectionCache {
	final Map<Integer, ObjectCollection> byId = new HashMap<>();

	ObjectCollection get(int id, byte flag) {
		return byId.get(id);
	}
}
