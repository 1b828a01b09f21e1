package unnamed;

/**
 * Holds a counter; refresh reads it as CanvasResizeListener.readHolderCounter does.
 */
class StateHolder {
	IntWrapper counter = new IntWrapper(0, false);

	int refresh() {
		return CanvasResizeListener.readHolderCounter(this);
	}
}
