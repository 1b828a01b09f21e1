package unnamed;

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
}
