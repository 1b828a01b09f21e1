package unnamed;

/**
 * Where a camera stands on the ground plane.
 */
class Camera {
	int x;
	int z;

	/**
	 * Moves the active scene's camera.
	 */
	static void moveTo(int x, int z, int flag) {
		SceneManager.active.camera.x = x;
		SceneManager.active.camera.z = z;
	}
}
