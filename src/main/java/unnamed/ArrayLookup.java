package unnamed;

class ArrayLookup {
	/**
	 * The element at index, or null when index is outside the array.
	 */
	static Object lookup(Object[] array, int index) {
		return ArrayUtils.select(array, index, 0);
	}
}
