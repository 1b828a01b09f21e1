package unnamed;

/**
 * The one-byte character set of the cache and the network: Latin-1, as Buffer reads strings.
 */
class CharCodec {
	static char decodeChar(byte value, int flag) {
		return (char) (value & 0xff);
	}

	/**
	 * The byte of the character, or '?' for one the set lacks.
	 */
	static byte encode(char ch, int flag) {
		return (byte) (ch <= 0xff ? ch : '?');
	}
}
