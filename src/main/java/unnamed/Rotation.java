package unnamed;

/**
 * A rotation as the quaternion (w, x, y, z); a new one turns nothing.
 */
class Rotation {
	float w = 1.0F;
	float x;
	float y;
	float z;
}
