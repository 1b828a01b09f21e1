package unnamed;

/**
 * A name as a name list holds it: the text as given, and the key its mode makes of it. Two names
 * are the same name when their keys are equal; a name whose key is null is not valid and equals
 * only itself.
 */
class NameKey {
	final String name;
	final String key;

	NameKey(String name, ToolbarMode mode) {
		this.name = name;
		this.key = mode.normalise(name);
	}

	boolean isValid(int flag) {
		return key != null;
	}

	String getName() {
		return name;
	}

	String getText(byte flag) {
		return name;
	}

	/**
	 * Orders by the texts as KeyTable.compareText collates them: accents and case first ignored.
	 */
	int compareName(NameKey other, int flag) {
		return KeyTable.compareText(name, other.name, CollationMode.FROM_START, (short) 3119);
	}

	@Override
	public boolean equals(Object o) {
		return o == this || key != null && o instanceof NameKey && key.equals(((NameKey) o).key);
	}

	@Override
	public int hashCode() {
		return key == null ? super.hashCode() : key.hashCode();
	}
}
