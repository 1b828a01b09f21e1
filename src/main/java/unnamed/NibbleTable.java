package unnamed;

/**
 * Sixteen values, one for each value of a hex digit, and a box: width, height and its corner x, y.
 */
class NibbleTable {
	int[] nibbles = new int[16];
	int width;
	int height;
	int x;
	int y;

	NibbleTable(int width, int height, int x, int y) {
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
	}
}
