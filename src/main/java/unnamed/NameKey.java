package unnamed;

/**
 * A name as a name list holds it.
 */
class NameKey {
	final String name;

	NameKey(String name, ToolbarMode mode) {
		this.name = name;
	}

	String getName() {
		return name;
	}

	String getText(byte flag) {
		return name;
	}

	int compareName(NameKey other, int flag) {
		return name.compareTo(other.name);
	}
}
