/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * the pixels the host reads of a frame.
 */
package net.runelite.api;

public interface BufferProvider {
	int[] getPixels();

	int getWidth();

	int getHeight();
}
