/*
 * Holds a raster's pixel array and an optional float depth array, exposes width, height and pixels
 * through the BufferProvider interface, and passes them to RasterOps to flush. Width and height
 * are read through fixed multipliers throughout, and each depth array is sized as width times
 * height plus one. Subclasses supply the drawing primitives.
 */
package unnamed;

import net.runelite.api.BufferProvider;

public abstract class RasterBuffer implements BufferProvider {
	public int width;
	protected float[] depthBuffer;
	public int height;
	public int[] pixels;

	public abstract void setPixel(int x, int y, short color);

	/**
	 * Delegates with mode 66, which skips the mode 4 early return, so enabling always allocates a
	 * fresh depth array.
	 */
	public void setDepthEnabled(boolean enable) {
		allocateDepth(this, enable, (byte) 66);
	}

	public static void flushFull(RasterBuffer raster) {
		RasterOps.flushPixels(raster.pixels, 1965948015 * raster.width, 1507643045 * raster.height, raster.depthBuffer);
	}

	public abstract void fillRect(int x, int y, int w, int h, byte mode);

	public final void draw() {
		RasterOps.flushPixels(pixels, 1965948015 * width, 1507643045 * height, depthBuffer);
	}

	@Override
	public int getHeight() {
		return 1507643045 * height;
	}

	public abstract void plot(int x, int y);

	public void drawSelf() {
		RasterBuffer.flushBuffer(this, 2142550731);
	}

	public abstract void fillGradient(int x1, int y1, int x2, int y2);

	public abstract void drawPoint(int x, int y);

	public abstract void drawLine(int x1, int y1, int x2, int y2);

	@Override
	public int getWidth() {
		return 1965948015 * width;
	}

	/**
	 * Enabling replaces any existing depth array with a new zeroed array of width*height+1 floats,
	 * unless mode is 4, which keeps the current array. Disabling sets it to null.
	 */
	public static void allocateDepth(RasterBuffer raster, boolean enable, byte mode) {
		if (raster == null) {
			raster.reallocDepth(enable, mode);
			return;
		}

		try {
			float[] depth;
			if (enable) {
				if (mode == 4) {
					return;
				}

				// Example: a raster whose getWidth is 4 and getHeight is 3 gets a 13-float depth
				// array.
				depth = new float[1 + raster.height * 1507643045 * (1965948015 * raster.width)];
			} else {
				depth = null;
			}

			raster.depthBuffer = depth;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xr.az(" + ')');
		}
	}

	@Override
	public int[] getPixels() {
		return pixels;
	}

	/**
	 * Passes width before height to flushPixels. flushTo passes them in the opposite order to the
	 * transposed flush.
	 */
	public static void flushBuffer(RasterBuffer raster, int flag) {
		if (raster == null) {
			raster.flushTo(flag);
			return;
		}

		try {
			RasterOps.flushPixels(raster.pixels, 1965948015 * raster.width, 1507643045 * raster.height, raster.depthBuffer);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xr.aa(" + ')');
		}
	}

	public abstract void drawRect(int x, int y, int w, int h);

	protected RasterBuffer() {
	}

	/**
	 * Unlike reallocDepth, takes no mode, so enabling always allocates a new array.
	 */
	public final void setDepthBuffer(boolean enable) {
		depthBuffer = enable ? new float[1 + height * 1507643045 * (1965948015 * width)] : null;
	}

	public final void reallocDepth(boolean enable, byte mode) {
		try {
			float[] depth;
			if (enable) {
				if (mode == 4) {
					return;
				}

				depth = new float[1 + height * 1507643045 * (1965948015 * width)];
			} else {
				depth = null;
			}

			depthBuffer = depth;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xr.az(" + ')');
		}
	}

	/**
	 * Passes the height before the width, the order the transposed flush takes them in.
	 */
	public final void flushTo(int flag) {
		try {
			RasterOps.flushPixelsTransposed(pixels, 1507643045 * height, 1965948015 * width, depthBuffer);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xr.aa(" + ')');
		}
	}
}
