package unnamed;

/**
 * A world's map: the color of each tile by level, x and y, tile coordinates starting at
 * -originOffset.
 */
class WorldData {
	int originOffset;
	int[][][] tileColors;

	/**
	 * The tile's color, or 0 outside the map.
	 */
	int colorAt(int level, int x, int y) {
		int[][] plane = tileColors[level];
		x += originOffset;
		y += originOffset;
		return x >= 0 && x < plane.length && y >= 0 && y < plane[x].length ? plane[x][y] : 0;
	}
}
