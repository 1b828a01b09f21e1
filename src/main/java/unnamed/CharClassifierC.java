package unnamed;

/**
 * The characters a text field in input mode 3 accepts, and mode 4 before its k/m/b suffixes:
 * the digits 0 to 9.
 */
class CharClassifierC {
	static boolean matches(char c, int flag) {
		return c >= '0' && c <= '9';
	}
}
