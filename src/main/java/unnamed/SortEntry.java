package unnamed;

/**
 * A thing of the scene to draw in depth order: its position (read as x * -1244786385,
 * y * -1081666601 and z * 1608458535) and where it sits.
 */
class SortEntry {
	int x;
	int y;
	int z;
	LocationKind kind;
}
