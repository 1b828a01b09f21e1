package unnamed;

/**
 * One key of a KeyTable curve: a position and the value the curve has there. key is stored
 * multiplied; read it as key * -1040369201.
 */
class KeyEntry {
	int key;
	float value;
	KeyEntry next;

	/**
	 * Reads one record: the key as an unsigned short counted from keyBase, then the value as a
	 * float.
	 */
	void readFrom(ByteReader buf, int keyBase, short flag) {
		key = (keyBase + buf.readUnsignedShort(0)) * -1504236241;
		value = buf.readFloat();
	}
}
