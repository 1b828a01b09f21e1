package unnamed;

/**
 * Where the name is shown: current, while it is on screen, and the text it shows.
 */
class NameContext {
	static NameContext current;
	TextSource target = new TextSource();
}
