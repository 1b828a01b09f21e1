package unnamed;

/**
 * Five cache modes, in the order TimedCache.getAllModes lists them.
 */
enum CacheMode {
	FIRST, SECOND, THIRD, FOURTH, FIFTH
}
