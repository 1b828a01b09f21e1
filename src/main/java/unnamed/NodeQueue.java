package unnamed;

import java.util.Iterator;

/**
 * A circular list of nodes behind a sentinel, added at the tail. cursor is the place of a walk
 * that takes one node at a time.
 */
public class NodeQueue implements Iterable {
	public LinkedElement sentinel = new LinkedElement();
	public LinkedElement cursor;

	public NodeQueue() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}

	/**
	 * Appends the node at the tail, taking it out of any list it was in first.
	 */
	public void add(LinkedElement node) {
		LinkedElement.detach(node);
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public void add(LinkedElement node, int flag) {
		add(node);
	}

	/**
	 * Starts a walk: the first node, or null when the queue is empty. The cursor is left at the
	 * node after it, so EntryRegistry.pollNode gives the rest.
	 */
	public LinkedElement head() {
		LinkedElement node = sentinel.next;
		if (node == sentinel) {
			cursor = null;
			return null;
		}
		cursor = node.next;
		return node;
	}

	/**
	 * The sentinel, the node that stands for none.
	 */
	public LinkedElement nullNode() {
		return sentinel;
	}

	@Override
	public Iterator iterator() {
		return new NodeQueueIterator(this);
	}
}
