package unnamed;

/**
 * The menu targets, each an Item under its index.
 */
class ItemRegistry {
	final NodeTable items = new NodeTable(256);
}
