package unnamed;

/**
 * Colour arithmetic.
 */
class ColorUtil {
	/**
	 * Raises each channel, taken as a fraction of 255, to the power brightness: below 1 brightens,
	 * above 1 darkens.
	 */
	static int adjustBrightness(int rgb, double brightness) {
		int result = 0;
		for (int shift = 16; shift >= 0; shift -= 8) {
			double channel = (rgb >> shift & 0xff) / 255.0;
			result |= (int) (Math.pow(channel, brightness) * 255.0) << shift;
		}
		return result;
	}
}
