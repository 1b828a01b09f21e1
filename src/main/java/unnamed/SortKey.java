package unnamed;

/**
 * A value that SortHelper orders by.
 */
class SortKey {
	int value;
}
