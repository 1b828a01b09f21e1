package unnamed;

/**
 * A configuration in force; current is the one rasters are filled under. type is the base type of
 * a script value, read as type * 1533338809: 1 for objects, 2 for ints.
 */
class Config {
	int type;
	static Config current;
}
