package unnamed;

/**
 * Reads the end modes of a curve from their ids.
 */
class RefCodec {
	/**
	 * Returns the KeyRef with the given id, or null for an id that names none.
	 */
	static KeyRef readRef(int id, int flag) {
		return (KeyRef) ArrayUtils.select(KeyRef.values(), id, flag);
	}
}
