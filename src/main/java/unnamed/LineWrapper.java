package unnamed;

/**
 * Steps a sequence whose frames last frameLengths ticks. It also stands for the parts Matrix4.blend
 * calls; no job reaches blend and nothing in the code shows what the three objects hold, so they
 * hold nothing and those calls change nothing.
 */
class LineWrapper {
	static int advance(Cursor cursor, int ticks, Listener listener, int flag) {
		return TextLayout.advanceWrapped(cursor, ticks, listener);
	}

	void reset() {
	}

	static void combine(LineWrapper line, LineWrapper first, LineWrapper second, int flag) {
	}

	static void complete(LineWrapper line, LineWrapper first, LineWrapper second, byte flag) {
	}
}
