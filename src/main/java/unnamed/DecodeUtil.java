package unnamed;

/**
 * Reads values that are stored with their type.
 */
class DecodeUtil {
	/**
	 * One value for each key: a type byte, then an int for type 0 or a string for type 1.
	 */
	static Object[] decodeObjects(ByteReader reader, int[] keys, byte flag) {
		Object[] values = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			int type = reader.readUnsignedByte(0);
			if (type == 0) {
				values[i] = reader.readInt();
			} else if (type == 1) {
				values[i] = reader.readString(0);
			} else {
				throw new IllegalStateException("type " + type);
			}
		}
		return values;
	}
}
