package unnamed;

/**
 * Loads sprites as stored.
 */
class SpriteLoader {
	/**
	 * A new bitmap of the sprite whose group is id, from its file 0.
	 */
	static IndexedBitmap loadIndexed(Archive archive, int id, int flag) {
		return IndexedBitmap.decode(archive.getFile(id, 0, flag));
	}
}
