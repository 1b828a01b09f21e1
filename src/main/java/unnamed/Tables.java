package unnamed;

/**
 * The client's key code for each Java key code (0 for keys it has none for).
 */
class Tables {
	static final int[] keyCodes = new int[521];
}
