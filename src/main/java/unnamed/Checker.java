package unnamed;

/**
 * Checks a raster before it is written to.
 */
class Checker {
	/** The text the checker reports. */
	String text;

	/**
	 * Fails when the raster's pixels do not cover its width and height.
	 */
	static void verify(Raster raster, Config config, byte flag) {
		if (Raster.getPixels(raster, 0).length < Raster.getSize(raster, 0)) {
			throw new IllegalStateException();
		}
	}
}
