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
}
