package unnamed;

/**
 * Screen layout constants: the horizontal layouts of a map element's label (START, MIDDLE, END),
 * and DEFAULT_SCALE, the zoom of the viewport, stored multiplied (read it as
 * DEFAULT_SCALE * -1733482315).
 */
class ScreenConstants {
	static final ScreenConstants START = new ScreenConstants();
	static final ScreenConstants MIDDLE = new ScreenConstants();
	static final ScreenConstants END = new ScreenConstants();
	static int DEFAULT_SCALE = 256 * -636975715;
}
