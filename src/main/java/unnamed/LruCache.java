package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps up to capacity values by key. A get or a put makes the entry the most recent; a put past
 * the capacity drops the least recently used.
 */
public class LruCache {
	final LinkedHashMap<Long, Object> entries;

	public LruCache(int capacity) {
		entries = new LinkedHashMap<Long, Object>(16, 0.75f, true) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<Long, Object> eldest) {
				return size() > capacity;
			}
		};
	}

	public Object get(long key) {
		return entries.get(key);
	}

	public void put(Object value, long key) {
		entries.put(key, value);
	}

	public void insert(Object value, long key) {
		put(value, key);
	}

	public void clear() {
		entries.clear();
	}
}
