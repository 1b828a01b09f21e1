package unnamed;

/**
 * How a target is seen.
 */
enum Visibility {
	NORMAL, HIDDEN
}
