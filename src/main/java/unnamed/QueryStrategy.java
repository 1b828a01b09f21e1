package unnamed;

/**
 * Where a route search goes: the tile (targetX, targetY).
 */
class QueryStrategy {
	int targetX;
	int targetY;

	boolean reached(int x, int y) {
		return x == targetX && y == targetY;
	}

	int distance(int x, int y) {
		return (x - targetX) * (x - targetX) + (y - targetY) * (y - targetY);
	}
}
