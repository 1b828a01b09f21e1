/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * the definition of a world map element, as the host reads it.
 */
package net.runelite.api.worldmap;

import net.runelite.api.SpritePixels;

public interface MapElementConfig {
	int getCategory();

	SpritePixels getMapIcon(boolean selected);
}
