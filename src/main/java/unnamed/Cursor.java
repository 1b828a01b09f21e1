package unnamed;

/**
 * The play state of one sequence: a Scene (the id playing, ticks spent in the current frame as
 * progress, laps done as loops) with the current frame and a running tick count. The statics move
 * a Scene between ids.
 */
class Cursor extends Scene {
	int frame;
	int ticks;

	static void clear(Scene scene, int flag) {
		scene.loops = 0;
	}

	static void play(Scene scene, int id, byte flag) {
		scene.current = id;
	}

	MapRegion region(int flag) {
		return getRegion(flag);
	}

	void setTicks(int ticks, int flag) {
		this.ticks = ticks;
	}

	int getTicks(byte flag) {
		return ticks;
	}

	int getFrame(int flag) {
		return frame;
	}

	int getProgress(byte flag) {
		return progress;
	}

	int getLoops(byte flag) {
		return loops;
	}

	void set(int frame, int progress, int loops, int flag) {
		this.frame = frame;
		this.progress = progress;
		this.loops = loops;
	}
}
