package unnamed;

/**
 * Tile arithmetic: check is FormattedException.wrapOffset on this instance.
 */
class TileMath {
	float check(float offset, float x, float base, float scale, float step) {
		return FormattedException.wrapOffset(this, offset, x, base, scale, step);
	}
}
