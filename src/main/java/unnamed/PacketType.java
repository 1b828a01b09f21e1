package unnamed;

/**
 * The kinds of packet the client sends, by opcode, with their size: a fixed count of bytes after
 * the opcode, or -1 for a packet whose first byte gives the size of the rest. The opcode numbers
 * are this project's own. It also holds the evaluator of KeyTable's curves.
 */
class PacketType {
	static final PacketType[] byOpcode = new PacketType[256];
	/** A chat line: a sub-opcode, type and mode ids, digits, the text and maybe an extra byte. */
	static final PacketType LINK = new PacketType(1, -1);
	/** An action on an interface object: its component, slot, item and action index. */
	static final PacketType LOC_ACTION = new PacketType(2, 10);
	/** The same with a sub-action. */
	static final PacketType LOC_SUB_ACTION = new PacketType(3, 12);

	final int opcode;
	final int size;

	PacketType(int opcode, int size) {
		this.opcode = opcode;
		this.size = size;
		byOpcode[opcode] = this;
	}

	/**
	 * The value of the curve at a position. Inside the key range it runs in a straight line from
	 * the entry that holds the position to the next one. Outside, where the entries are already
	 * dropped, it reads the baked samples: a wrapped curve repeats them, else the end's KeyRef
	 * holds the edge sample or, for EXTEND, carries the edge's slope on.
	 */
	static float valueAt(KeyTable table, int position, byte flag) {
		int first = table.firstIndexScaled(0);
		int last = KeyTable.getLastIndexOf(table, (byte) 0);
		if (position >= first && position <= last) {
			KeyEntry entry = KeyTable.entryAt(table, position);
			if (entry.next == null) {
				return entry.value;
			}
			int key = entry.key * -1040369201;
			int nextKey = entry.next.key * -1040369201;
			return entry.value + (entry.next.value - entry.value) * (position - key) / (nextKey - key);
		}
		float[] samples = table.sampleCache;
		int span = last - first;
		if (table.wrapped) {
			return samples[Math.floorMod(position - first, span + 1)];
		}
		if (position < first) {
			float slope = span == 0 ? 0 : samples[1] - samples[0];
			return samples[0] - (table.startKey == KeyRef.EXTEND ? slope * (first - position) : 0);
		}
		float slope = span == 0 ? 0 : samples[span] - samples[span - 1];
		return samples[span] + (table.endKey == KeyRef.EXTEND ? slope * (position - last) : 0);
	}
}
