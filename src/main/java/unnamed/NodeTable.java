package unnamed;

import java.util.Iterator;

/**
 * A hash table of nodes by key: size buckets, size a power of two, each a circular list behind
 * the sentinel in nodes. A node's bucket is its key masked by size - 1.
 */
public class NodeTable implements Iterable {
	public int size;
	public LinkedElement[] nodes;

	public NodeTable(int size) {
		this.size = size;
		this.nodes = new LinkedElement[size];
		for (int i = 0; i < size; i++) {
			LinkedElement head = new LinkedElement();
			head.next = head;
			head.prev = head;
			nodes[i] = head;
		}
	}

	/**
	 * The node stored under the key, or null.
	 */
	public LinkedElement get(long key) {
		LinkedElement head = nodes[(int) (key & (size - 1))];
		for (LinkedElement node = head.next; node != head; node = node.next) {
			if (node.key == key) {
				return node;
			}
		}
		return null;
	}

	static LinkedElement lookup(NodeTable table, long key) {
		return table.get(key);
	}

	/**
	 * Stores the node under the key, at the tail of its bucket.
	 */
	public void insert(LinkedElement node, long key) {
		LinkedElement.detach(node);
		LinkedElement head = nodes[(int) (key & (size - 1))];
		node.key = key;
		node.prev = head.prev;
		node.next = head;
		node.prev.next = node;
		node.next.prev = node;
	}

	/**
	 * Empties every bucket, unlinking its nodes.
	 */
	public void clear() {
		for (LinkedElement head : nodes) {
			while (head.next != head) {
				LinkedElement.detach(head.next);
			}
		}
	}

	@Override
	public Iterator iterator() {
		return new NodeTableIterator(this);
	}
}
