package unnamed;

import org.bouncycastle.crypto.engines.ISAACEngine;

/**
 * Vertical alignments of a map sprite against its point: mode 0 centres it (MIDDLE), 1 hangs it
 * below (START), 2 stands it above (END). mode is stored multiplied (read it as mode * 1958491635).
 */
class BufferFactory {
	static final BufferFactory MIDDLE = new BufferFactory(0);
	static final BufferFactory START = new BufferFactory(1);
	static final BufferFactory END = new BufferFactory(2);
	final int mode;

	BufferFactory(int mode) {
		this.mode = mode * 1331784507;
	}

	/**
	 * A new packet of the type, its opcode written masked by the next byte of the cipher's stream.
	 */
	static PacketBuffer create(PacketType type, ISAACEngine cipher, int flag) {
		PacketBuffer packet = new PacketBuffer(type);
		ByteReader.putByte(packet.data, cipher.returnByte((byte) type.opcode), 0);
		return packet;
	}
}
