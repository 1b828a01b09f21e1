package unnamed;

/**
 * Steps a sequence whose frames last one tick each, with the loop-back, lap limit, flags and
 * callbacks of TextLayout.advanceWrapped.
 */
class LineSplitter {
	static int split(Cursor cursor, int ticks, Listener listener, int flag) {
		MapRegion region = cursor.region(flag);
		int frame = cursor.lineIndex(flag);
		int laps = cursor.rowIndex((byte) 0);
		int result = 0;
		for (int tick = 0; tick < ticks; tick++) {
			frame++;
			result |= TextLayout.FLAG_LAST;
			if (frame >= region.lines.length) {
				laps++;
				result |= TextLayout.FLAG_FIRST;
				frame -= region.lineStep * 2063572441;
				if (laps >= region.rowLimit * -532223953) {
					result |= TextLayout.FLAG_WRAP;
				}
				if (frame < 0 || frame >= region.lines.length) {
					result |= TextLayout.FLAG_WRAP;
					frame = 0;
				}
			}
			if ((result & TextLayout.FLAG_WRAP) == 0 && listener != null) {
				listener.onSegment(region, frame, (byte) 0);
			}
		}
		cursor.set(frame, 0, laps, flag);
		return result;
	}
}
