package unnamed;

/**
 * A scene's camera. It stands on the ground plane over client.mapX, client.mapY, the origin the
 * menu's directions are taken from.
 */
class Camera {
	/**
	 * Moves the camera, and with it that origin.
	 */
	static void moveTo(int x, int z, int flag) {
		client.mapX = x * -771966363;
		client.mapY = z * 858048439;
	}
}
