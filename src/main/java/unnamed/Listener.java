package unnamed;

/**
 * Told each frame a stepped sequence enters.
 */
interface Listener {
	void onSegment(MapRegion region, int frame, byte flag);
}
