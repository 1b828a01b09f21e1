package unnamed;

class AngleConverter {
	/**
	 * Radians to 2048 units a turn.
	 */
	static float fromRadians(float radians, byte flag) {
		return (float) (radians * 1024 / Math.PI);
	}
}
