package unnamed;

/**
 * Something that can be drawn.
 */
class Renderable {
	void validate() {
	}
}
