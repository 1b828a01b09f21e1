package unnamed;

/**
 * The preferences in force, loaded at start.
 */
class GlobalSettings {
	static ClientPreferences preferences;
}
