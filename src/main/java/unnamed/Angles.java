package unnamed;

/**
 * Directions in 2048 units a turn.
 */
class Angles {
	/**
	 * The direction of the delta (from - to), in 0..2047: 0 for a target at greater z, 512 at
	 * greater x, 1024 at smaller z.
	 */
	static int fromDelta(int dx, int dz, int flag) {
		return (int) (Math.atan2(dx, dz) * 2048 / (2 * Math.PI)) & 0x7ff;
	}
}
