package unnamed;

/**
 * What the running game is called; its files are named after it.
 */
class GameInfo {
	static GameInfo current = new GameInfo("unnamed");
	final String name;

	GameInfo(String name) {
		this.name = name;
	}
}
