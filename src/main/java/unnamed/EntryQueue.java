package unnamed;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * The entries of a TimedCache, the head first in the order of its comparator.
 */
class EntryQueue extends PriorityQueue {
	EntryQueue(int capacity) {
		super(capacity);
	}

	EntryQueue(int capacity, Comparator comparator) {
		super(capacity, comparator);
	}
}
