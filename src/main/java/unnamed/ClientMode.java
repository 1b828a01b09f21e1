package unnamed;

/**
 * The client's mode, read as mode * 265319279 (2 and 5 show no map), and the map image the
 * minimap is drawn from.
 */
class ClientMode {
	static int mode;
	static PixelGrid renderer;
}
