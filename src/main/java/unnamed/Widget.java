package unnamed;

/**
 * An interface component: its menu options and its sprites by kind.
 */
class Widget {
	String[] options;
	final Sprite[] sprites = new Sprite[Sprites.values().length];

	/**
	 * The widget's sprite of the kind, or null when it has none.
	 */
	Sprite getSprite(Sprites kind, boolean flag) {
		return sprites[kind.ordinal()];
	}
}
