package unnamed;

/**
 * Shared tables; TextEditor.getTableSize counts the entries. keyCodes is the client's key code
 * for each Java key code (0 for keys it has none for).
 */
class Tables {
	static Object[] entries = {};
	static final int[] keyCodes = new int[521];
}
