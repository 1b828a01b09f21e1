package unnamed;

/**
 * The LINK packet's sub-opcodes that the client knows. The original number is not part of this
 * source; the one here is a stand-in.
 */
class OpcodeRegistry {
	static final OpcodeRegistry opcodes = new OpcodeRegistry();

	/** The sub-opcode whose LINK packet carries an extra byte. */
	int getOpcode(int flag) {
		return 1;
	}
}
