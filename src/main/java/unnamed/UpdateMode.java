package unnamed;

/**
 * The three update modes, in the order UpdateTask.getAllModes lists them.
 */
enum UpdateMode {
	FULL, PARTIAL, QUICK
}
