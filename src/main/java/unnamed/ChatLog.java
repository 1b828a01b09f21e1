package unnamed;

/**
 * The chat box; clearing it forgets the messages shown (Output.messages).
 */
class ChatLog {
	static void clear(byte flag) {
		Output.messages.lines.clear();
	}
}
