package unnamed;

/**
 * What an insertion into a TextBuffer left behind: the index just past the inserted text.
 */
class InsertResult {
	final int caret;

	InsertResult(int caret) {
		this.caret = caret;
	}

	int caretIndex(byte flag) {
		return caret;
	}
}
