package unnamed;

import net.runelite.api.SpritePixels;

/**
 * A sprite: width by height RGB cells in rows, 0 where it is transparent.
 */
public class PixelGrid implements SpritePixels {
	public int width;
	public int height;
	public int[] cells;

	public PixelGrid(int width, int height) {
		this.width = width;
		this.height = height;
		this.cells = new int[width * height];
	}

	public int getWidth() {
		return width;
	}

	public void fill(int rgb) {
		java.util.Arrays.fill(cells, rgb);
	}

	/**
	 * Draws a w by h view of the grid at (x, y) on Canvas.main: the grid point (centerX, centerY)
	 * at the view's middle, turned by rotation (2048 a full turn) and scaled by zoom / 256. Empty
	 * cells leave the canvas as it is. The view is drawn whole: maskX, maskY, srcX and srcY place
	 * a sprite mask this grid does not apply.
	 */
	public void drawMinimapTile(int x, int y, int w, int h, int centerX, int centerY, int rotation, int zoom, int maskX, int maskY, int srcX, int srcY) {
		double angle = rotation * Math.PI / 1024;
		double sin = Math.sin(angle) * 256 / zoom;
		double cos = Math.cos(angle) * 256 / zoom;
		for (int dy = 0; dy < h; dy++) {
			for (int dx = 0; dx < w; dx++) {
				int rx = dx - w / 2;
				int ry = dy - h / 2;
				int gx = centerX + (int) Math.floor(rx * cos + ry * sin);
				int gy = centerY + (int) Math.floor(ry * cos - rx * sin);
				if (gx >= 0 && gy >= 0 && gx < width && gy < height && cells[gx + gy * width] != 0) {
					Canvas.main.set(x + dx, y + dy, cells[gx + gy * width]);
				}
			}
		}
	}
}
