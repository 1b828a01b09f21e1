package unnamed;

/**
 * Puts points into the camera's frame through its view matrix; the third component is the depth.
 */
class Projector {
	final Matrix4 view = new Matrix4();

	float[] project(int x, int y, int z) {
		float[] out = new float[3];
		view.transformPoint(x, y, z, out, (byte) 0);
		return out;
	}
}
