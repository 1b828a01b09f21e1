package unnamed;

/**
 * A set of int values by offset.
 */
class FlagSet {
	int[] values;

	FlagSet(int[] values) {
		this.values = values;
	}

	/**
	 * Tells whether the set holds a value at the offset.
	 */
	boolean hasFlag(int offset, byte flag) {
		return offset >= 0 && offset < values.length;
	}

	/**
	 * The value at the offset, or 0 where the set holds none.
	 */
	int defaultFlag(int offset) {
		return hasFlag(offset, (byte) 0) ? values[offset] : 0;
	}
}
