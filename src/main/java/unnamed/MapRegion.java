package unnamed;

/**
 * How an id plays: mode says what asking for it again while it plays does (1 restarts it, 2
 * restarts its loop count), and weight its priority over others. Both are stored multiplied
 * (read mode as mode * -1355005895 and weight as weight * 340980301).
 * As a sequence it has frames, each lasting frameLengths ticks (null: one tick each), their
 * total (totalLength), the frames stepped back at the end to loop (loopBack; -1 for none) and the
 * laps it plays at most (maxLoops); stored multiplied (read loopBack * 2063572441,
 * totalLength * -704282449, maxLoops * -532223953).
 */
class MapRegion {
	int mode;
	int weight;
	int[] frames = {};
	int[] frameLengths;
	int loopBack;
	int totalLength;
	int maxLoops;

	/**
	 * Whether the sequence is a single frame, which keeps no running tick count.
	 */
	static boolean isSingleFrame(MapRegion region, int flag) {
		return region.frames.length == 1;
	}

	/**
	 * Whether its frames last one tick each rather than frameLengths.
	 */
	boolean hasUnitFrames(int flag) {
		return frameLengths == null;
	}
}
