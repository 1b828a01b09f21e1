package unnamed;

import java.util.Comparator;

/**
 * Orders a TimedCache's entries by last access, the oldest first, as its expiry walk needs.
 */
class EntryComparator2 implements Comparator {
	final TimedCache cache;

	EntryComparator2(TimedCache cache) {
		this.cache = cache;
	}

	@Override
	public int compare(Object a, Object b) {
		return Long.compare(-7969738847877029759L * ((CacheEntry) a).lastAccess, -7969738847877029759L * ((CacheEntry) b).lastAccess);
	}
}
