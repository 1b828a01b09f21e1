/*
 * Keeps one instance and three Matrix4 buffers in statics, each built once when the class loads.
 */
package unnamed;

/**
 * The buffers ModelDefinition.EMPTY shares.
 */
class DefaultBuffers {
	static DefaultBuffers shared = new DefaultBuffers();
	static byte[] sharedTextureIds = new byte[1];
	static Matrix4 sharedNormals = new Matrix4();
	static Matrix4 sharedColors = new Matrix4();
	static Matrix4 sharedVertices = new Matrix4();
}
