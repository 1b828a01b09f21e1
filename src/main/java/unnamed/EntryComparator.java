package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their values, the lower first.
 */
class EntryComparator implements Comparator {
	@Override
	public int compare(Object a, Object b) {
		return ComparatorUtil.compareEntries(this, a, b);
	}

	int compareEntries(Map.Entry a, Map.Entry b, byte flag) {
		return ((Comparable) a.getValue()).compareTo(b.getValue());
	}

	/**
	 * Fails unless the object is a map entry.
	 */
	void check(Object o) {
		Map.Entry entry = (Map.Entry) o;
	}
}
