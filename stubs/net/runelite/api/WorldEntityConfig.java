/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * the definition of a world entity, as the host reads it.
 */
package net.runelite.api;

public interface WorldEntityConfig {
	int getId();

	int getCategory();

	int getBoundsX();

	int getBoundsY();

	int getBoundsWidth();

	int getBoundsHeight();
}
