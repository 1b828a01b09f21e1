package unnamed;

/**
 * The archive the images of world entities are read from.
 */
class ModelArchives {
	static Archive archive;
}
