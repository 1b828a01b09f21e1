package unnamed;

/**
 * Bit masks.
 */
class BitMasks {
	/**
	 * The mask of the n low bits: 0 for none, -1 for all 32.
	 */
	static int lowBits(int n, int flag) {
		return n >= 32 ? -1 : (1 << n) - 1;
	}
}
