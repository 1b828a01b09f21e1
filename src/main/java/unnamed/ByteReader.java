package unnamed;

/**
 * The name the decoders and packets give a Buffer.
 */
public class ByteReader extends Buffer {
	public ByteReader(byte[] data) {
		super(data);
	}
}
