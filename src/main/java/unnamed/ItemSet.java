/*
 * Backs the set with a list, so an item's index is its position in the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.runelite.api.IndexedObjectSet;

/**
 * A collection's items, by index.
 */
class ItemSet implements IndexedObjectSet<ItemDef> {
	final List<ItemDef> items = new ArrayList<>();

	@Override
	public ItemDef byIndex(int index) {
		// Any index out of range gives null.
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}

	@Override
	public Iterator<ItemDef> iterator() {
		return items.iterator();
	}
}
