package unnamed;

class ScreenProjection {
	/**
	 * The ground point (y = 0) seen at the middle of the viewport, as a pooled vector, or null when
	 * the camera does not look down. The eye is at the camera's x and z, height above the ground;
	 * the middle of the viewport (halfWidth, halfHeight) lies on the line of sight, so the field
	 * of view and zoom, which scale points off the middle, do not move it.
	 */
	static Vector3 unproject(Camera camera, int height, int yaw, int pitch, int fieldOfView, int halfWidth, int halfHeight, int zoom, byte flag) {
		double down = Math.sin(pitch * Math.PI / 1024);
		if (down <= 0) {
			return null;
		}
		double reach = height / down * Math.cos(pitch * Math.PI / 1024);
		double turn = yaw * Math.PI / 1024;
		return Vectors.obtain((float) (client.mapX * -43096211 + reach * Math.sin(turn)), 0.0F, (float) (client.mapY * 2125579783 + reach * Math.cos(turn)), flag);
	}
}
