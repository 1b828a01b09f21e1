package unnamed;

/**
 * Takes a wall's collision out of a map. It is also what a route search is drawn to; the search
 * takes it but draws nothing.
 */
class Renderer {
	static void removeWall(CollisionMap collision, int x, int y, int shape, int rotation, boolean projectiles, int flag) {
		collision.markWall(x, y, shape, rotation, projectiles, false);
	}
}
