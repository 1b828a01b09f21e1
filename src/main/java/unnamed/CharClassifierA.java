package unnamed;

/**
 * The characters a text field in input mode 1 accepts: letters and digits.
 */
class CharClassifierA {
	static boolean matches(char c, byte flag) {
		return Character.isLetterOrDigit(c);
	}
}
