package unnamed;

/**
 * Draws on Canvas.main inside a clip rectangle.
 */
class Rasterizer {
	static int clipLeft;
	static int clipTop;
	static int clipRight;
	static int clipBottom;

	static void setClip(int left, int top, int right, int bottom) {
		clipLeft = left;
		clipTop = top;
		clipRight = right;
		clipBottom = bottom;
	}

	/**
	 * Fills the clip rectangle from (x, y) on with the color; srcX and srcY are the tile's place
	 * in its image, which a plain tile does not read.
	 */
	static void drawTile(int x, int y, int rgb, int srcX, int srcY) {
		for (int row = Math.max(y, clipTop); row < clipBottom; row++) {
			for (int column = Math.max(x, clipLeft); column < clipRight; column++) {
				Canvas.main.set(column, row, rgb);
			}
		}
	}
}
