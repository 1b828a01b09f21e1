package unnamed;

/**
 * Picks constants by a decoded id.
 */
class ArrayUtils {
	/**
	 * The value at index id, or null for an id outside the array.
	 */
	static Object select(Object[] values, int id, int flag) {
		return id >= 0 && id < values.length ? values[id] : null;
	}
}
