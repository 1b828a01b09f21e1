package unnamed;

/**
 * A configuration in force; current is the one rasters are filled under.
 */
class Config {
	static Config current;
}
