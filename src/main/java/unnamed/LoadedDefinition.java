package unnamed;

/**
 * A definition made of records: an opcode byte each, then its payload with a length byte in
 * front; opcode 0 ends them. Loaded by WorldEntity.loadDefinition and kept in cache.
 */
class LoadedDefinition extends Definition {
	static LruCache cache = new LruCache(64);
	final java.util.Map<Integer, byte[]> records = new java.util.HashMap<>();

	void decode(ByteReader reader, int flag) {
		for (int opcode = reader.readUnsignedByte(0); opcode != 0; opcode = reader.readUnsignedByte(0)) {
			int length = reader.readUnsignedByte(0);
			records.put(opcode, java.util.Arrays.copyOfRange(reader.array, reader.getPosition(), reader.getPosition() + length));
			reader.setPosition(reader.getPosition() + length);
		}
	}
}
