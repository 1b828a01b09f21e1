package unnamed;

/**
 * What world map sprites are drawn on.
 */
class Surface {
	void reset() {
	}
}
