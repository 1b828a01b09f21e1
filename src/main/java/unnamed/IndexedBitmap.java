package unnamed;

/**
 * A sprite as stored: a palette whose entry 0 is transparent (black elsewhere is kept as 1, since a
 * pixel of 0 is transparent), and one palette index per pixel of the drawn part, width by height at
 * (x, y) within the whole fullWidth by fullHeight image.
 */
class IndexedBitmap {
	int[] palette;
	byte[] indices;
	int width;
	int height;
	int x;
	int y;
	int fullWidth;
	int fullHeight;

	/**
	 * Reads a stored sprite: its full width and height, the x, y, width and height of the drawn
	 * part (all unsigned shorts), the number of colours (a byte), each colour as three bytes of red,
	 * green and blue, then the indices row by row.
	 */
	static IndexedBitmap decode(byte[] data) {
		ByteReader reader = new ByteReader(data);
		IndexedBitmap bitmap = new IndexedBitmap();
		bitmap.fullWidth = reader.readUnsignedShort(0);
		bitmap.fullHeight = reader.readUnsignedShort(0);
		bitmap.x = reader.readUnsignedShort(0);
		bitmap.y = reader.readUnsignedShort(0);
		bitmap.width = reader.readUnsignedShort(0);
		bitmap.height = reader.readUnsignedShort(0);
		bitmap.palette = new int[1 + reader.readUnsignedByte(0)];
		for (int i = 1; i < bitmap.palette.length; i++) {
			bitmap.palette[i] = reader.readUnsignedByte(0) << 16 | reader.readUnsignedByte(0) << 8 | reader.readUnsignedByte(0);
			if (bitmap.palette[i] == 0) {
				bitmap.palette[i] = 1;
			}
		}
		bitmap.indices = new byte[bitmap.width * bitmap.height];
		for (int i = 0; i < bitmap.indices.length; i++) {
			bitmap.indices[i] = reader.readByte(0);
		}
		return bitmap;
	}

	/**
	 * Makes the drawn part the whole image, transparent around what was drawn.
	 */
	static void normalize(IndexedBitmap bitmap) {
		if (bitmap.width != bitmap.fullWidth || bitmap.height != bitmap.fullHeight) {
			byte[] indices = new byte[bitmap.fullWidth * bitmap.fullHeight];
			for (int row = 0; row < bitmap.height; row++) {
				System.arraycopy(bitmap.indices, row * bitmap.width, indices, bitmap.x + (bitmap.y + row) * bitmap.fullWidth, bitmap.width);
			}
			bitmap.indices = indices;
			bitmap.width = bitmap.fullWidth;
			bitmap.height = bitmap.fullHeight;
			bitmap.x = 0;
			bitmap.y = 0;
		}
	}
}
