package unnamed;

/**
 * Finds records by id in a table indexed by id.
 */
class Registry {
	/**
	 * Returns the record with the given id, or null when the table has none.
	 */
	static Object lookup(Object[] table, int id, int flag) {
		return ArrayUtils.select(table, id, flag);
	}
}
