package unnamed;

/**
 * Loads sprites as PixelGrids.
 */
class PixelGridLoader {
	/**
	 * The sprite stored in the file, or null when there is none.
	 */
	static PixelGrid load(Archive archive, int group, int file, byte flag) {
		byte[] data = archive.getFile(group, file, flag);
		if (data == null) {
			return null;
		}
		IndexedBitmap bitmap = IndexedBitmap.decode(data);
		IndexedBitmap.normalize(bitmap);
		PixelGrid sprite = new PixelGrid(bitmap.width, bitmap.height);
		for (int i = 0; i < sprite.cells.length; i++) {
			sprite.cells[i] = bitmap.palette[bitmap.indices[i] & 255];
		}
		return sprite;
	}
}
