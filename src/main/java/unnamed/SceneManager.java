package unnamed;

/**
 * The scene shown, with its camera.
 */
class SceneManager {
	static SceneManager active = new SceneManager();

	final Camera camera = new Camera();
}
