package unnamed;

/**
 * The parts Matrix4.blend calls. No job reaches blend and nothing in the code shows what the three
 * objects hold, so they hold nothing and the calls change nothing.
 */
class LineWrapper {
	void reset() {
	}

	static void combine(LineWrapper line, LineWrapper first, LineWrapper second, int flag) {
	}

	static void complete(LineWrapper line, LineWrapper first, LineWrapper second, byte flag) {
	}
}
