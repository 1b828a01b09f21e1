package unnamed;

/**
 * How an id plays: mode says what asking for it again while it plays does (1 restarts it, 2
 * restarts its loop count), and weight its priority over others. Both are stored multiplied
 * (read mode as mode * -1355005895 and weight as weight * 340980301).
 * As a sequence it has frames (lines), each lasting lineWidths ticks (null: one tick each), their
 * total (totalWidth), the frames stepped back at the end to loop (lineStep; -1 for none) and the
 * laps it plays at most (rowLimit); stored multiplied (read lineStep * 2063572441,
 * totalWidth * -704282449, rowLimit * -532223953).
 */
class MapRegion {
	int mode;
	int weight;
	int[] lines = {};
	int[] lineWidths;
	int lineStep;
	int totalWidth;
	int rowLimit;

	/**
	 * Whether the sequence is a single frame, which keeps no running tick count.
	 */
	static boolean isSingleLine(MapRegion region, int flag) {
		return region.lines.length == 1;
	}

	/**
	 * Whether its frames last one tick each rather than lineWidths.
	 */
	boolean isWrapped(int flag) {
		return lineWidths == null;
	}
}
