package unnamed;

/**
 * Fills shaded polygons on a canvas.
 */
class Painter {
	/**
	 * Fills the triangle (x1, y1), (x2, y2), (x3, y3), shading from color1 at the first corner
	 * through color2 to color3 at the last. opacity 255 (or more) paints over, less blends with
	 * what is there, 0 leaves it.
	 */
	static void paintTriangle(Canvas canvas, int x1, int x2, int y1, int y2, int y3, short x3, int color1, short opacity, int color2, int color3, int flag) {
		int area = (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
		if (area == 0) {
			return;
		}
		int alpha = Math.max(0, Math.min(opacity, 255));
		for (int y = Math.min(y1, Math.min(y2, y3)); y <= Math.max(y1, Math.max(y2, y3)); y++) {
			for (int x = Math.min(x1, Math.min(x2, x3)); x <= Math.max(x1, Math.max(x2, x3)); x++) {
				// The weights of the corners; all share the sign of area inside the triangle.
				double w2 = (double) ((x - x1) * (y3 - y1) - (x3 - x1) * (y - y1)) / area;
				double w3 = (double) ((x2 - x1) * (y - y1) - (x - x1) * (y2 - y1)) / area;
				double w1 = 1 - w2 - w3;
				if (w1 < 0 || w2 < 0 || w3 < 0 || x < 0 || y < 0 || x >= canvas.getWidth() || y >= canvas.getHeight()) {
					continue;
				}
				int rgb = 0;
				for (int shift = 0; shift <= 16; shift += 8) {
					int c = (int) Math.round(w1 * (color1 >> shift & 0xff) + w2 * (color2 >> shift & 0xff) + w3 * (color3 >> shift & 0xff));
					int old = canvas.pixels[x + y * canvas.getWidth()] >> shift & 0xff;
					rgb |= (old + (c - old) * alpha / 255) << shift;
				}
				canvas.set(x, y, rgb);
			}
		}
	}
}
