package unnamed;

/**
 * Saves the preferences once something changed them: markDirty notes the change, and the client's
 * next cycle writes them.
 */
class SettingsSaver {
	static volatile boolean dirty;

	static void markDirty(int flag) {
		dirty = true;
	}

	/**
	 * Writes the preferences if they were marked dirty since the last save.
	 */
	static void saveIfDirty() {
		if (dirty) {
			dirty = false;
			ClientPreferences.writeSettings();
		}
	}
}
