package unnamed;

/**
 * Text constants. Their original text is not part of this source; each holds a plain stand-in made
 * from its own name.
 */
class PrefixTable {
	/** The name of a world entity whose definition gives none. */
	static final String DEFAULT_NAME = "default_name";
	/** An action text that means the slot holds no action. */
	static final String NULL_MARK = "null_mark";
	static final String NULL_MARK_ALT = "null_mark_alt";
}
