/*
 * Stand-in for the RuneLite API interface of the same name (no registry here serves the API):
 * a texture, as the host reads and positions it.
 */
package net.runelite.api;

public interface Texture {
	int[] getPixels();

	int getAnimationDirection();

	int getAnimationSpeed();

	boolean isLoaded();

	float getU();

	void setU(float u);

	float getV();

	void setV(float v);
}
