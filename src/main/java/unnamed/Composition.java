package unnamed;

/**
 * A composition of a tile's contents; cache holds what was built from it until cleared.
 */
class Composition {
	Object cache;

	/**
	 * The composition as it is shown; it has no other form here.
	 */
	Composition getTransformedComposition() {
		return this;
	}
}
