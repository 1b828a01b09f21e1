package unnamed;

/**
 * A piece of text that can be read and replaced. instance is the name the client shows.
 */
class TextSource {
	static TextSource instance;
	String text;

	String getText(byte flag) {
		return text;
	}

	void update(String text) {
		this.text = text;
	}
}
