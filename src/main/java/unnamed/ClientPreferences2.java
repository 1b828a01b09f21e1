package unnamed;

/**
 * Fits the drawing area to the canvas.
 */
class ClientPreferences2 {
	/**
	 * Gives the main raster the viewport's size, building a new one when the size changed or
	 * rebuild is set, and takes scale as the viewport's zoom.
	 */
	static void applyViewport(int width, int height, int scale, boolean rebuild, byte flag) {
		Canvas raster = Canvas.main;
		if (rebuild || raster == null || raster.getWidth() != width || raster.getHeight() != height) {
			Canvas.main = new Canvas(width, height);
		}
		client.viewportZoom = scale * -1068637137;
	}
}
