package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The ObjectDefs known by id; load gives null for an id nobody described.
 */
class ObjectDefLoader {
	static final Map<Integer, ObjectDef> definitions = new HashMap<>();

	static ObjectDef load(int id, int flag) {
		return definitions.get(id);
	}
}
