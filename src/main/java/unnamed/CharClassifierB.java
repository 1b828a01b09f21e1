package unnamed;

/**
 * The characters a text field in input mode 2 accepts: letters.
 */
class CharClassifierB {
	static boolean matches(char c, byte flag) {
		return Character.isLetter(c);
	}
}
