package unnamed;

/**
 * A RasterBuffer of RGB pixels that draws in its current color; what falls outside it is clipped.
 * main is the frame the client puts on screen.
 */
public class Canvas extends Raster {
	static Canvas main;
	public int color;

	public Canvas(int width, int height) {
		this.width = width * -1679105393;
		this.height = height * -665425619;
		this.pixels = new int[width * height];
	}

	/**
	 * Sets one pixel to a 16-bit color with 5 bits of red, 6 of green and 5 of blue.
	 */
	@Override
	public void setPixel(int x, int y, short color) {
		int red = color >> 11 & 0x1f;
		int green = color >> 5 & 0x3f;
		int blue = color & 0x1f;
		set(x, y, (red * 255 / 31) << 16 | (green * 255 / 63) << 8 | blue * 255 / 31);
	}

	void set(int x, int y, int rgb) {
		if (x >= 0 && y >= 0 && x < getWidth() && y < getHeight()) {
			pixels[x + y * getWidth()] = rgb;
		}
	}

	@Override
	public void plot(int x, int y) {
		set(x, y, color);
	}

	@Override
	public void drawPoint(int x, int y) {
		plot(x, y);
	}

	@Override
	public void fillRect(int x, int y, int w, int h, byte mode) {
		int left = Math.max(x, 0);
		int right = Math.min(x + w, getWidth());
		for (int row = Math.max(y, 0); row < Math.min(y + h, getHeight()); row++) {
			java.util.Arrays.fill(pixels, left + row * getWidth(), Math.max(left, right) + row * getWidth(), color);
		}
	}

	/**
	 * Fills the rectangle from (x1, y1) up to (x2, y2), shading it from the color at the top to
	 * black at the bottom.
	 */
	@Override
	public void fillGradient(int x1, int y1, int x2, int y2) {
		for (int y = y1; y < y2; y++) {
			int shade = 256 * (y2 - y) / (y2 - y1);
			int rgb = ((color >> 16 & 0xff) * shade >> 8) << 16 | ((color >> 8 & 0xff) * shade >> 8) << 8 | (color & 0xff) * shade >> 8;
			for (int x = x1; x < x2; x++) {
				set(x, y, rgb);
			}
		}
	}

	/**
	 * Draws the line with both ends, stepping one pixel at a time along its longer axis.
	 */
	@Override
	public void drawLine(int x1, int y1, int x2, int y2) {
		int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
		for (int i = 0; i <= steps; i++) {
			int x = steps == 0 ? x1 : x1 + Math.round((float) (x2 - x1) * i / steps);
			int y = steps == 0 ? y1 : y1 + Math.round((float) (y2 - y1) * i / steps);
			plot(x, y);
		}
	}

	/**
	 * Draws the outline of the w by h rectangle whose top left is (x, y).
	 */
	@Override
	public void drawRect(int x, int y, int w, int h) {
		drawLine(x, y, x + w - 1, y);
		drawLine(x, y + h - 1, x + w - 1, y + h - 1);
		drawLine(x, y, x, y + h - 1);
		drawLine(x + w - 1, y, x + w - 1, y + h - 1);
	}
}
