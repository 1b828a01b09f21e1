package unnamed;

/**
 * The context the program runs in, as its launcher hands it over.
 */
class ContextHolder {
	static Context context;
}
