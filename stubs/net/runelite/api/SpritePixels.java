/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * a sprite, as the host receives it.
 */
package net.runelite.api;

public interface SpritePixels {
}
