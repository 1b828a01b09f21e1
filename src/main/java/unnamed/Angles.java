package unnamed;

/**
 * Directions in 2048 units a turn.
 */
class Angles {
	/**
	 * The direction of the delta (from - to), in 0..2047: 0 for a target at smaller z, 512 at
	 * smaller x, 1024 at greater z and 1536 at greater x.
	 */
	static int fromDelta(int dx, int dz, int flag) {
		return (int) (Math.atan2(dx, dz) * 2048 / (2 * Math.PI)) & 0x7ff;
	}
}
