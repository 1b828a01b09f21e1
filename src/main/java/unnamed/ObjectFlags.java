package unnamed;

class ObjectFlags {
	/**
	 * The object's mask of enabled actions.
	 */
	static int getFlags(SceneObject object, int flag) {
		return object.actionMask;
	}
}
