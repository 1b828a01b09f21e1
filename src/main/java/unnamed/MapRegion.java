package unnamed;

/**
 * How an id plays: mode says what asking for it again while it plays does (1 restarts it, 2
 * restarts its loop count), and weight its priority over others. Both are stored multiplied
 * (read mode as mode * -1355005895 and weight as weight * 340980301).
 */
class MapRegion {
	int mode;
	int weight;
}
