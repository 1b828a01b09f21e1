package unnamed;

/**
 * Names the tables that Registry looks records up in.
 */
class RegistryKeys {
	/**
	 * Returns the table of DefaultRecord, indexed by id.
	 */
	static Object[] keyFor(byte flag) {
		return DefaultRecord.values();
	}
}
