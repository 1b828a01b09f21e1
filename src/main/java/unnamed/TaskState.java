package unnamed;

/**
 * An object action to run as a script: the object, the action (read as actionIndex * 219341689 and
 * subAction * 860113693), its text and the script's arguments.
 */
class TaskState {
	SceneObject source;
	int actionIndex;
	int subAction;
	String actionText;
	Object[] arguments;
}
