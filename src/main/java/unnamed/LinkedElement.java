package unnamed;

/**
 * A node of the keyed tables and queues: its key and its links in the one circular list it is in.
 * A node whose prev is null is not linked.
 */
public class LinkedElement extends Node {
	public long key;
	public LinkedElement next;
	public LinkedElement prev;

	public LinkedElement getNext() {
		return next;
	}

	public LinkedElement getPrevious() {
		return prev;
	}

	public void unlink() {
		detach(this);
	}

	/**
	 * Takes the node out of its list by these links, even where a subclass's unlink() works on
	 * other links.
	 */
	static void detach(LinkedElement node) {
		if (node.prev != null) {
			node.prev.next = node.next;
			node.next.prev = node.prev;
			node.next = null;
			node.prev = null;
		}
	}
}
