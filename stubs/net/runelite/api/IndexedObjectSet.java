/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * objects the host reads by index or in turn.
 */
package net.runelite.api;

public interface IndexedObjectSet<T> extends Iterable<T> {
	T byIndex(int index);
}
