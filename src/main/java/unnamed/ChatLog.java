package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat lines sent in this session.
 */
class ChatLog {
	static final List<String> lines = new ArrayList<>();

	static void clear(byte flag) {
		lines.clear();
	}
}
