package unnamed;

/**
 * A point or direction of three floats. Vectors.obtain hands out pooled ones; release hands one
 * back, and its owner must not use it afterwards. UP and RIGHT are shared and never changed.
 */
class Vector3 {
	static final Vector3 UP = new Vector3(0.0F, 1.0F, 0.0F);
	static final Vector3 RIGHT = new Vector3(1.0F, 0.0F, 0.0F);

	float x;
	float y;
	float z;

	Vector3(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	float length(int flag) {
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	void subtract(Vector3 other, int flag) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
	}

	/**
	 * Makes this the cross product this x other.
	 */
	void cross(Vector3 other, byte flag) {
		float cx = y * other.z - z * other.y;
		float cy = z * other.x - x * other.z;
		float cz = x * other.y - y * other.x;
		x = cx;
		y = cy;
		z = cz;
	}

	/**
	 * Returns this vector to the pool if there is room left.
	 */
	void release(int flag) {
		synchronized (Vectors.pool) {
			if (Vectors.count < Vectors.pool.length) {
				Vectors.pool[Vectors.count++] = this;
			}
		}
	}
}
