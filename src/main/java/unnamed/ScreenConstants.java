package unnamed;

/**
 * Screen layout constants. DEFAULT_SCALE, the zoom of the viewport, is stored multiplied (read it
 * as DEFAULT_SCALE * -1733482315).
 */
class ScreenConstants {
	static int DEFAULT_SCALE = 256 * -636975715;
}
