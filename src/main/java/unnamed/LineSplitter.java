package unnamed;

/**
 * Steps a sequence whose frames last one tick each, with the loop-back, lap limit, flags and
 * callbacks of TextLayout.advanceWrapped.
 */
class LineSplitter {
	static int advance(Cursor cursor, int ticks, Listener listener, int flag) {
		MapRegion region = cursor.region(flag);
		int frame = cursor.getFrame(flag);
		int laps = cursor.getLoops((byte) 0);
		int result = 0;
		for (int tick = 0; tick < ticks; tick++) {
			frame++;
			result |= TextLayout.FLAG_NEW_FRAME;
			if (frame >= region.frames.length) {
				laps++;
				result |= TextLayout.FLAG_LOOPED;
				frame -= region.loopBack * 2063572441;
				if (laps >= region.maxLoops * -532223953) {
					result |= TextLayout.FLAG_FINISHED;
				}
				if (frame < 0 || frame >= region.frames.length) {
					result |= TextLayout.FLAG_FINISHED;
					frame = 0;
				}
			}
			if ((result & TextLayout.FLAG_FINISHED) == 0 && listener != null) {
				listener.onFrame(region, frame, (byte) 0);
			}
		}
		cursor.set(frame, 0, laps, flag);
		return result;
	}
}
