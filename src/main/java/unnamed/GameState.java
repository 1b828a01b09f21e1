package unnamed;

/**
 * The client's state (10 logged out), logged as it changes.
 */
class GameState {
	static int state;

	static void set(int state, byte flag) {
		GameState.state = state;
		client.logger.info("game state {}", state);
	}
}
