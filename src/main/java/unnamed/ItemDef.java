package unnamed;

/**
 * An item of a collection, owning a collection of its own.
 */
class ItemDef {
	ObjectCollection collection;
}
