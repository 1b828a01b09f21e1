package unnamed;

/**
 * Steps a sequence whose frames last lineWidths ticks.
 */
class LineWrapper {
	static int wrap(Cursor cursor, int ticks, Listener listener, int flag) {
		return TextLayout.advanceWrapped(cursor, ticks, listener);
	}
}
