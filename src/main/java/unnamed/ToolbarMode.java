package unnamed;

import java.util.Locale;

/**
 * The kind of name list that owns a name, and how it tells names apart.
 */
class ToolbarMode {
	/**
	 * The name in lower case, with underscores read as spaces and no leading, trailing or repeated
	 * spaces; null when nothing is left, as the name is then no name.
	 */
	String normalise(String name) {
		if (name == null) {
			return null;
		}
		String key = name.replace('_', ' ').trim().replaceAll(" +", " ").toLowerCase(Locale.ROOT);
		return key.isEmpty() ? null : key;
	}
}
