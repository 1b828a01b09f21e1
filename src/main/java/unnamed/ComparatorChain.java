package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Compares by each of its comparators in the order they were added, until one tells the two
 * apart.
 */
class ComparatorChain implements Comparator {
	final List<Comparator> comparators = new ArrayList<>();

	void addComparator(Comparator comparator, int flag) {
		comparators.add(comparator);
	}

	@Override
	public int compare(Object a, Object b) {
		for (Comparator comparator : comparators) {
			int result = comparator.compare(a, b);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}
}
