package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A font as text fields bind it: the advance width of every character (widths, indexed by the
 * character, so anything typed or pasted has one) and the height of a line, measured from a
 * java.awt.Font, and the drawing of its characters into a Canvas.
 */
class SkyState {
	final int[] widths = new int[65536];
	final int lineHeight;
	private final Font font;
	private final int ascent;
	/** Each character's pixels once drawn, a row of its width per line of the font; made on first use. */
	private final boolean[][] glyphs = new boolean[65536][];

	SkyState(Font font) {
		this.font = font;
		FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);
		for (int c = 0; c < widths.length; c++) {
			widths[c] = metrics.charWidth((char) c);
		}
		lineHeight = metrics.getHeight();
		ascent = metrics.getAscent();
	}

	/**
	 * Draws character c with the top left of its cell at (x, y), in the canvas's color.
	 */
	void drawChar(Canvas canvas, char c, int x, int y) {
		int width = widths[c];
		if (width <= 0) {
			return;
		}
		if (glyphs[c] == null) {
			BufferedImage image = new BufferedImage(width, lineHeight, BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics = image.createGraphics();
			graphics.setFont(font);
			graphics.drawString(String.valueOf(c), 0, ascent);
			graphics.dispose();
			boolean[] mask = new boolean[width * lineHeight];
			for (int i = 0; i < mask.length; i++) {
				mask[i] = (image.getRGB(i % width, i / width) >>> 24) >= 128;
			}
			glyphs[c] = mask;
		}
		boolean[] mask = glyphs[c];
		for (int i = 0; i < mask.length; i++) {
			if (mask[i]) {
				canvas.plot(x + i % width, y + i / width);
			}
		}
	}

	/** The view bounds SceneTiles.resetSkyState resets, shared by every SkyState. */
	static int startX;
	static int startY;
	static int endX;
	static int endY;
	static int baseX;
	static int baseY;
	static int scale;
	static int offsetX;
	static int offsetY;

	/**
	 * Sets the base and the end of the bounds.
	 */
	void fill(int baseX, int baseY, int endX, int endY) {
		SkyState.baseX = baseX;
		SkyState.baseY = baseY;
		SkyState.endX = endX;
		SkyState.endY = endY;
	}
}
