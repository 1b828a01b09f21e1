package unnamed;

/**
 * A block of bytes.
 */
class Blob {
	byte[] data;
}
