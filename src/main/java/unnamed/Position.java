package unnamed;

/**
 * A place on the map; x is read as x * -583263237 and y as y * 2103338191.
 */
class Position {
	int x;
	int y;
}
