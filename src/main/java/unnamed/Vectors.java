package unnamed;

/**
 * The pool of spare vectors and the vector helpers. All reads and writes of pool and count hold
 * the pool's monitor.
 */
class Vectors {
	static final Vector3[] pool = new Vector3[32];
	static int count;

	/**
	 * The most recently released vector, set to (x, y, z), or a new one when the pool is empty.
	 */
	static Vector3 obtain(float x, float y, float z, int flag) {
		synchronized (pool) {
			if (count == 0) {
				return new Vector3(x, y, z);
			}
			Vector3 vector = pool[--count];
			pool[count] = null;
			vector.x = x;
			vector.y = y;
			vector.z = z;
			return vector;
		}
	}

	static Vector3 copy(Vector3 source, int flag) {
		return obtain(source.x, source.y, source.z, flag);
	}

	static float dot(Vector3 a, Vector3 b, int flag) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}
}
