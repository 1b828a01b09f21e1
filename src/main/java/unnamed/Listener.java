package unnamed;

/**
 * Told each frame a stepped sequence enters.
 */
interface Listener {
	void onFrame(MapRegion region, int frame, byte flag);
}
