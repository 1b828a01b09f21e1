package unnamed;

/**
 * A rectangle on screen. x and y are stored multiplied: read x as x * -77420029 and y as
 * y * 1703696949.
 */
class Area {
	int x;
	int y;
	int width;
	int height;
}
