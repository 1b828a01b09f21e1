/*
 * Presents an ObjectCollection's items as RuneLite's IndexedObjectSet, mapping each ItemDef to its
 * collection field.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

import net.runelite.api.IndexedObjectSet;

class ObjectSetAdapter implements IndexedObjectSet
{
	public final ObjectCollection objectSet;

	@Override
	public Iterator iterator(){
		// Guava's transform maps each item lazily as the iterator advances rather than copying the
		// set.
		return Iterators.transform(objectSet.items.iterator(), (it)-> it.collection);
	}

	@Override
	public ObjectCollection byIndex(int index)
	{
		ItemDef item = objectSet.items.byIndex(index);
		// A missing item yields null rather than an exception.
		return item == null ? null : item.collection;
	}

	public ObjectSetAdapter(ObjectCollection objectSet)
	{
		this.objectSet = objectSet;
	}
}
