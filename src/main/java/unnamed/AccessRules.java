package unnamed;

/**
 * The player's access level; an object whose actions need more refuses them.
 */
class AccessRules {
	static int level;

	static boolean canUse(SceneObject object, int flag) {
		return level >= object.accessLevel * -852257533;
	}
}
