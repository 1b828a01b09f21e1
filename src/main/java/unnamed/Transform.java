package unnamed;

/**
 * A rotation and a translation, and the depth at which the camera last saw the translated origin
 * (positive in front of it).
 */
class Transform {
	Rotation rotation = new Rotation();
	Vector3 translation = new Vector3(0.0F, 0.0F, 0.0F);
	float depth;
}
