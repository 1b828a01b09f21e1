/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * an object on a tile.
 */
package net.runelite.api;

public interface TileObject {
}
