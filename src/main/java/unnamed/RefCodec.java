package unnamed;

/**
 * Reads the end modes of a curve from their ids.
 */
class RefCodec {
	/**
	 * Returns the KeyRef with the given id, or null for an id that names none.
	 */
	static KeyRef readRef(int id, int flag) {
		KeyRef[] refs = KeyRef.values();
		return id >= 0 && id < refs.length ? refs[id] : null;
	}
}
