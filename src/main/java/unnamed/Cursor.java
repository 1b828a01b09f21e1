package unnamed;

/**
 * Moves a Scene between ids.
 */
class Cursor {
	static void clear(Scene scene, int flag) {
		scene.loops = 0;
	}

	static void walkTo(Scene scene, int id, byte flag) {
		scene.current = id;
	}
}
