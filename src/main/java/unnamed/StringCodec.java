package unnamed;

/**
 * The archive LoadedDefinitions are read from.
 */
class StringCodec {
	static Archive DEFAULT;
}
