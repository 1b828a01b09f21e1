package unnamed;

class SortUtils {
	/**
	 * The cycle the overlay was last shown: the latest sorts last and is drawn on top.
	 */
	static int sortKey(ContextComparator comparator, OverlayState overlay) {
		return overlay.lastTick;
	}
}
