/*
 * A 4x4 float matrix for 3D transforms, stored twice: as sixteen named fields m0..m15, and as a
 * separate elements array. The arithmetic, transform, quaternion, inverse and equals/hashCode code
 * reads the fields, while the element-wise add, copy, compare, hash and format methods read the
 * array, and nothing in this class copies between the two. Matrices are filled from buffers, from
 * rotation-plus-translation parts, from quaternion transforms, or as identity, scale and diagonal
 * forms, then combined by multiplyInPlace and applied to points by the transform and project
 * methods. A shared pool array, locked by every pool method, lets callers reuse instances through
 * release and the obtain/take family. The class also holds updateOrientation, which turns a game
 * actor toward its interaction target or fixed facing direction and chooses a turn animation.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class Matrix4 {
	/**
	 * Holds released matrices for reuse; release, obtain, acquire, take and obtainCopy all
	 * synchronize on this array, so pool traffic from several threads is serialized through it.
	 */
	public static final Matrix4[] pool;
	/**
	 * A matrix built in the static initializer and reachable by any caller; it starts as identity,
	 * but since the field is public and mutable, callers cannot assume it still is.
	 */
	public static Matrix4 shared;
	static final int poolCapacity;
	/**
	 * Fill level of pool; the pool methods here read and change it only while holding the lock on
	 * pool.
	 */
	public static int poolCount;
	/**
	 * Threshold below which the format methods print an element as 0.0, e.g. 0.00005 prints as 0.0
	 * while 0.0002 prints as is.
	 */
	static final float EPSILON = 0.0001F;

	/**
	 * Separate storage from m0..m15: loadAffine, the transform code and equals never touch it, and
	 * the elements-based methods never touch the fields, so a matrix can hold different values in
	 * the two places.
	 */
	public float[] elements = new float[16];

	/**
	 * A point (x, y, z) maps to x*m0 + y*m4 + z*m8 + m12 for x, with m1/m5/m9/m13 for y and
	 * m2/m6/m10/m14 for z, so m0..m2, m4..m6 and m8..m10 are the images of the three axes and
	 * m12..m14 is the translation.
	 */
	public float m0, m1, m2, m3;
	public float m4, m5, m6, m7;
	public float m8, m9, m10, m11;
	public float m12, m13, m14, m15;

	static {
		new Matrix4();
		poolCount = 0;
		poolCapacity = 571165072;
		pool = new Matrix4[453271465 * poolCapacity];
		shared = new Matrix4();
	}

	/**
	 * Only the diagonal is assigned; the other fields keep Java's default 0, giving identity,
	 * while the elements array stays all zeros.
	 */
	public Matrix4() {
		m0 = 1.0f;
		m5 = 1.0f;
		m10 = 1.0f;
		m15 = 1.0f;
	}

	/**
	 * Copies the sixteen fields through setFrom; the new matrix's elements array is not copied and
	 * stays all zeros.
	 */
	public Matrix4(Matrix4 source) {
		setFrom(source);
	}

	/**
	 * Fills the matrix from the buffer through read, with flag choosing between the
	 * angles-plus-translation layout and sixteen raw floats.
	 */
	public Matrix4(Buffer buffer, boolean flag) {
		read(buffer, flag);
	}

	// Returns this matrix to the shared pool if there is room left.
	public void release(int check) {
		// After this call the pool may hand this same object to the next obtain/take caller, so
		// the releasing code must stop using it; nothing checks for a matrix that is already
		// pooled, so releasing one twice lets two later callers receive the same object.
		try {
			synchronized (pool) {
				if (poolCount * 184680741 < poolCapacity * 453271465) {
					if (check == 327116723) {
						throw new IllegalStateException();
					}
					pool[(poolCount += 1878799021) * 184680741 - 1] = this;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ax(" + ')');
		}
	}

	/**
	 * Releases this matrix into the pool through release.
	 */
	public void recycle() {
		release(-1306757819);
	}

	/**
	 * With an empty pool this returns a fresh identity matrix; otherwise it reuses a pooled matrix
	 * whose fields are reset to identity, though its elements array keeps whatever it last held.
	 */
	public static Matrix4 obtain() {
		synchronized (pool) {
			if (0 == 184680741 * poolCount) {
				return new Matrix4();
			}
			pool[(poolCount -= 1878799021) * 184680741].toIdentity(-353720491);
			return pool[184680741 * poolCount];
		}
	}

	/**
	 * Same behaviour as obtain: a new identity matrix when the pool is empty, else a pooled one
	 * with its fields reset to identity.
	 */
	public static Matrix4 acquire() {
		synchronized (pool) {
			if (0 == 184680741 * poolCount) {
				return new Matrix4();
			}
			pool[(poolCount -= 1878799021) * 184680741].toIdentity(1385424900);
			return pool[184680741 * poolCount];
		}
	}

	/**
	 * Same contract as obtain, resetting the reused matrix through reset(); the whole pop happens
	 * under the pool lock so two callers never receive one slot.
	 */
	public static Matrix4 take() {
		synchronized (Matrix4.pool) {
			if (poolCount * 184680741 == 0) {
				return new Matrix4();
			}
			int index = poolCount * 184680741 - 1;
			poolCount = index * 1878799021;
			Matrix4 matrix = pool[index];
			matrix.reset();
			return matrix;
		}
	}

	/**
	 * Returns a matrix whose sixteen fields equal source's, either freshly constructed or taken
	 * from the pool and overwritten with setFrom, so no earlier field contents survive.
	 */
	public static Matrix4 obtainCopy(Matrix4 source) {
		synchronized (Matrix4.pool) {
			if (poolCount * 184680741 == 0) {
				return new Matrix4(source);
			}
			int index = poolCount * 184680741 - 1;
			poolCount = index * 1878799021;
			Matrix4 matrix = pool[index];
			matrix.setFrom(source);
			return matrix;
		}
	}

	/**
	 * Reads one matrix from the buffer; with flag set it reads the angles-plus-translation layout
	 * into the fields, otherwise sixteen floats straight into m0..m15.
	 */
	void readFromStream(Buffer buffer, boolean flag, int check) {
		if (flag) {
			int guard = -1009180437;
			try {
				if (flag) {
					if (guard == -217209667) {
						throw new IllegalStateException();
					}
					// Reads three rotation components, turning each into an angle with
					// ByteReader.toAngle and applying it about X, then Y, then Z, followed by
					// three translation components; the reads must stay in this order because the
					// buffer supplies them in sequence.
					AffineParts r = new AffineParts();
					r.rotateX(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -19), (byte) 33), 1792917094);
					AffineParts.rotateY(r, ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -62), (byte) -118), -1545348981);
					r.rotateZ(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -75), (byte) -57), 271087354);
					r.translate(Buffer.readComponent(buffer, (byte) -32), Buffer.readComponent(buffer, (byte) -110), Buffer.readComponent(buffer, (byte) -24), (byte) 0);
					loadAffine(r, 743547356);
				} else {
					for (int i = 0; i < 16 && guard != -217209667; i++) {
						elements[i] = buffer.getFloat(2007885799);
					}
				}
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrap(e, "rf.ah(" + ')');
			}
		} else {
			// Fields are filled m0 through m15 in order, the same order writeTo emits them, so
			// writeTo output fed back through this path restores the fields.
			m0 = buffer.readFloat();
			m1 = buffer.readFloat();
			m2 = buffer.readFloat();
			m3 = buffer.readFloat();
			m4 = buffer.readFloat();
			m5 = buffer.readFloat();
			m6 = buffer.readFloat();
			m7 = buffer.readFloat();
			m8 = buffer.readFloat();
			m9 = buffer.readFloat();
			m10 = buffer.readFloat();
			m11 = buffer.readFloat();
			m12 = buffer.readFloat();
			m13 = buffer.readFloat();
			m14 = buffer.readFloat();
			m15 = buffer.readFloat();
		}
	}

	/**
	 * Public entry into readFromStream.
	 */
	public void read(Buffer buffer, boolean flag) {
		readFromStream(buffer, flag, -1009180437);
	}

	/**
	 * Unlike readFromStream, the raw branch here writes the elements array, leaving m0..m15
	 * unchanged; the affine branch still writes the fields through loadAffine.
	 */
	void readFromAlt(Buffer buffer, boolean flag) {
		if (flag) {
			AffineParts r = new AffineParts();
			r.rotateX(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -107), (byte) 3), 1683156235);
			AffineParts.rotateY(r, ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -38), (byte) -55), -1758735947);
			r.rotateZ(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -53), (byte) -44), 604482499);
			r.translate(Buffer.readComponent(buffer, (byte) -102), Buffer.readComponent(buffer, (byte) -33), Buffer.readComponent(buffer, (byte) -12), (byte) 0);
			loadAffine(r, 743547356);
		} else {
			for (int i = 0; i < 16; i++) {
				elements[i] = buffer.getFloat(2007885799);
			}
		}
	}

	/**
	 * Same two layouts as readFromAlt: fields through loadAffine when flag is set, otherwise
	 * sixteen floats into the elements array.
	 */
	void readFromAlt2(Buffer buffer, boolean flag) {
		if (flag) {
			AffineParts r = new AffineParts();
			r.rotateX(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -106), (byte) -71), 1547126005);
			AffineParts.rotateY(r, ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -47), (byte) -78), -39218827);
			r.rotateZ(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -97), (byte) -116), 1270805105);
			r.translate(Buffer.readComponent(buffer, (byte) -22), Buffer.readComponent(buffer, (byte) -124), Buffer.readComponent(buffer, (byte) -18), (byte) 0);
			loadAffine(r, 743547356);
		} else {
			for (int i = 0; i < 16; i++) {
				elements[i] = buffer.getFloat(2007885799);
			}
		}
	}

	public static void readInto(Matrix4 matrix, Buffer buffer, boolean flag) {
		if (matrix == null) {
			matrix.makeIdentity();
			return;
		}
		// The affine branch writes matrix's fields; the raw branch writes matrix.elements, so
		// which storage ends up holding the data depends on flag.
		if (flag) {
			AffineParts r = new AffineParts();
			r.rotateX(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -24), (byte) -25), 1920354834);
			AffineParts.rotateY(r, ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -76), (byte) -107), -966046317);
			r.rotateZ(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -101), (byte) 18), 2036900255);
			r.translate(Buffer.readComponent(buffer, (byte) -58), Buffer.readComponent(buffer, (byte) -117), Buffer.readComponent(buffer, (byte) -116), (byte) 0);
			matrix.loadAffine(r, 743547356);
		} else {
			for (int i = 0; i < 16; i++) {
				matrix.elements[i] = buffer.getFloat(2007885799);
			}
		}
	}

	public static void readFrom(Matrix4 matrix, Buffer buffer, boolean flag) {
		if (matrix == null) {
			matrix.extractScale();
		}
		// Same two layouts as readInto: affine parts into the fields, or sixteen raw floats into
		// matrix.elements.
		if (flag) {
			AffineParts r = new AffineParts();
			r.rotateX(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -35), (byte) -44), 1596222806);
			AffineParts.rotateY(r, ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -77), (byte) -31), 1752196807);
			r.rotateZ(ByteReader.toAngle(Buffer.readComponent(buffer, (byte) -36), (byte) -121), 642489955);
			r.translate(Buffer.readComponent(buffer, (byte) -54), Buffer.readComponent(buffer, (byte) -128), Buffer.readComponent(buffer, (byte) -124), (byte) 0);
			matrix.loadAffine(r, 743547356);
		} else {
			for (int i = 0; i < 16; i++) {
				matrix.elements[i] = buffer.getFloat(2007885799);
			}
		}
	}

	/**
	 * Copies the 3x3 rotation of r into the three axis groups (r.m0x into m0..m2, r.m1x into
	 * m4..m6, r.m2x into m8..m10) and r's translation into m12..m14, then forces m3, m7 and m11 to
	 * 0 and m15 to 1, so any previous projective part is discarded.
	 */
	public void loadAffine(AffineParts r, int check) {
		try {
			m0 = r.m00;
			m1 = r.m01;
			m2 = r.m02;
			m3 = 0.0f;
			m4 = r.m10;
			m5 = r.m11;
			m6 = r.m12;
			m7 = 0.0f;
			m8 = r.m20;
			m9 = r.m21;
			m10 = r.m22;
			m11 = 0.0f;
			m12 = r.tx;
			m13 = r.ty;
			m14 = r.tz;
			m15 = 1.0f;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.au(" + ')');
		}
	}

	/**
	 * Loads r through loadAffine.
	 */
	public void setAffine(AffineParts r) {
		loadAffine(r, 743547356);
	}

	/**
	 * Compares the elements arrays with !=, so a NaN element never matches, even itself, and 0.0
	 * matches -0.0; null or any non-Matrix4 argument gives false.
	 */
	public boolean elementsEqual(Object other) {
		if (!(other instanceof Matrix4)) {
			return false;
		}
		Matrix4 m = (Matrix4) other;
		for (int i = 0; i < 16; i++) {
			if (elements[i] != m.elements[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same element-wise comparison as elementsEqual.
	 */
	public boolean elementsEqual2(Object other) {
		if (!(other instanceof Matrix4)) {
			return false;
		}
		Matrix4 m = (Matrix4) other;
		for (int i = 0; i < 16; i++) {
			if (elements[i] != m.elements[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Same element-wise comparison as elementsEqual, on the arrays rather than the fields.
	 */
	public boolean elementsEqual3(Object other) {
		if (!(other instanceof Matrix4)) {
			return false;
		}
		Matrix4 m = (Matrix4) other;
		for (int i = 0; i < 16; i++) {
			if (elements[i] != m.elements[i]) {
				return false;
			}
		}
		return true;
	}

	public static boolean elementsEqualStatic(Matrix4 matrix, Object other) {
		if (matrix == null) {
			matrix.elementsEqual3(other);
		}
		// From here on it compares matrix.elements with other's elements using the same != rule as
		// elementsEqual.
		if (!(other instanceof Matrix4)) {
			return false;
		}
		Matrix4 m = (Matrix4) other;
		for (int i = 0; i < 16; i++) {
			if (matrix.elements[i] != m.elements[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Full 24-term expansion of the 4x4 determinant over the fields; identity gives 1 and
	 * setScale(2, 2, 2) gives 8.
	 */
	float determinant(int flag) {
		try {
			return m8 * (m3 * m5) * m14 + (m11 * (m5 * m2) * m12 + (m15 * (m1 * m6 * m8) + (m5 * m0 * m10 * m15
					- m14 * (m11 * (m0 * m5)) - m9 * (m0 * m6) * m15 + m0 * m6 * m11 * m13 + m14 * (m9 * (m7 * m0))
					- m7 * m0 * m10 * m13 - m10 * (m4 * m1) * m15 + m14 * (m4 * m1 * m11)) - m12 * (m11 * (m6 * m1))
					- m8 * (m7 * m1) * m14 + m12 * (m7 * m1 * m10) + m9 * (m4 * m2) * m15 - m13 * (m11 * (m2 * m4))
					- m15 * (m8 * (m2 * m5))) + m8 * (m7 * m2) * m13 - m12 * (m9 * (m7 * m2)) - m9 * (m4 * m3) * m14
					+ m13 * (m10 * (m3 * m4))) - m5 * m3 * m10 * m12 - m6 * m3 * m8 * m13 + m12 * (m3 * m6 * m9);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.aq(" + ')');
		}
	}

	/**
	 * Same determinant expansion as determinant, taken over the given matrix's fields.
	 */
	public static float determinantOf(Matrix4 matrix) {
		return matrix.m8 * (matrix.m3 * matrix.m5) * matrix.m14 + (matrix.m11 * (matrix.m5 * matrix.m2) * matrix.m12
				+ (matrix.m15 * (matrix.m1 * matrix.m6 * matrix.m8) + (matrix.m5 * matrix.m0 * matrix.m10 * matrix.m15
				- matrix.m14 * (matrix.m11 * (matrix.m0 * matrix.m5)) - matrix.m9 * (matrix.m0 * matrix.m6) * matrix.m15
				+ matrix.m0 * matrix.m6 * matrix.m11 * matrix.m13 + matrix.m14 * (matrix.m9 * (matrix.m7 * matrix.m0))
				- matrix.m7 * matrix.m0 * matrix.m10 * matrix.m13 - matrix.m10 * (matrix.m4 * matrix.m1) * matrix.m15
				+ matrix.m14 * (matrix.m4 * matrix.m1 * matrix.m11)) - matrix.m12 * (matrix.m11 * (matrix.m6 * matrix.m1))
				- matrix.m8 * (matrix.m7 * matrix.m1) * matrix.m14 + matrix.m12 * (matrix.m7 * matrix.m1 * matrix.m10)
				+ matrix.m9 * (matrix.m4 * matrix.m2) * matrix.m15 - matrix.m13 * (matrix.m11 * (matrix.m2 * matrix.m4))
				- matrix.m15 * (matrix.m8 * (matrix.m2 * matrix.m5))) + matrix.m8 * (matrix.m7 * matrix.m2) * matrix.m13
				- matrix.m12 * (matrix.m9 * (matrix.m7 * matrix.m2)) - matrix.m9 * (matrix.m4 * matrix.m3) * matrix.m14
				+ matrix.m13 * (matrix.m10 * (matrix.m3 * matrix.m4))) - matrix.m5 * matrix.m3 * matrix.m10 * matrix.m12
				- matrix.m6 * matrix.m3 * matrix.m8 * matrix.m13 + matrix.m12 * (matrix.m3 * matrix.m6 * matrix.m9);
	}

	public void invert() {
		invertInPlace(-962389735);
	}

	/**
	 * Replaces the fields with their inverse, computed as the adjugate scaled by 1/determinant.
	 */
	public void invertInPlace(int flag) {
		try {
			// Float division never throws, so a singular matrix gives an infinite factor and the
			// fields become infinities or NaN rather than raising an error.
			float inv = 1.0f / determinant(-434224044);
			// Worked case: for setScale(2, 2, 2) the determinant is 8, so inv is 0.125 and n0 =
			// 0.125 * (1 * 2 * 2) = 0.5, the expected inverse scale.
			float n0 = inv * (m15 * (m10 * m5) - m14 * (m11 * m5) - m9 * m6 * m15 + m13 * (m11 * m6) + m7 * m9 * m14 - m13 * (m10 * m7));
			float n1 = inv * (m10 * m3 * m13 + (m14 * (m11 * m1) + m15 * (-m1 * m10) + m9 * m2 * m15 - m2 * m11 * m13 - m9 * m3 * m14));
			float n2 = (m15 * (m6 * m1) - m14 * (m7 * m1) - m2 * m5 * m15 + m13 * (m2 * m7) + m14 * (m3 * m5) - m13 * (m3 * m6)) * inv;
			float n3 = (m5 * m2 * m11 + (m7 * m1 * m10 + m6 * -m1 * m11) - m9 * (m7 * m2) - m10 * (m5 * m3) + m6 * m3 * m9) * inv;
			float n4 = inv * (m4 * m11 * m14 + m10 * -m4 * m15 + m8 * m6 * m15 - m6 * m11 * m12 - m7 * m8 * m14 + m12 * (m7 * m10));
			float n5 = (m0 * m10 * m15 - m11 * m0 * m14 - m2 * m8 * m15 + m11 * m2 * m12 + m14 * (m8 * m3) - m10 * m3 * m12) * inv;
			float n6 = (m3 * m6 * m12 + (-m0 * m6 * m15 + m14 * (m7 * m0) + m4 * m2 * m15 - m12 * (m2 * m7) - m14 * (m4 * m3))) * inv;
			float n7 = (m8 * (m7 * m2) + (m0 * m6 * m11 - m0 * m7 * m10 - m2 * m4 * m11) + m10 * (m4 * m3) - m3 * m6 * m8) * inv;
			float n8 = (m15 * (m4 * m9) - m4 * m11 * m13 - m15 * (m8 * m5) + m11 * m5 * m12 + m13 * (m8 * m7) - m7 * m9 * m12) * inv;
			float n9 = (m1 * m8 * m15 + (m15 * (-m0 * m9) + m0 * m11 * m13) - m1 * m11 * m12 - m8 * m3 * m13 + m9 * m3 * m12) * inv;
			float n10 = (m0 * m5 * m15 - m0 * m7 * m13 - m15 * (m4 * m1) + m7 * m1 * m12 + m13 * (m4 * m3) - m3 * m5 * m12) * inv;
			float n11 = (m7 * m0 * m9 + -m0 * m5 * m11 + m1 * m4 * m11 - m1 * m7 * m8 - m9 * (m3 * m4) + m8 * (m5 * m3)) * inv;
			float n12 = inv * (m6 * m9 * m12 + (m10 * m4 * m13 + m14 * (-m4 * m9) + m14 * (m8 * m5) - m12 * (m5 * m10) - m13 * (m8 * m6)));
			float n13 = (m13 * (m2 * m8) + (m9 * m0 * m14 - m13 * (m0 * m10) - m8 * m1 * m14 + m10 * m1 * m12) - m12 * (m9 * m2)) * inv;
			float n14 = inv * (m14 * (m1 * m4) + (m14 * (m5 * -m0) + m13 * (m6 * m0)) - m12 * (m1 * m6) - m2 * m4 * m13 + m12 * (m2 * m5));
			float n15 = inv * (m4 * m2 * m9 + (m1 * m6 * m8 + (m10 * (m0 * m5) - m9 * (m0 * m6) - m4 * m1 * m10)) - m5 * m2 * m8);
			// All sixteen results are held in locals first because each cofactor reads the
			// original fields; writing any field earlier would corrupt the later terms.
			m0 = n0;
			m1 = n1;
			m2 = n2;
			m3 = n3;
			m4 = n4;
			m5 = n5;
			m6 = n6;
			m7 = n7;
			m8 = n8;
			m9 = n9;
			m10 = n10;
			m11 = n11;
			m12 = n12;
			m13 = n13;
			m14 = n14;
			m15 = n15;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.aa(" + ')');
		}
	}

	/**
	 * Same in-place inverse as invertInPlace, without the exception wrapping.
	 */
	public void inverse() {
		float inv = 1.0f / determinant(755152162);
		float n0 = inv * (m15 * (m10 * m5) - m14 * (m11 * m5) - m9 * m6 * m15 + m13 * (m11 * m6) + m7 * m9 * m14 - m13 * (m10 * m7));
		float n1 = inv * (m10 * m3 * m13 + (m14 * (m11 * m1) + m15 * (-m1 * m10) + m9 * m2 * m15 - m2 * m11 * m13 - m9 * m3 * m14));
		float n2 = (m15 * (m6 * m1) - m14 * (m7 * m1) - m2 * m5 * m15 + m13 * (m2 * m7) + m14 * (m3 * m5) - m13 * (m3 * m6)) * inv;
		float n3 = (m5 * m2 * m11 + (m7 * m1 * m10 + m6 * -m1 * m11) - m9 * (m7 * m2) - m10 * (m5 * m3) + m6 * m3 * m9) * inv;
		float n4 = inv * (m4 * m11 * m14 + m10 * -m4 * m15 + m8 * m6 * m15 - m6 * m11 * m12 - m7 * m8 * m14 + m12 * (m7 * m10));
		float n5 = (m0 * m10 * m15 - m11 * m0 * m14 - m2 * m8 * m15 + m11 * m2 * m12 + m14 * (m8 * m3) - m10 * m3 * m12) * inv;
		float n6 = (m3 * m6 * m12 + (-m0 * m6 * m15 + m14 * (m7 * m0) + m4 * m2 * m15 - m12 * (m2 * m7) - m14 * (m4 * m3))) * inv;
		float n7 = (m8 * (m7 * m2) + (m0 * m6 * m11 - m0 * m7 * m10 - m2 * m4 * m11) + m10 * (m4 * m3) - m3 * m6 * m8) * inv;
		float n8 = (m15 * (m4 * m9) - m4 * m11 * m13 - m15 * (m8 * m5) + m11 * m5 * m12 + m13 * (m8 * m7) - m7 * m9 * m12) * inv;
		float n9 = (m1 * m8 * m15 + (m15 * (-m0 * m9) + m0 * m11 * m13) - m1 * m11 * m12 - m8 * m3 * m13 + m9 * m3 * m12) * inv;
		float n10 = (m0 * m5 * m15 - m0 * m7 * m13 - m15 * (m4 * m1) + m7 * m1 * m12 + m13 * (m4 * m3) - m3 * m5 * m12) * inv;
		float n11 = (m7 * m0 * m9 + -m0 * m5 * m11 + m1 * m4 * m11 - m1 * m7 * m8 - m9 * (m3 * m4) + m8 * (m5 * m3)) * inv;
		float n12 = inv * (m6 * m9 * m12 + (m10 * m4 * m13 + m14 * (-m4 * m9) + m14 * (m8 * m5) - m12 * (m5 * m10) - m13 * (m8 * m6)));
		float n13 = (m13 * (m2 * m8) + (m9 * m0 * m14 - m13 * (m0 * m10) - m8 * m1 * m14 + m10 * m1 * m12) - m12 * (m9 * m2)) * inv;
		float n14 = inv * (m14 * (m1 * m4) + (m14 * (m5 * -m0) + m13 * (m6 * m0)) - m12 * (m1 * m6) - m2 * m4 * m13 + m12 * (m2 * m5));
		float n15 = inv * (m4 * m2 * m9 + (m1 * m6 * m8 + (m10 * (m0 * m5) - m9 * (m0 * m6) - m4 * m1 * m10)) - m5 * m2 * m8);
		m0 = n0;
		m1 = n1;
		m2 = n2;
		m3 = n3;
		m4 = n4;
		m5 = n5;
		m6 = n6;
		m7 = n7;
		m8 = n8;
		m9 = n9;
		m10 = n10;
		m11 = n11;
		m12 = n12;
		m13 = n13;
		m14 = n14;
		m15 = n15;
	}

	/**
	 * Same in-place inverse again; a zero determinant yields infinities or NaN here too.
	 */
	public void invertMatrix() {
		float inv = 1.0f / determinant(1867509722);
		float n0 = inv * (m15 * (m10 * m5) - m14 * (m11 * m5) - m9 * m6 * m15 + m13 * (m11 * m6) + m7 * m9 * m14 - m13 * (m10 * m7));
		float n1 = inv * (m10 * m3 * m13 + (m14 * (m11 * m1) + m15 * (-m1 * m10) + m9 * m2 * m15 - m2 * m11 * m13 - m9 * m3 * m14));
		float n2 = (m15 * (m6 * m1) - m14 * (m7 * m1) - m2 * m5 * m15 + m13 * (m2 * m7) + m14 * (m3 * m5) - m13 * (m3 * m6)) * inv;
		float n3 = (m5 * m2 * m11 + (m7 * m1 * m10 + m6 * -m1 * m11) - m9 * (m7 * m2) - m10 * (m5 * m3) + m6 * m3 * m9) * inv;
		float n4 = inv * (m4 * m11 * m14 + m10 * -m4 * m15 + m8 * m6 * m15 - m6 * m11 * m12 - m7 * m8 * m14 + m12 * (m7 * m10));
		float n5 = (m0 * m10 * m15 - m11 * m0 * m14 - m2 * m8 * m15 + m11 * m2 * m12 + m14 * (m8 * m3) - m10 * m3 * m12) * inv;
		float n6 = (m3 * m6 * m12 + (-m0 * m6 * m15 + m14 * (m7 * m0) + m4 * m2 * m15 - m12 * (m2 * m7) - m14 * (m4 * m3))) * inv;
		float n7 = (m8 * (m7 * m2) + (m0 * m6 * m11 - m0 * m7 * m10 - m2 * m4 * m11) + m10 * (m4 * m3) - m3 * m6 * m8) * inv;
		float n8 = (m15 * (m4 * m9) - m4 * m11 * m13 - m15 * (m8 * m5) + m11 * m5 * m12 + m13 * (m8 * m7) - m7 * m9 * m12) * inv;
		float n9 = (m1 * m8 * m15 + (m15 * (-m0 * m9) + m0 * m11 * m13) - m1 * m11 * m12 - m8 * m3 * m13 + m9 * m3 * m12) * inv;
		float n10 = (m0 * m5 * m15 - m0 * m7 * m13 - m15 * (m4 * m1) + m7 * m1 * m12 + m13 * (m4 * m3) - m3 * m5 * m12) * inv;
		float n11 = (m7 * m0 * m9 + -m0 * m5 * m11 + m1 * m4 * m11 - m1 * m7 * m8 - m9 * (m3 * m4) + m8 * (m5 * m3)) * inv;
		float n12 = inv * (m6 * m9 * m12 + (m10 * m4 * m13 + m14 * (-m4 * m9) + m14 * (m8 * m5) - m12 * (m5 * m10) - m13 * (m8 * m6)));
		float n13 = (m13 * (m2 * m8) + (m9 * m0 * m14 - m13 * (m0 * m10) - m8 * m1 * m14 + m10 * m1 * m12) - m12 * (m9 * m2)) * inv;
		float n14 = inv * (m14 * (m1 * m4) + (m14 * (m5 * -m0) + m13 * (m6 * m0)) - m12 * (m1 * m6) - m2 * m4 * m13 + m12 * (m2 * m5));
		float n15 = inv * (m4 * m2 * m9 + (m1 * m6 * m8 + (m10 * (m0 * m5) - m9 * (m0 * m6) - m4 * m1 * m10)) - m5 * m2 * m8);
		m0 = n0;
		m1 = n1;
		m2 = n2;
		m3 = n3;
		m4 = n4;
		m5 = n5;
		m6 = n6;
		m7 = n7;
		m8 = n8;
		m9 = n9;
		m10 = n10;
		m11 = n11;
		m12 = n12;
		m13 = n13;
		m14 = n14;
		m15 = n15;
	}

	/**
	 * Returns b*c - a*d, e.g. a=1, b=2, c=3, d=4 gives 6 - 4 = 2.
	 */
	static final float crossTerm(float a, float b, float c, float d, byte flag) {
		try {
			return b * c - a * d;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.af(" + ')');
		}
	}

	/**
	 * Y of the transformed point: x*m1 + y*m5 + z*m9 + m13; with identity plus m13 = 5, the point
	 * (1, 2, 3) gives 7.
	 */
	public float transformY(float x, float y, float z, int flag) {
		try {
			return m13 + (m9 * z + (m5 * y + x * m1));
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ak(" + ')');
		}
	}

	/**
	 * Transformed Y through transformY.
	 */
	public float transformYOf(float x, float y, float z) {
		return transformY(x, y, z, 2049627808);
	}

	/**
	 * Same Y formula as transformY, without the wrapping.
	 */
	public float yOf(float x, float y, float z) {
		return m13 + (m9 * z + (m5 * y + x * m1));
	}

	public static float transformZStatic(Matrix4 matrix, float x, float y, float z, int flag) {
		if (matrix == null) {
			matrix.transformW(x, x, x, flag);
		}
		try {
			// Z of the transformed point from the third column and m14; with identity and m14 =
			// -1, (1, 2, 3) gives 2.
			return x * matrix.m2 + y * matrix.m6 + matrix.m10 * z + matrix.m14;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.at(" + ')');
		}
	}

	/**
	 * Transformed Z through transformZStatic on this matrix.
	 */
	public float transformZVia(float x, float y, float z) {
		return transformZStatic(this, x, y, z, -860212888);
	}

	/**
	 * Z of the transformed point: x*m2 + y*m6 + z*m10 + m14.
	 */
	public float transformZ(float x, float y, float z) {
		return x * m2 + y * m6 + m10 * z + m14;
	}

	/**
	 * Same Z formula as transformZ.
	 */
	public float zOf(float x, float y, float z) {
		return x * m2 + y * m6 + m10 * z + m14;
	}

	/**
	 * Same Z formula as transformZ.
	 */
	public float computeZ(float x, float y, float z) {
		return x * m2 + y * m6 + m10 * z + m14;
	}

	public static float transformXCore(Matrix4 matrix, float x, float y, float z, byte flag) {
		if (matrix == null) {
			return matrix.mixedComponent(x, x, x, flag);
		}
		try {
			// X of the transformed point from m0, m4, m8 and m12; with setScale(2, 1, 1) and m12 =
			// 3, the point (1, 0, 0) gives 5.
			return y * matrix.m4 + x * matrix.m0 + z * matrix.m8 + matrix.m12;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ae(" + ')');
		}
	}

	/**
	 * Transformed X through transformXCore on this matrix.
	 */
	public float transformXPoint(float x, float y, float z) {
		return transformXCore(this, x, y, z, (byte) -117);
	}

	/**
	 * X of the transformed point: x*m0 + y*m4 + z*m8 + m12.
	 */
	public float transformX(float x, float y, float z) {
		return y * m4 + x * m0 + z * m8 + m12;
	}

	/**
	 * Same X formula as transformX.
	 */
	public float xOf(float x, float y, float z) {
		return y * m4 + x * m0 + z * m8 + m12;
	}

	/**
	 * Same X formula as transformX.
	 */
	public float computeX(float x, float y, float z) {
		return y * m4 + x * m0 + z * m8 + m12;
	}

	public float transformW(float x, float y, float z, int flag) {
		try {
			return x * m14 + y * m15 + m9 * z + m2;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.at(" + ')');
		}
	}

	public float mixedComponent(float x, float y, float z, byte flag) {
		try {
			return y * m7 + x * m8 + z * m5 + m10;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ae(" + ')');
		}
	}

	public float weightedSum(float x, float y, float z) {
		return y * m5 + x * m6 + z * m5 + m12;
	}

	/**
	 * Builds the rotation from the quaternion in transform.rotation plus the translation, using
	 * the w²+x²-y²-z² diagonal form rather than 1-2(y²+z²), so a non-unit quaternion also scales
	 * the axes by its squared length.
	 */
	public void setTransform(Transform transform, byte flag) {
		float ww = transform.rotation.w * transform.rotation.w;
		float wx = transform.rotation.w * transform.rotation.x;
		float yw = transform.rotation.y * transform.rotation.w;
		float zw = transform.rotation.z * transform.rotation.w;
		float xx = transform.rotation.x * transform.rotation.x;
		float yx = transform.rotation.y * transform.rotation.x;
		float zx = transform.rotation.z * transform.rotation.x;
		float yy = transform.rotation.y * transform.rotation.y;
		float zy = transform.rotation.z * transform.rotation.y;
		float zz = transform.rotation.z * transform.rotation.z;
		// Worked case: a 90-degree turn about Z has w = z = 0.7071, giving m0 = 0, m1 = 1, m4 =
		// -1, m5 = 0 and m10 = 1, so the X axis maps onto Y.
		m0 = ww + xx - zz - yy;
		m1 = zw + yx + zw + yx;
		m2 = zx - yw - yw + zx;
		m4 = yx - zw - zw + yx;
		m5 = ww + yy - xx - zz;
		m6 = zy + zy + wx + wx;
		m8 = zx + zx + yw + yw;
		m9 = zy - wx - wx + zy;
		m10 = ww + zz - yy - xx;
		m11 = 0.0f;
		m7 = 0.0f;
		m3 = 0.0f;
		// Translation goes into m12..m14, and m3, m7, m11 and m15 are reset above and below, so
		// the result is always affine.
		m12 = transform.translation.x;
		m13 = transform.translation.y;
		m14 = transform.translation.z;
		m15 = 1.0f;
	}

	/**
	 * Loads the transform through setTransform.
	 */
	public void setTransformVia(Transform transform) {
		setTransform(transform, (byte) -27);
	}

	/**
	 * Same quaternion-plus-translation construction as setTransform, with the sums grouped
	 * differently; every field is overwritten.
	 */
	public void setTransformFast(Transform transform) {
		float ww = transform.rotation.w * transform.rotation.w;
		float xw = transform.rotation.x * transform.rotation.w;
		float yw = transform.rotation.y * transform.rotation.w;
		float zw = transform.rotation.z * transform.rotation.w;
		float xx = transform.rotation.x * transform.rotation.x;
		float xy = transform.rotation.x * transform.rotation.y;
		float zx = transform.rotation.z * transform.rotation.x;
		float yy = transform.rotation.y * transform.rotation.y;
		float yz = transform.rotation.y * transform.rotation.z;
		float zz = transform.rotation.z * transform.rotation.z;
		m0 = ww + xx - zz - yy;
		m1 = zw + (xy + (zw + xy));
		m2 = zx - yw - yw + zx;
		m4 = xy + (xy - zw - zw);
		m5 = ww + yy - xx - zz;
		m6 = yz + (yz + xw) + xw;
		m8 = zx + (yw + zx) + yw;
		m9 = yz + (yz - xw - xw);
		m10 = ww + zz - yy - xx;
		m11 = 0.0f;
		m7 = 0.0f;
		m3 = 0.0f;
		m12 = transform.translation.x;
		m13 = transform.translation.y;
		m14 = transform.translation.z;
		m15 = 1.0f;
	}

	/**
	 * Same construction as setTransformFast; every field is overwritten.
	 */
	public void setTransformRaw(Transform transform) {
		float ww = transform.rotation.w * transform.rotation.w;
		float xw = transform.rotation.x * transform.rotation.w;
		float yw = transform.rotation.y * transform.rotation.w;
		float zw = transform.rotation.z * transform.rotation.w;
		float xx = transform.rotation.x * transform.rotation.x;
		float xy = transform.rotation.x * transform.rotation.y;
		float zx = transform.rotation.z * transform.rotation.x;
		float yy = transform.rotation.y * transform.rotation.y;
		float yz = transform.rotation.y * transform.rotation.z;
		float zz = transform.rotation.z * transform.rotation.z;
		m0 = ww + xx - zz - yy;
		m1 = zw + (xy + (zw + xy));
		m2 = zx - yw - yw + zx;
		m4 = xy + (xy - zw - zw);
		m5 = ww + yy - xx - zz;
		m6 = yz + (yz + xw) + xw;
		m8 = zx + (yw + zx) + yw;
		m9 = yz + (yz - xw - xw);
		m10 = ww + zz - yy - xx;
		m11 = 0.0f;
		m7 = 0.0f;
		m3 = 0.0f;
		m12 = transform.translation.x;
		m13 = transform.translation.y;
		m14 = transform.translation.z;
		m15 = 1.0f;
	}

	/**
	 * Same construction as setTransformFast; every field is overwritten.
	 */
	public void applyTransform(Transform transform) {
		float ww = transform.rotation.w * transform.rotation.w;
		float xw = transform.rotation.x * transform.rotation.w;
		float yw = transform.rotation.y * transform.rotation.w;
		float zw = transform.rotation.z * transform.rotation.w;
		float xx = transform.rotation.x * transform.rotation.x;
		float xy = transform.rotation.x * transform.rotation.y;
		float zx = transform.rotation.z * transform.rotation.x;
		float yy = transform.rotation.y * transform.rotation.y;
		float yz = transform.rotation.y * transform.rotation.z;
		float zz = transform.rotation.z * transform.rotation.z;
		m0 = ww + xx - zz - yy;
		m1 = zw + (xy + (zw + xy));
		m2 = zx - yw - yw + zx;
		m4 = xy + (xy - zw - zw);
		m5 = ww + yy - xx - zz;
		m6 = yz + (yz + xw) + xw;
		m8 = zx + (yw + zx) + yw;
		m9 = yz + (yz - xw - xw);
		m10 = ww + zz - yy - xx;
		m11 = 0.0f;
		m7 = 0.0f;
		m3 = 0.0f;
		m12 = transform.translation.x;
		m13 = transform.translation.y;
		m14 = transform.translation.z;
		m15 = 1.0f;
	}

	/**
	 * Same construction as setTransformFast; every field is overwritten.
	 */
	public void loadTransform(Transform transform) {
		float ww = transform.rotation.w * transform.rotation.w;
		float xw = transform.rotation.x * transform.rotation.w;
		float yw = transform.rotation.y * transform.rotation.w;
		float zw = transform.rotation.z * transform.rotation.w;
		float xx = transform.rotation.x * transform.rotation.x;
		float xy = transform.rotation.x * transform.rotation.y;
		float zx = transform.rotation.z * transform.rotation.x;
		float yy = transform.rotation.y * transform.rotation.y;
		float yz = transform.rotation.y * transform.rotation.z;
		float zz = transform.rotation.z * transform.rotation.z;
		m0 = ww + xx - zz - yy;
		m1 = zw + (xy + (zw + xy));
		m2 = zx - yw - yw + zx;
		m4 = xy + (xy - zw - zw);
		m5 = ww + yy - xx - zz;
		m6 = yz + (yz + xw) + xw;
		m8 = zx + (yw + zx) + yw;
		m9 = yz + (yz - xw - xw);
		m10 = ww + zz - yy - xx;
		m11 = 0.0f;
		m7 = 0.0f;
		m3 = 0.0f;
		m12 = transform.translation.x;
		m13 = transform.translation.y;
		m14 = transform.translation.z;
		m15 = 1.0f;
	}

	/**
	 * Writes only the nine rotation fields from the quaternion; m3, m7, m11 and m12..m15 keep
	 * their values, so an existing translation survives.
	 */
	public void setRotationFrom(Rotation rotation, byte flag) {
		try {
			float ww = rotation.w * rotation.w;
			float wx = rotation.w * rotation.x;
			float yw = rotation.y * rotation.w;
			float wz = rotation.w * rotation.z;
			float xx = rotation.x * rotation.x;
			float yx = rotation.y * rotation.x;
			float xz = rotation.x * rotation.z;
			float yy = rotation.y * rotation.y;
			float zy = rotation.z * rotation.y;
			float zz = rotation.z * rotation.z;
			m0 = ww + xx - zz - yy;
			m1 = yx + (yx + wz) + wz;
			m2 = xz + (xz - yw - yw);
			m4 = yx - wz - wz + yx;
			m5 = ww + yy - xx - zz;
			m6 = wx + (wx + zy + zy);
			m8 = yw + (xz + (xz + yw));
			m9 = zy + (zy - wx - wx);
			m10 = ww + zz - yy - xx;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ag(" + ')');
		}
	}

	/**
	 * Sets the rotation part through setRotationFrom.
	 */
	public void setFromRotation(Rotation rotation) {
		setRotationFrom(rotation, (byte) 22);
	}

	/**
	 * Same rotation-only update as setRotationFrom, leaving translation and the fourth column
	 * untouched.
	 */
	public void setRotation(Rotation rotation) {
		float ww = rotation.w * rotation.w;
		float wx = rotation.w * rotation.x;
		float yw = rotation.y * rotation.w;
		float wz = rotation.w * rotation.z;
		float xx = rotation.x * rotation.x;
		float yx = rotation.y * rotation.x;
		float xz = rotation.x * rotation.z;
		float yy = rotation.y * rotation.y;
		float zy = rotation.z * rotation.y;
		float zz = rotation.z * rotation.z;
		m0 = ww + xx - zz - yy;
		m1 = yx + (yx + wz) + wz;
		m2 = xz + (xz - yw - yw);
		m4 = yx - wz - wz + yx;
		m5 = ww + yy - xx - zz;
		m6 = wx + (wx + zy + zy);
		m8 = yw + (xz + (xz + yw));
		m9 = zy + (zy - wx - wx);
		m10 = ww + zz - yy - xx;
	}

	/**
	 * Same rotation-only update as setRotationFrom.
	 */
	public void loadRotation(Rotation rotation) {
		float ww = rotation.w * rotation.w;
		float wx = rotation.w * rotation.x;
		float yw = rotation.y * rotation.w;
		float wz = rotation.w * rotation.z;
		float xx = rotation.x * rotation.x;
		float yx = rotation.y * rotation.x;
		float xz = rotation.x * rotation.z;
		float yy = rotation.y * rotation.y;
		float zy = rotation.z * rotation.y;
		float zz = rotation.z * rotation.z;
		m0 = ww + xx - zz - yy;
		m1 = yx + (yx + wz) + wz;
		m2 = xz + (xz - yw - yw);
		m4 = yx - wz - wz + yx;
		m5 = ww + yy - xx - zz;
		m6 = wx + (wx + zy + zy);
		m8 = yw + (xz + (xz + yw));
		m9 = zy + (zy - wx - wx);
		m10 = ww + zz - yy - xx;
	}

	/**
	 * Multiplies this by other in place through multiplyInPlace.
	 */
	public void multiply(Matrix4 other) {
		multiplyInPlace(this, other, (byte) 103);
	}

	/**
	 * Adds other's sixteen fields to this matrix's fields one by one.
	 */
	public void addInPlace(Matrix4 other, byte flag) {
		m0 += other.m0;
		m1 += other.m1;
		m2 += other.m2;
		m3 += other.m3;
		m4 += other.m4;
		m5 += other.m5;
		m6 += other.m6;
		m7 += other.m7;
		m8 += other.m8;
		m9 += other.m9;
		m10 += other.m10;
		m11 += other.m11;
		m12 += other.m12;
		m13 += other.m13;
		m14 += other.m14;
		m15 += other.m15;
	}

	public void add(Matrix4 other) {
		addInPlace(other, (byte) 0);
	}

	/**
	 * Adds other's elements array into this one's, touching neither matrix's named fields.
	 */
	public void addElements(Matrix4 other) {
		for (int i = 0; i < elements.length; i++) {
			elements[i] += other.elements[i];
		}
	}

	/**
	 * Same element-wise array sum as addElements.
	 */
	public void accumulateElements(Matrix4 other) {
		for (int i = 0; i < elements.length; i++) {
			elements[i] += other.elements[i];
		}
	}

	/**
	 * Same element-wise array sum as addElements.
	 */
	public void sumElements(Matrix4 other) {
		for (int i = 0; i < elements.length; i++) {
			elements[i] += other.elements[i];
		}
	}

	/**
	 * Writes the transformed point into out[0..2], so out needs at least three entries; out[3]
	 * gets the w value only when the array is longer, e.g. 1 for any affine matrix.
	 */
	public void transformPoint(float x, float y, float z, float[] out, byte flag) {
		try {
			out[0] = m12 + (x * m0 + m4 * y + z * m8);
			out[1] = m13 + (m5 * y + x * m1 + m9 * z);
			out[2] = m14 + (m6 * y + x * m2 + z * m10);
			if (out.length > 3) {
				if (flag == 32) {
					throw new IllegalStateException();
				}
				out[3] = x * m3 + m7 * y + z * m11 + m15;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ar(" + ')');
		}
	}

	/**
	 * Transforms the point into out through transformPoint.
	 */
	public void transform(float x, float y, float z, float[] out) {
		transformPoint(x, y, z, out, (byte) -47);
	}

	/**
	 * Same as transformPoint without the wrapping: three coordinates always, w only if out has a
	 * fourth slot.
	 */
	public void transformInto(float x, float y, float z, float[] out) {
		out[0] = m12 + (x * m0 + m4 * y + z * m8);
		out[1] = m13 + (m5 * y + x * m1 + m9 * z);
		out[2] = m14 + (m6 * y + x * m2 + z * m10);
		if (out.length > 3) {
			out[3] = x * m3 + m7 * y + z * m11 + m15;
		}
	}

	/**
	 * Same point transform as transformInto.
	 */
	public void applyTo(float x, float y, float z, float[] out) {
		out[0] = m12 + (x * m0 + m4 * y + z * m8);
		out[1] = m13 + (m5 * y + x * m1 + m9 * z);
		out[2] = m14 + (m6 * y + x * m2 + z * m10);
		if (out.length > 3) {
			out[3] = x * m3 + m7 * y + z * m11 + m15;
		}
	}

	/**
	 * Same point transform as transformInto.
	 */
	public void multiplyPoint(float x, float y, float z, float[] out) {
		out[0] = m12 + (x * m0 + m4 * y + z * m8);
		out[1] = m13 + (m5 * y + x * m1 + m9 * z);
		out[2] = m14 + (m6 * y + x * m2 + z * m10);
		if (out.length > 3) {
			out[3] = x * m3 + m7 * y + z * m11 + m15;
		}
	}

	/**
	 * Transforms the point and divides x, y and z by the resulting w; for an affine matrix w is 1,
	 * so this reduces to transformPoint.
	 */
	public Vector3 projectPoint(float x, float y, float z, short flag) {
		try {
			// If the w sum is zero the factor is infinite and the coordinates become infinities or
			// NaN; no exception is raised.
			float inv = 1.0f / (m3 * x + m7 * y + z * m11 + m15);
			return Vectors.obtain((m12 + (m4 * y + x * m0 + m8 * z)) * inv, inv * (z * m9 + (m5 * y + x * m1) + m13),
					inv * (m10 * z + (x * m2 + y * m6) + m14), 942129849);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.an(" + ')');
		}
	}

	public static Vector3 projectPointStatic(Matrix4 matrix, float x, float y, float z) {
		if (matrix == null) {
			matrix.recycle();
		}
		// Same perspective divide as projectPoint, applied to the given matrix.
		float inv = 1.0f / (matrix.m3 * x + matrix.m7 * y + z * matrix.m11 + matrix.m15);
		return Vectors.obtain((matrix.m12 + (matrix.m4 * y + x * matrix.m0 + matrix.m8 * z)) * inv,
				inv * (z * matrix.m9 + (matrix.m5 * y + x * matrix.m1) + matrix.m13),
				inv * (matrix.m10 * z + (x * matrix.m2 + y * matrix.m6) + matrix.m14), 1496869165);
	}

	/**
	 * Same projection as projectPoint; the result comes from Vectors.obtain, the same source
	 * updateOrientation uses for vectors it later releases.
	 */
	public Vector3 project(float x, float y, float z) {
		float inv = 1.0f / (m3 * x + m7 * y + z * m11 + m15);
		return Vectors.obtain((m12 + (m4 * y + x * m0 + m8 * z)) * inv, inv * (z * m9 + (m5 * y + x * m1) + m13),
				inv * (m10 * z + (x * m2 + y * m6) + m14), 1383455402);
	}

	// Turns the actor towards its interaction target or facing direction and picks a turn animation.
	static final void updateOrientation(WorldView view, Actor actor, int cycle, int check) {
		// The before hook runs outside the try block, so its own exceptions propagate unwrapped.
		Actor.beforeOrientationUpdate(view, actor, cycle);
		try {
			// Targeting work happens only while the actor has an interaction index other than -1.
			if (-1 != 1522989067 * actor.interactingIndex) {
				if (check <= -2105448726) {
					Actor.afterOrientationUpdate(view, actor, cycle);
					return;
				}
				int playerOffset = 65536;
				Actor target;
				WorldView targetView;
				// Indices below 65536 name NPCs looked up in the NPC table of their view; indices
				// from 65536 upward are player indices after subtracting 65536, so 65541 looks up
				// player 5.
				if (1522989067 * actor.interactingIndex < playerOffset) {
					targetView = NpcViews.find(actor.interactingIndex * 1522989067, client.rootView, (byte) -93);
					target = (Actor) NodeTable.lookup(targetView.npcs, actor.interactingIndex * 1522989067);
				} else {
					int index = 1522989067 * actor.interactingIndex - playerOffset;
					targetView = PlayerViews.find(index, client.rootView, -424841541);
					target = (Actor) NodeTable.lookup(targetView.players, index);
				}
				if (null != target) {
					if (check <= -2105448726) {
						throw new IllegalStateException();
					}
					Vector3 from = Vectors.obtain(actor.x * -57431313, 0.0F, -1226890569 * actor.y, 1330122408);
					Vector3 to;
					// When actor and target live in different views, the target's position is
					// converted into the actor's frame before the angle is taken.
					if (view.id * 1556374901 != 1556374901 * targetView.id) {
						// A view id of -1 marks the root view: a target in a world entity is
						// mapped to world coordinates, and a root-view target is mapped into the
						// actor's entity frame.
						if (-1 == view.id * 1556374901) {
							to = SceneState.current.worldEntities.get(targetView.id * 1556374901)
									.localToWorld(target.x * -57431313, target.y * -1226890569, -954271578);
						} else if (-1 == 1556374901 * targetView.id) {
							if (check <= -2105448726) {
								throw new IllegalStateException();
							}
							to = SceneState.current.worldEntities.get(1556374901 * view.id)
									.worldToLocal(target.x * -57431313, -1226890569 * target.y, (byte) 1);
						} else {
							// When both sit in different world entities, the target goes local to
							// world through its own entity, then world to local through the
							// actor's entity.
							WorldEntity targetEntity = SceneState.current.worldEntities.get(1556374901 * targetView.id);
							WorldEntity ownEntity = SceneState.current.worldEntities.get(1556374901 * view.id);
							Vector3 world = targetEntity.localToWorld(target.x * -57431313, target.y * -1226890569, -1295849182);
							to = ownEntity.worldToLocal((int) world.x, (int) world.z, (byte) 1);
							// The intermediate world vector is released as soon as it has been
							// converted.
							world.release(-2128871023);
						}
					} else {
						to = Vectors.obtain(target.x * -57431313, 0.0F, target.y * -1226890569, 1701032794);
					}
					// Differences are truncated to int, so offsets under one unit in both axes
					// count as zero.
					int dx = (int) (from.x - to.x);
					int dz = (int) (from.z - to.z);
					// When both dx and dz are zero the target sits on the actor's tile, so
					// targetOrientation keeps its old value instead of taking an undefined angle.
					if (0 == dx) {
						if (check <= -2105448726) {
							throw new IllegalStateException();
						}
						if (dz != 0) {
							if (check <= -2105448726) {
								throw new IllegalStateException();
							}
							actor.targetOrientation = Angles.fromDelta(dx, dz, 1183060743) * 1288584319;
						}
					} else {
						actor.targetOrientation = Angles.fromDelta(dx, dz, 1183060743) * 1288584319;
					}
					from.release(-2033895906);
					to.release(-1536004231);
				} else if (actor.resetTargetWhenIdle) {
					if (check <= -2105448726) {
						throw new IllegalStateException();
					}
					actor.interactingIndex = -1996346275;
					actor.clearInteraction(-1);
					actor.resetTargetWhenIdle = false;
				}
			}
			facing: {
				// An actor with a pending path and a non-positive move delay skips the
				// fixed-facing step.
				if (actor.pathLength * -859513317 != 0) {
					if (actor.moveDelay * 1659515619 <= 0) {
						break facing;
					}
					if (check <= -2105448726) {
						throw new IllegalStateException();
					}
				}
				// A faceDirection of -1 means none, leaving the target orientation as set above.
				int direction = -1;
				if (actor.faceDirection * 557661907 != -1) {
					if (check <= -2105448726) {
						throw new IllegalStateException();
					}
					direction = actor.faceDirection * 557661907;
				}
				if (-1 != direction) {
					if (check <= -2105448726) {
						throw new IllegalStateException();
					}
					actor.targetOrientation = direction * 1288584319;
					// With instantTurn the orientation snaps straight to the new target, so the
					// turning step below finds nothing to do.
					if (actor.instantTurn) {
						actor.orientation = 251124577 * actor.targetOrientation;
					}
				}
				Actor.updateFacing(actor, (byte) 115);
			}
			// Orientation is a 2048-step circle: the difference is masked to 0..2047, e.g. target
			// 100 and current 2000 gives (100 - 2000) & 2047 = 148.
			int delta = -1312455809 * actor.targetOrientation - -1517311265 * actor.orientation & 0x7ff;
			if (delta != 0) {
				if (check <= -2105448726) {
					Actor.afterOrientationUpdate(view, actor, cycle);
					return;
				}
				actor.turnTicks += 1078310357;
				int turnDirection;
				// Above 1024 the shorter way round is the negative direction, so 148 turns
				// positively and 1900 turns negatively.
				if (delta > 1024) {
					if (check <= -2105448726) {
						Actor.afterOrientationUpdate(view, actor, cycle);
						return;
					}
					turnDirection = -1;
				} else {
					turnDirection = 1;
				}
				// Steps the orientation by one turnSpeed in the chosen direction.
				actor.orientation += -663842529 * (actor.turnSpeed * 2067373969 * turnDirection);
				int stillTurning = 1;
				// Snaps to the target when the remaining gap in either direction is under one
				// step: with turnSpeed 32, a delta of 20 or 2040 snaps, while 500 keeps turning.
				if (delta >= 2067373969 * actor.turnSpeed) {
					if (check <= -2105448726) {
						throw new IllegalStateException();
					}
					if (delta > 2048 - 2067373969 * actor.turnSpeed) {
						if (check <= -2105448726) {
							Actor.afterOrientationUpdate(view, actor, cycle);
							return;
						}
						actor.orientation = 251124577 * actor.targetOrientation;
						stillTurning = 0;
					}
				} else {
					actor.orientation = 251124577 * actor.targetOrientation;
					stillTurning = 0;
				}
				animation: {
					// Turn animations replace only the idle animation and only for actors with a
					// positive turnSpeed.
					if (2067373969 * actor.turnSpeed > 0 && actor.currentAnimation((byte) 0) == actor.idleAnimation * -1804262973) {
						// A turn that has just finished within 25 ticks keeps the current
						// animation.
						if (-1790583939 * actor.turnTicks <= 25) {
							if (check <= -2105448726) {
								throw new IllegalStateException();
							}
							if (stillTurning == 0) {
								break animation;
							}
							if (check <= -2105448726) {
								throw new IllegalStateException();
							}
						}
						// A negative turn uses the left-turn animation if one exists, a positive
						// turn uses the right-turn animation if one exists, and any remaining case
						// falls back to the walk animation.
						if (turnDirection == -1 && -1 != 908047871 * actor.turnLeftAnimation) {
							if (check <= -2105448726) {
								throw new IllegalStateException();
							}
							actor.setMovementAnimation(908047871 * actor.turnLeftAnimation, -87198743);
						} else if (turnDirection == 1) {
							if (check <= -2105448726) {
								Actor.afterOrientationUpdate(view, actor, cycle);
								return;
							}
							if (actor.turnRightAnimation * 266557333 != -1) {
								if (check <= -2105448726) {
									Actor.afterOrientationUpdate(view, actor, cycle);
									return;
								}
								actor.setMovementAnimation(actor.turnRightAnimation * 266557333, -1513697033);
							} else {
								actor.setMovementAnimation(actor.walkAnimation * -355125629, 427811900);
							}
						} else {
							actor.setMovementAnimation(actor.walkAnimation * -355125629, 427811900);
						}
					}
				}
				// Wraps the stepped orientation back into 0..2047.
				actor.orientation = -663842529 * (actor.orientation * -1517311265 & 0x7ff);
			} else {
				// Once facing the target, a pending resetTargetWhenIdle drops the interaction and
				// the turn counter restarts from zero.
				if (actor.resetTargetWhenIdle) {
					actor.interactingIndex = -1996346275;
					actor.clearInteraction(-1);
					actor.resetTargetWhenIdle = false;
				}
				actor.turnTicks = 0;
			}
			// Motion is updated after orientation so that it sees the final heading for this call.
			ActorMotion.update(view, actor, (byte) -112);
			Actor.afterOrientationUpdate(view, actor, cycle);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.hw(" + ')');
		}
	}

	/**
	 * Sets all sixteen fields to 0; the elements array is untouched.
	 */
	public void zeroOut() {
		m0 = 0.0f;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		m5 = 0.0f;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		m10 = 0.0f;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		m15 = 0.0f;
	}

	/**
	 * Same field reset as zeroOut.
	 */
	public void clear() {
		m0 = 0.0f;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		m5 = 0.0f;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		m10 = 0.0f;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		m15 = 0.0f;
	}

	/**
	 * Zeroes the fields through zeroInto.
	 */
	public void zero() {
		zeroInto(this, -581060039);
	}

	public static void zeroInto(Matrix4 matrix, int flag) {
		if (matrix == null) {
			matrix.zeroAll(flag);
			return;
		}
		try {
			// Sets all sixteen fields of matrix to 0.
			matrix.m0 = 0.0f;
			matrix.m1 = 0.0f;
			matrix.m2 = 0.0f;
			matrix.m3 = 0.0f;
			matrix.m4 = 0.0f;
			matrix.m5 = 0.0f;
			matrix.m6 = 0.0f;
			matrix.m7 = 0.0f;
			matrix.m8 = 0.0f;
			matrix.m9 = 0.0f;
			matrix.m10 = 0.0f;
			matrix.m11 = 0.0f;
			matrix.m12 = 0.0f;
			matrix.m13 = 0.0f;
			matrix.m14 = 0.0f;
			matrix.m15 = 0.0f;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ay(" + ')');
		}
	}

	/**
	 * Uniform scale through setScale: setUniformScale(3) gives diagonal (3, 3, 3, 1).
	 */
	public void setUniformScale(float s, int flag) {
		try {
			setScale(s, s, s, 453850818);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.as(" + ')');
		}
	}

	/**
	 * Uniform scale through setScale.
	 */
	public void scale(float s) {
		setScale(s, s, s, -1625822648);
	}

	/**
	 * Resets to identity before writing the diagonal, so any rotation or translation is discarded
	 * and m15 ends as 1; the parameters shadow the fields, hence the explicit this.
	 */
	public void setScale(float m0, float m5, float m10, int flag) {
		try {
			toIdentity(1582574616);
			this.m0 = m0;
			this.m5 = m5;
			this.m10 = m10;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.aw(" + ')');
		}
	}

	/**
	 * Per-axis scale through setScale.
	 */
	public void setScaleXyz(float x, float y, float z) {
		setScale(x, y, z, 453850818);
	}

	/**
	 * Same identity-then-scale construction as setScale.
	 */
	public void setScaleAxes(float m0, float m5, float m10) {
		toIdentity(800279649);
		this.m0 = m0;
		this.m5 = m5;
		this.m10 = m10;
	}

	/**
	 * Same identity-then-scale construction as setScale.
	 */
	public void setScaleValues(float m0, float m5, float m10) {
		toIdentity(51748859);
		this.m0 = m0;
		this.m5 = m5;
		this.m10 = m10;
	}

	public static void setScaleOf(Matrix4 matrix, float x, float y, float z) {
		if (matrix == null) {
			matrix.setScaleXyz(x, x, x);
		}
		// Identity first, then the three scale factors on the diagonal, as in setScale.
		matrix.toIdentity(-320328496);
		matrix.m0 = x;
		matrix.m5 = y;
		matrix.m10 = z;
	}

	/**
	 * Sets every field, putting the four arguments on the diagonal; unlike setScale it also sets
	 * m15, so setDiagonal(2, 3, 4, 0.5) yields w = 0.5 for any point.
	 */
	public void setDiagonal(float m0, float m5, float m10, float m15) {
		this.m0 = m0;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		this.m5 = m5;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		this.m10 = m10;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		this.m15 = m15;
	}

	/**
	 * Same full diagonal assignment as setDiagonal.
	 */
	public void loadDiagonal(float m0, float m5, float m10, float m15) {
		this.m0 = m0;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		this.m5 = m5;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		this.m10 = m10;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		this.m15 = m15;
	}

	/**
	 * Same full diagonal assignment as setDiagonal, with exception wrapping.
	 */
	public void setDiagonalChecked(float m0, float m5, float m10, float m15, int flag) {
		try {
			this.m0 = m0;
			m1 = 0.0f;
			m2 = 0.0f;
			m3 = 0.0f;
			m4 = 0.0f;
			this.m5 = m5;
			m6 = 0.0f;
			m7 = 0.0f;
			m8 = 0.0f;
			m9 = 0.0f;
			this.m10 = m10;
			m11 = 0.0f;
			m12 = 0.0f;
			m13 = 0.0f;
			m14 = 0.0f;
			this.m15 = m15;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.az(" + ')');
		}
	}

	/**
	 * Sets the diagonal through setDiagonalChecked.
	 */
	public void setDiagonalValues(float m0, float m5, float m10, float m15) {
		setDiagonalChecked(m0, m5, m10, m15, -1857368115);
	}

	public static void setDiagonalOf(Matrix4 matrix, float m0, float m5, float m10, float m15) {
		if (matrix == null) {
			matrix.format();
		}
		// Same full diagonal assignment as setDiagonal, applied to matrix.
		matrix.m0 = m0;
		matrix.m1 = 0.0f;
		matrix.m2 = 0.0f;
		matrix.m3 = 0.0f;
		matrix.m4 = 0.0f;
		matrix.m5 = m5;
		matrix.m6 = 0.0f;
		matrix.m7 = 0.0f;
		matrix.m8 = 0.0f;
		matrix.m9 = 0.0f;
		matrix.m10 = m10;
		matrix.m11 = 0.0f;
		matrix.m12 = 0.0f;
		matrix.m13 = 0.0f;
		matrix.m14 = 0.0f;
		matrix.m15 = m15;
	}

	public void zeroAll(int flag) {
		try {
			m9 = 0.0f;
			m15 = 0.0f;
			m12 = 0.0f;
			m3 = 0.0f;
			m4 = 0.0f;
			m0 = 0.0f;
			m0 = 0.0f;
			m6 = 0.0f;
			m3 = 0.0f;
			m1 = 0.0f;
			m8 = 0.0f;
			m6 = 0.0f;
			m8 = 0.0f;
			m13 = 0.0f;
			m12 = 0.0f;
			m9 = 0.0f;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ay(" + ')');
		}
	}

	/**
	 * Writes identity into all sixteen fields; the elements array is untouched.
	 */
	public void resetToIdentity() {
		m0 = 1.0f;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		m5 = 1.0f;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		m10 = 1.0f;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		m15 = 1.0f;
	}

	/**
	 * Resets the fields to identity through toIdentity.
	 */
	public void reset() {
		toIdentity(1755837103);
	}

	/**
	 * Same identity assignment as resetToIdentity.
	 */
	public void setIdentity() {
		m0 = 1.0f;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		m5 = 1.0f;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		m10 = 1.0f;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		m15 = 1.0f;
	}

	/**
	 * Same identity assignment as resetToIdentity.
	 */
	public void makeIdentity() {
		m0 = 1.0f;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		m5 = 1.0f;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		m10 = 1.0f;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		m15 = 1.0f;
	}

	/**
	 * Identity assignment used by the pool and by setScale; it touches only the fields.
	 */
	public void toIdentity(int flag) {
		try {
			m0 = 1.0f;
			m1 = 0.0f;
			m2 = 0.0f;
			m3 = 0.0f;
			m4 = 0.0f;
			m5 = 1.0f;
			m6 = 0.0f;
			m7 = 0.0f;
			m8 = 0.0f;
			m9 = 0.0f;
			m10 = 1.0f;
			m11 = 0.0f;
			m12 = 0.0f;
			m13 = 0.0f;
			m14 = 0.0f;
			m15 = 1.0f;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ad(" + ')');
		}
	}

	public static void setIdentityOf(Matrix4 matrix) {
		if (matrix == null) {
			matrix.reset();
		}
		// Writes identity into matrix's fields.
		matrix.m0 = 1.0f;
		matrix.m1 = 0.0f;
		matrix.m2 = 0.0f;
		matrix.m3 = 0.0f;
		matrix.m4 = 0.0f;
		matrix.m5 = 1.0f;
		matrix.m6 = 0.0f;
		matrix.m7 = 0.0f;
		matrix.m8 = 0.0f;
		matrix.m9 = 0.0f;
		matrix.m10 = 1.0f;
		matrix.m11 = 0.0f;
		matrix.m12 = 0.0f;
		matrix.m13 = 0.0f;
		matrix.m14 = 0.0f;
		matrix.m15 = 1.0f;
	}

	/**
	 * Same field reset as zeroOut.
	 */
	public void setZero() {
		m0 = 0.0f;
		m1 = 0.0f;
		m2 = 0.0f;
		m3 = 0.0f;
		m4 = 0.0f;
		m5 = 0.0f;
		m6 = 0.0f;
		m7 = 0.0f;
		m8 = 0.0f;
		m9 = 0.0f;
		m10 = 0.0f;
		m11 = 0.0f;
		m12 = 0.0f;
		m13 = 0.0f;
		m14 = 0.0f;
		m15 = 0.0f;
	}

	/**
	 * Copies source's sixteen fields; the elements arrays are left alone, and copying from itself
	 * changes nothing.
	 */
	public void copyFrom(Matrix4 source, int flag) {
		m0 = source.m0;
		m1 = source.m1;
		m2 = source.m2;
		m3 = source.m3;
		m4 = source.m4;
		m5 = source.m5;
		m6 = source.m6;
		m7 = source.m7;
		m8 = source.m8;
		m9 = source.m9;
		m10 = source.m10;
		m11 = source.m11;
		m12 = source.m12;
		m13 = source.m13;
		m14 = source.m14;
		m15 = source.m15;
	}

	/**
	 * Copies source's fields through copyFrom.
	 */
	public void setFrom(Matrix4 source) {
		copyFrom(source, -30226411);
	}

	/**
	 * Copies source's elements array into this one's; source's array must hold at least 16
	 * entries.
	 */
	public void copyElements(Matrix4 source) {
		System.arraycopy(source.elements, 0, elements, 0, 16);
	}

	/**
	 * Same array copy as copyElements.
	 */
	public void copyElementsFrom(Matrix4 source) {
		System.arraycopy(source.elements, 0, elements, 0, 16);
	}

	/**
	 * Same array copy as copyElements.
	 */
	public void setElements(Matrix4 source) {
		System.arraycopy(source.elements, 0, elements, 0, 16);
	}

	/**
	 * Same array copy as copyElements.
	 */
	public void loadElements(Matrix4 source) {
		System.arraycopy(source.elements, 0, elements, 0, 16);
	}

	/**
	 * Copies source's elements array into target's.
	 */
	public static void copyElementsOf(Matrix4 target, Matrix4 source) {
		System.arraycopy(source.elements, 0, target.elements, 0, 16);
	}

	/**
	 * Writes the fields m0..m15 to out[0..15], the order the raw branch of readFromStream reads
	 * them back in; out needs at least 16 entries.
	 */
	public void writeTo(float[] out) {
		out[0] = m0;
		out[1] = m1;
		out[2] = m2;
		out[3] = m3;
		out[4] = m4;
		out[5] = m5;
		out[6] = m6;
		out[7] = m7;
		out[8] = m8;
		out[9] = m9;
		out[10] = m10;
		out[11] = m11;
		out[12] = m12;
		out[13] = m13;
		out[14] = m14;
		out[15] = m15;
	}

	/**
	 * Returns three radians taken from the rotation fields, with index 1 coming from -asin(m2) and
	 * the other two from atan2 of pairs scaled by its cosine.
	 */
	float[] eulerAngles(int flag) {
		try {
			float[] result = new float[3];
			// Only while m2 lies strictly between -0.999 and 0.999 is the cosine large enough to
			// divide by; identity has m2 = 0 and gives all three angles as 0.
			if (m2 < 0.999) {
				if (flag != 1895532594) {
					throw new IllegalStateException();
				}
				if (m2 > -0.999) {
					if (flag != 1895532594) {
						throw new IllegalStateException();
					}
					result[1] = (float) -Math.asin(m2);
					double cos = Math.cos(result[1]);
					result[0] = (float) Math.atan2(m6 / cos, m10 / cos);
					result[2] = (float) Math.atan2(m1 / cos, m0 / cos);
					return result;
				}
			}
			// At or beyond ±0.999 the first angle is fixed at 0, index 1 becomes atan2(m2, 0),
			// which is ±π/2, and the last angle takes the remaining rotation from m9 and m5.
			result[0] = 0.0f;
			result[1] = (float) Math.atan2(m2, 0.0);
			result[2] = (float) Math.atan2(-m9, m5);
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.af(" + ')');
		}
	}

	/**
	 * Returns three radians with the first taken as -asin(m6); when the cosine of that angle is
	 * too small, the second is taken from m1 and m0 with its sign chosen by m6, and the third is
	 * 0.
	 */
	public float[] rotationAngles(byte flag) {
		try {
			float[] result = new float[3];
			result[0] = (float) -Math.asin(m6);
			// Below 0.005 the two atan2 pairs would be near 0/0; if m6 lies outside [-1, 1], asin
			// gives NaN, this comparison is false and the fallback branch runs.
			if (Math.abs(Math.cos(result[0])) > 0.005) {
				result[1] = (float) Math.atan2(m2, m10);
				result[2] = (float) Math.atan2(m4, m5);
			} else if (m6 < 0.0f) {
				if (flag >= 10) {
					throw new IllegalStateException();
				}
				result[1] = (float) Math.atan2(m1, m0);
				result[2] = 0.0f;
			} else {
				result[1] = (float) -Math.atan2(m1, m0);
				result[2] = 0.0f;
			}
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.ao(" + ')');
		}
	}

	/**
	 * Same computation as rotationAngles, without the wrapping.
	 */
	public float[] toEulerAngles() {
		float[] result = new float[3];
		result[0] = (float) -Math.asin(m6);
		if (Math.abs(Math.cos(result[0])) > 0.005) {
			result[1] = (float) Math.atan2(m2, m10);
			result[2] = (float) Math.atan2(m4, m5);
		} else {
			if (m6 < 0.0f) {
				result[1] = (float) Math.atan2(m1, m0);
			} else {
				result[1] = (float) -Math.atan2(m1, m0);
			}
			result[2] = 0.0f;
		}
		return result;
	}

	/**
	 * Same angles as eulerAngles, using a single range test on m2.
	 */
	float[] eulerAnglesFromMatrix() {
		float[] result = new float[3];
		if (m2 < 0.999 && m2 > -0.999) {
			result[1] = (float) -Math.asin(m2);
			double cos = Math.cos(result[1]);
			result[0] = (float) Math.atan2(m6 / cos, m10 / cos);
			result[2] = (float) Math.atan2(m1 / cos, m0 / cos);
		} else {
			result[0] = 0.0f;
			result[1] = (float) Math.atan2(m2, 0.0);
			result[2] = (float) Math.atan2(-m9, m5);
		}
		return result;
	}

	/**
	 * Same angles as eulerAnglesFromMatrix.
	 */
	float[] eulerAnglesAlt() {
		float[] result = new float[3];
		if (m2 < 0.999 && m2 > -0.999) {
			result[1] = (float) -Math.asin(m2);
			double cos = Math.cos(result[1]);
			result[0] = (float) Math.atan2(m6 / cos, m10 / cos);
			result[2] = (float) Math.atan2(m1 / cos, m0 / cos);
		} else {
			result[0] = 0.0f;
			result[1] = (float) Math.atan2(m2, 0.0);
			result[2] = (float) Math.atan2(-m9, m5);
		}
		return result;
	}

	/**
	 * Returns Vector3.length of each axis vector (m0..m2), (m4..m6), (m8..m10); after setScale(2,
	 * 3, 4) those vectors are (2, 0, 0), (0, 3, 0) and (0, 0, 4).
	 */
	public float[] axisScales(int flag) {
		try {
			float[] result = new float[3];
			Vector3 ax = new Vector3(m0, m1, m2);
			Vector3 ay = new Vector3(m4, m5, m6);
			Vector3 az = new Vector3(m8, m9, m10);
			result[0] = ax.length(-1934652096);
			result[1] = ay.length(2135023918);
			result[2] = az.length(-116619204);
			return result;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.am(" + ')');
		}
	}

	/**
	 * Same axis lengths as axisScales.
	 */
	public float[] scaleVector() {
		float[] result = new float[3];
		Vector3 ax = new Vector3(m0, m1, m2);
		Vector3 ay = new Vector3(m4, m5, m6);
		Vector3 az = new Vector3(m8, m9, m10);
		result[0] = ax.length(-2062049594);
		result[1] = ay.length(530849687);
		result[2] = az.length(-1800629647);
		return result;
	}

	/**
	 * Same axis lengths as axisScales.
	 */
	public float[] extractScale() {
		float[] result = new float[3];
		Vector3 ax = new Vector3(m0, m1, m2);
		Vector3 ay = new Vector3(m4, m5, m6);
		Vector3 az = new Vector3(m8, m9, m10);
		result[0] = ax.length(527305698);
		result[1] = ay.length(1392978414);
		result[2] = az.length(-25382325);
		return result;
	}

	/**
	 * Prints the elements array, not the fields, as four tab-separated lines of four values,
	 * ending each line with a newline.
	 */
	public String format() {
		StringBuilder builder = new StringBuilder();
		rotationAngles((byte) -118);
		eulerAngles(1895532594);
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				if (column > 0) {
					builder.append("\t");
				}
				// Element column + 4*row prints elements[0..3] on the first line, so the layout
				// follows array order.
				float value = elements[column + 4 * row];
				// Values this close to zero are printed as zero.
				if (Math.sqrt(value * value) < EPSILON) {
					value = 0.0f;
				}
				builder.append(value);
			}
			builder.append("\n");
		}
		return builder.toString();
	}

	/**
	 * Same output as format.
	 */
	public String toMatrixString() {
		StringBuilder builder = new StringBuilder();
		rotationAngles((byte) -109);
		eulerAngles(1895532594);
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				if (column > 0) {
					builder.append("\t");
				}
				float value = elements[column + 4 * row];
				if (Math.sqrt(value * value) < EPSILON) {
					value = 0.0f;
				}
				builder.append(value);
			}
			builder.append("\n");
		}
		return builder.toString();
	}

	/**
	 * Same output as format, for the given matrix's elements array.
	 */
	public static String formatOf(Matrix4 matrix) {
		if (matrix == null) {
			matrix.invert();
		}
		StringBuilder builder = new StringBuilder();
		matrix.rotationAngles((byte) 4);
		matrix.eulerAngles(1895532594);
		for (int row = 0; row < 4; row++) {
			for (int column = 0; column < 4; column++) {
				if (column > 0) {
					builder.append("\t");
				}
				float value = matrix.elements[column + 4 * row];
				if (Math.sqrt(value * value) < EPSILON) {
					value = 0.0f;
				}
				builder.append(value);
			}
			builder.append("\n");
		}
		return builder.toString();
	}

	/**
	 * Hash of the elements array, so it follows elementsEqual rather than equals; an all-zero
	 * array hashes the same across matrices whatever their fields hold.
	 */
	public int elementsHash() {
		return 1 * 31 + Arrays.hashCode(elements);
	}

	/**
	 * Same array hash as elementsHash.
	 */
	public int elementsHashCode() {
		return 1 * 31 + Arrays.hashCode(elements);
	}

	/**
	 * Same array hash as elementsHash.
	 */
	public int arrayHash() {
		return 1 * 31 + Arrays.hashCode(elements);
	}

	public static void blend(LineWrapper line, LineWrapper first, LineWrapper second) {
		if (line == null) {
			line.reset();
		}
		// Calls combine before complete on the same three wrappers; none of the matrix state is
		// involved.
		LineWrapper.combine(line, first, second, 1741707044);
		LineWrapper.complete(line, first, second, (byte) 0);
	}

	/**
	 * Replaces a with the product a×b, reading index 4r+c as row r, column c; with the point
	 * convention of transformX, the product transforms a point by a first and then by b.
	 */
	public static void multiplyInPlace(Matrix4 a, Matrix4 b, byte flag) {
		if (a == null) {
			a.accumulate(a, flag);
			return;
		}
		try {
			// Worked case: a with m12 = 1 (move x by 1) and b = setScale(2, 2, 2) give n12 =
			// a.m12*b.m0 = 2, so a point moved and then doubled ends 2 units along x.
			float n0 = a.m0 * b.m0 + a.m1 * b.m4 + b.m8 * a.m2 + b.m12 * a.m3;
			float n1 = b.m13 * a.m3 + (a.m2 * b.m9 + (a.m0 * b.m1 + a.m1 * b.m5));
			float n2 = b.m10 * a.m2 + (a.m0 * b.m2 + a.m1 * b.m6) + a.m3 * b.m14;
			float n3 = a.m3 * b.m15 + (a.m2 * b.m11 + (b.m3 * a.m0 + b.m7 * a.m1));
			float n4 = b.m12 * a.m7 + (b.m4 * a.m5 + a.m4 * b.m0 + b.m8 * a.m6);
			float n5 = a.m7 * b.m13 + (b.m9 * a.m6 + (a.m5 * b.m5 + a.m4 * b.m1));
			float n6 = b.m14 * a.m7 + (a.m5 * b.m6 + a.m4 * b.m2 + b.m10 * a.m6);
			float n7 = b.m15 * a.m7 + (a.m6 * b.m11 + (b.m7 * a.m5 + b.m3 * a.m4));
			float n8 = a.m11 * b.m12 + (a.m8 * b.m0 + a.m9 * b.m4 + b.m8 * a.m10);
			float n9 = a.m10 * b.m9 + (b.m5 * a.m9 + a.m8 * b.m1) + a.m11 * b.m13;
			float n10 = a.m8 * b.m2 + a.m9 * b.m6 + a.m10 * b.m10 + a.m11 * b.m14;
			float n11 = a.m10 * b.m11 + (b.m7 * a.m9 + b.m3 * a.m8) + b.m15 * a.m11;
			float n12 = a.m15 * b.m12 + (b.m0 * a.m12 + a.m13 * b.m4 + a.m14 * b.m8);
			float n13 = a.m13 * b.m5 + a.m12 * b.m1 + b.m9 * a.m14 + a.m15 * b.m13;
			float n14 = b.m14 * a.m15 + (a.m14 * b.m10 + (b.m6 * a.m13 + a.m12 * b.m2));
			float n15 = a.m13 * b.m7 + a.m12 * b.m3 + b.m11 * a.m14 + a.m15 * b.m15;
			// Results are written only after all sixteen are computed, so the product stays
			// correct even when a and b are the same object, as in multiply(this).
			a.m0 = n0;
			a.m1 = n1;
			a.m2 = n2;
			a.m3 = n3;
			a.m4 = n4;
			a.m5 = n5;
			a.m6 = n6;
			a.m7 = n7;
			a.m8 = n8;
			a.m9 = n9;
			a.m10 = n10;
			a.m11 = n11;
			a.m12 = n12;
			a.m13 = n13;
			a.m14 = n14;
			a.m15 = n15;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "rf.av(" + ')');
		}
	}

	/**
	 * Same product as multiplyInPlace(this, other): this is applied first, then other, and every
	 * result is computed before any field is overwritten.
	 */
	public void multiplyBy(Matrix4 other) {
		float n0 = m0 * other.m0 + m1 * other.m4 + other.m8 * m2 + other.m12 * m3;
		float n1 = other.m13 * m3 + (m2 * other.m9 + (m0 * other.m1 + m1 * other.m5));
		float n2 = other.m10 * m2 + (m0 * other.m2 + m1 * other.m6) + m3 * other.m14;
		float n3 = m3 * other.m15 + (m2 * other.m11 + (other.m3 * m0 + other.m7 * m1));
		float n4 = other.m12 * m7 + (other.m4 * m5 + m4 * other.m0 + other.m8 * m6);
		float n5 = m7 * other.m13 + (other.m9 * m6 + (m5 * other.m5 + m4 * other.m1));
		float n6 = other.m14 * m7 + (m5 * other.m6 + m4 * other.m2 + other.m10 * m6);
		float n7 = other.m15 * m7 + (m6 * other.m11 + (other.m7 * m5 + other.m3 * m4));
		float n8 = m11 * other.m12 + (m8 * other.m0 + m9 * other.m4 + other.m8 * m10);
		float n9 = m10 * other.m9 + (other.m5 * m9 + m8 * other.m1) + m11 * other.m13;
		float n10 = m8 * other.m2 + m9 * other.m6 + m10 * other.m10 + m11 * other.m14;
		float n11 = m10 * other.m11 + (other.m7 * m9 + other.m3 * m8) + other.m15 * m11;
		float n12 = m15 * other.m12 + (other.m0 * m12 + m13 * other.m4 + m14 * other.m8);
		float n13 = m13 * other.m5 + m12 * other.m1 + other.m9 * m14 + m15 * other.m13;
		float n14 = other.m14 * m15 + (m14 * other.m10 + (other.m6 * m13 + m12 * other.m2));
		float n15 = m13 * other.m7 + m12 * other.m3 + other.m11 * m14 + m15 * other.m15;
		m0 = n0;
		m1 = n1;
		m2 = n2;
		m3 = n3;
		m4 = n4;
		m5 = n5;
		m6 = n6;
		m7 = n7;
		m8 = n8;
		m9 = n9;
		m10 = n10;
		m11 = n11;
		m12 = n12;
		m13 = n13;
		m14 = n14;
		m15 = n15;
	}

	public void accumulate(Matrix4 other, byte flag) {
		m14 = m2 + other.m5;
		m8 = m14 + other.m15;
		m15 = m13 + other.m3;
		m0 = m13 + other.m11;
		m11 = m1 + other.m13;
		m7 = m1 + other.m3;
		m15 = m11 + other.m7;
		m5 = m12 + other.m12;
		m12 = m5 + other.m8;
		m6 = m4 + other.m3;
		m3 = m6 + other.m9;
		m13 = m10 + other.m12;
		m3 = m2 + other.m8;
		m4 = m12 + other.m10;
		m1 = m15 + other.m2;
		m2 = m14 + other.m6;
	}

	/**
	 * Lists the sixteen fields only; the elements array does not appear in the text.
	 */
	@Override
	public String toString() {
		return "Mat4{m0=" + m0 + ", m1=" + m1 + ", m2=" + m2 + ", m3=" + m3 + ", m4=" + m4 + ", m5=" + m5 + ", m6=" + m6
				+ ", m7=" + m7 + ", m8=" + m8 + ", m9=" + m9 + ", m10=" + m10 + ", m11=" + m11 + ", m12=" + m12 + ", m13="
				+ m13 + ", m14=" + m14 + ", m15=" + m15 + "}";
	}

	/**
	 * Hashes the sixteen fields, boxed through Objects.hash, so it agrees with equals, including
	 * equal hashes for NaN fields that equals treats as matching.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(m0, m1, m2, m3, m4, m5, m6, m7, m8, m9, m10, m11, m12, m13, m14, m15);
	}

	/**
	 * Compares fields with Float.compare, so NaN equals NaN and 0.0 differs from -0.0, the
	 * opposite of the elementsEqual rules; the class is final, so the getClass test matches
	 * exactly Matrix4.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o != null && getClass() == o.getClass()) {
			Matrix4 other = (Matrix4) o;
			return Float.compare(other.m0, m0) == 0 && Float.compare(other.m1, m1) == 0 && Float.compare(other.m2, m2) == 0
					&& Float.compare(other.m3, m3) == 0 && Float.compare(other.m4, m4) == 0
					&& Float.compare(other.m5, m5) == 0 && Float.compare(other.m6, m6) == 0
					&& Float.compare(other.m7, m7) == 0 && Float.compare(other.m8, m8) == 0
					&& Float.compare(other.m9, m9) == 0 && Float.compare(other.m10, m10) == 0
					&& Float.compare(other.m11, m11) == 0 && Float.compare(other.m12, m12) == 0
					&& Float.compare(other.m13, m13) == 0 && Float.compare(other.m14, m14) == 0
					&& Float.compare(other.m15, m15) == 0;
		}
		return false;
	}

}
