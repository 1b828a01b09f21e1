package unnamed;

import java.text.Normalizer;

/**
 * Folds a letter to the one it sorts with: accents are stripped, and Æ, Œ and ß become their first
 * letter (KeyTable.compareText supplies the second).
 */
class CharFolding {
	static char fold(char c, CollationMode mode, short flag) {
		switch (c) {
			case '\u00c6':
				return 'A';
			case '\u00e6':
				return 'a';
			case '\u0152':
				return 'O';
			case '\u0153':
				return 'o';
			case '\u00df':
				return 's';
			default:
				String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
				return base.length() == 1 ? base.charAt(0) : c;
		}
	}
}
