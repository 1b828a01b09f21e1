package unnamed;

/**
 * A NodeTable read one node at a time: position is the next bucket to open and current the next
 * node of the bucket being read.
 */
public class ReadCursor extends NodeTable {
	public int position;
	LinkedElement current;

	public ReadCursor(int size) {
		super(size);
	}

	/**
	 * The next node of the walk, or null once every bucket is read.
	 */
	public LinkedElement read() {
		if (position > 0 && current != nodes[position - 1]) {
			LinkedElement node = current;
			current = node.next;
			return node;
		}
		while (position < size) {
			LinkedElement head = nodes[position++];
			LinkedElement first = head.next;
			if (first != head) {
				current = first.next;
				return first;
			}
		}
		return null;
	}

	/**
	 * Starts the walk over and returns its first node.
	 */
	public LinkedElement rewind() {
		return IntWrapper.resetAndRead(this);
	}
}
