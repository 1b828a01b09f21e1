package unnamed;

/**
 * The menu built from the player's input: ActionQueue's entries.
 */
class InputState {
	void reset(int flag) {
		ActionQueue.entries.clear();
	}
}
