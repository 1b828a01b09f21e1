package unnamed;

import net.runelite.api.IndexedObjectSet;

/**
 * A collection of the world: its id (read as id * 1556374901, -1 for the root), its child
 * components by id, its items, and its transform.
 */
class ObjectCollection {
	int id;
	ChildComponent[] children = new ChildComponent[0];
	IndexedObjectSet<ItemDef> items = new ItemSet();
	Transform transform = new Transform();
}
