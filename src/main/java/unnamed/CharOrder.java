package unnamed;

/**
 * The sort weight of a letter: its Unicode order.
 */
class CharOrder {
	static int rank(char c, CollationMode mode, int flag) {
		return c;
	}
}
