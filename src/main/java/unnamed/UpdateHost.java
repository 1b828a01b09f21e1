package unnamed;

/**
 * What an update is applied to: the data of the latest update and its version.
 */
class UpdateHost {
	byte[] data;
	int version;

	/**
	 * Takes the rest of the buffer, from its position on, as the host's data at the version.
	 */
	static void applyUpdate(UpdateHost host, ByteReader buffer, int version, int flag) {
		int position = buffer.getPosition();
		byte[] data = java.util.Arrays.copyOfRange(buffer.array, position, buffer.array.length);
		buffer.markEnd(0);
		synchronized (host) {
			host.data = data;
			host.version = version;
		}
	}
}
