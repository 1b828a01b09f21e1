package unnamed;

/**
 * The view bounds SceneTiles.resetSkyState resets, shared by every SkyState.
 */
class SkyState {
	static int startX;
	static int startY;
	static int endX;
	static int endY;
	static int baseX;
	static int baseY;
	static int scale;
	static int offsetX;
	static int offsetY;

	/**
	 * Sets the base and the end of the bounds.
	 */
	void fill(int baseX, int baseY, int endX, int endY) {
		SkyState.baseX = baseX;
		SkyState.baseY = baseY;
		SkyState.endX = endX;
		SkyState.endY = endY;
	}
}
