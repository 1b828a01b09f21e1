package unnamed;

/**
 * Writes strings into packets the way the server reads them.
 */
class StringWriter {
	static void writeString(ByteReader buffer, String text, byte flag) {
		buffer.writeString(text, 0);
	}
}
