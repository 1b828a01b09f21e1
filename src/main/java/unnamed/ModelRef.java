package unnamed;

/**
 * The model of a placed object: the object's id and the rotation it was placed at.
 */
class ModelRef {
	final int id;
	final int rotation;

	ModelRef(int id, int rotation) {
		this.id = id;
		this.rotation = rotation;
	}
}
