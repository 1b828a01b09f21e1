package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The MapRegion of each id; an id nobody described gets a region of mode 0 and weight 0.
 */
class EntityLookup {
	static final Map<Integer, MapRegion> regions = new HashMap<>();

	static MapRegion lookup(int id, int flag) {
		return regions.computeIfAbsent(id, key -> new MapRegion());
	}
}
