package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages the client shows the player, oldest first; each is also printed.
 */
class Output {
	static final Output messages = new Output();
	final List<String> lines = new ArrayList<>();

	/**
	 * The boolean is false at every call and nothing reads it.
	 */
	void add(String text, boolean flagged, byte flag) {
		lines.add(text);
		System.out.println("message " + text);
	}
}
