package unnamed;

/**
 * The archive world entity definitions are read from.
 */
class Archives {
	static Archive entityArchive;
}
