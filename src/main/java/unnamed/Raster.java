package unnamed;

/**
 * A RasterBuffer seen as one run of pixels, row after row.
 */
public abstract class Raster extends RasterBuffer {
	static int getSize(Raster raster, int flag) {
		return raster.getWidth() * raster.getHeight();
	}

	static int[] getPixels(Raster raster, int flag) {
		return raster.pixels;
	}
}
