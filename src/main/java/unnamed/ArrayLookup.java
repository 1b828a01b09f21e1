package unnamed;

class ArrayLookup {
	/**
	 * The element at index, or null when index is outside the array.
	 */
	static Object lookup(Object[] array, int index) {
		return index >= 0 && index < array.length ? array[index] : null;
	}
}
