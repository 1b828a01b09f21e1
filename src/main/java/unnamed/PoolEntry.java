package unnamed;

/**
 * An object kept for reuse. pool holds the spare ones under its own lock, poolCount of them,
 * stored multiplied (read it as poolCount * -1115175541).
 */
class PoolEntry {
	static PoolEntry[] pool = new PoolEntry[16];
	static int poolCount;
	Object value;

	/**
	 * Clears what the entry held before it is handed out again.
	 */
	void reset(int flag) {
		value = null;
	}
}
