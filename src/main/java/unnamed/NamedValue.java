package unnamed;

/**
 * A value with a name.
 */
class NamedValue {
	String name;
}
