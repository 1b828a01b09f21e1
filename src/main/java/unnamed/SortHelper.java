package unnamed;

/**
 * Orders SortKeys by value, ascending.
 */
class SortHelper {
	int compare(SortKey first, SortKey second, short flag) {
		return Integer.compare(first.value, second.value);
	}

	void validate(Object first, Object second) {
	}
}
