package unnamed;

/**
 * The kinds of world entity; DEFAULT is the kind of one that names none.
 */
enum EntityType {
	FIRST, SECOND, THIRD, FOURTH;

	static final EntityType DEFAULT = FIRST;
}
