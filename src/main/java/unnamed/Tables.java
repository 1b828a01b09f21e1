package unnamed;

/**
 * Shared tables; TextEditor.getTableSize counts the entries.
 */
class Tables {
	static Object[] entries = {};
}
