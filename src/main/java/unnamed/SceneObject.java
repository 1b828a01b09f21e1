package unnamed;

/**
 * An object in an interface component: the script arguments its actions run with (null for none),
 * the access level its actions need (read as accessLevel * -852257533), and the mask of its
 * enabled actions (bit i for action i + 1).
 */
class SceneObject {
	Object[] actionArgs;
	int accessLevel;
	int actionMask;
}
