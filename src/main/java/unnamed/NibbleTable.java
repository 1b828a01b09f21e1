package unnamed;

/**
 * Sixteen values, one for each value of a hex digit.
 */
class NibbleTable {
	int[] nibbles = new int[16];
}
