package unnamed;

/**
 * The kinds of sprite a widget can hold.
 */
enum Sprites {
	MINIMAP
}
