package unnamed;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Puts finished frames on the screen's target component.
 */
class RasterOps {
	static Component target;

	/**
	 * Draws the pixels, width by height in rows, at the top left of the target. The depth buffer
	 * is not shown.
	 */
	static void flushPixels(int[] pixels, int width, int height, float[] depth) {
		Graphics graphics = target == null ? null : target.getGraphics();
		if (graphics == null) {
			return;
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		graphics.drawImage(image, 0, 0, null);
		graphics.dispose();
	}

	/**
	 * The same, for a caller that gives the height before the width.
	 */
	static void flushPixelsTransposed(int[] pixels, int height, int width, float[] depth) {
		flushPixels(pixels, width, height, depth);
	}
}
