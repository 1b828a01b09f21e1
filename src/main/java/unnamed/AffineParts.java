package unnamed;

/**
 * An affine transform being composed: the 3x3 part, whose row R is the image of axis R (m00, m01,
 * m02 that of x), and the translation. A new one is the identity. Each rotation (angle in radians)
 * turns the transform built so far, so rotations apply in the order they are called.
 */
class AffineParts {
	float m00 = 1.0F, m01, m02;
	float m10, m11 = 1.0F, m12;
	float m20, m21, m22 = 1.0F;
	float tx, ty, tz;

	void rotateX(float angle, int flag) {
		float c = (float) Math.cos(angle);
		float s = (float) Math.sin(angle);
		float t = m01 * c - m02 * s;
		m02 = m01 * s + m02 * c;
		m01 = t;
		t = m11 * c - m12 * s;
		m12 = m11 * s + m12 * c;
		m11 = t;
		t = m21 * c - m22 * s;
		m22 = m21 * s + m22 * c;
		m21 = t;
	}

	static void rotateY(AffineParts r, float angle, int flag) {
		float c = (float) Math.cos(angle);
		float s = (float) Math.sin(angle);
		float t = r.m00 * c + r.m02 * s;
		r.m02 = r.m02 * c - r.m00 * s;
		r.m00 = t;
		t = r.m10 * c + r.m12 * s;
		r.m12 = r.m12 * c - r.m10 * s;
		r.m10 = t;
		t = r.m20 * c + r.m22 * s;
		r.m22 = r.m22 * c - r.m20 * s;
		r.m20 = t;
	}

	void rotateZ(float angle, int flag) {
		float c = (float) Math.cos(angle);
		float s = (float) Math.sin(angle);
		float t = m00 * c - m01 * s;
		m01 = m00 * s + m01 * c;
		m00 = t;
		t = m10 * c - m11 * s;
		m11 = m10 * s + m11 * c;
		m10 = t;
		t = m20 * c - m21 * s;
		m21 = m20 * s + m21 * c;
		m20 = t;
	}

	/**
	 * Moves the transform by (x, y, z) after its rotation.
	 */
	void translate(float x, float y, float z, byte flag) {
		tx += x;
		ty += y;
		tz += z;
	}
}
