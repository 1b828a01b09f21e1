package unnamed;

/**
 * The client's state (10 logged out), printed as it changes.
 */
class GameState {
	static int state;

	static void set(int state, byte flag) {
		GameState.state = state;
		System.out.println("game state " + state);
	}
}
