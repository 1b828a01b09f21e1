package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a LinkedNodeList from the node after the sentinel until it comes back to the sentinel.
 */
class LinkedNodeIterator implements Iterator {
	final LinkedNodeList list;
	Definition current;

	LinkedNodeIterator(LinkedNodeList list) {
		this.list = list;
		this.current = list.sentinel.next;
	}

	@Override
	public boolean hasNext() {
		return current != list.sentinel;
	}

	@Override
	public Definition next() {
		if (current == list.sentinel) {
			throw new NoSuchElementException();
		}
		Definition node = current;
		current = node.next;
		return node;
	}
}
