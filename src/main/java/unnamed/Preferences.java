package unnamed;

/**
 * The store of the preferences in force (GlobalSettings.preferences) and their file.
 */
class Preferences {
	static final Preferences store = new Preferences();

	static Preferences instance(byte flag) {
		return store;
	}

	void save(short flag) {
		ClientPreferences.writeSettings();
	}

	void reload(int flag) {
		GlobalSettings.preferences = ClientPreferences.loadSettings();
	}
}
