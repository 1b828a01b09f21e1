package unnamed;

/**
 * An outgoing packet: its type and the bytes written so far, the masked opcode first.
 */
class PacketBuffer {
	final PacketType type;
	final ByteReader data = new ByteReader(new byte[5000]);

	PacketBuffer(PacketType type) {
		this.type = type;
	}
}
