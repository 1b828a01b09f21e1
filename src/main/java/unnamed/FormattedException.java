/*
 * Runtime exception whose message is built with String.format from a format string and arguments;
 * it also holds a static sprite cache and an offset helper.
 */
package unnamed;

public class FormattedException extends RuntimeException {
	static final int LEVEL_CAP = 52;
	public static SpriteCache spriteCache;

	public static float wrapOffset(TileMath tileMath, float offset, float x, float base, float scale, float step) {
		if (tileMath == null) {
			tileMath.check(offset, offset, offset, offset, offset);
		}
		float result = base - scale * offset + scale;

		if (x < 0.0F) {
			result -= step * (int) x;
		}

		// Subtracts step times x's distance from (int)(x + 0.5F); for x = 2.3 that distance is
		// 0.3.
		result -= step * (x - (int) (x + 0.5F));
		return result;
	}

	public FormattedException(String format, Object[] args) {
		super(String.format(format, args));
	}
}
