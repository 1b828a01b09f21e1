/*
 * Intrusive doubly linked ring of Definition nodes around a data-free sentinel that the
 * constructor links to itself. Every insert first unlinks a node whose prev is non-null, then
 * splices it in at the tail or after a given node; removal takes the head. Several methods are
 * exact aliases of each other. A single shared cursor supports manual walks: head-style calls
 * return the first node and store its successor, and the cursor-stepping calls then return nodes
 * until the sentinel, where the cursor becomes null.
 */
package unnamed;

import java.util.Iterator;

public class LinkedNodeList<T extends Definition> implements Iterable<T> {
	/**
	 * Next node a manual walk will return; all walks over this list share it, so interleaved walks
	 * disturb each other.
	 */
	T       cursor;
	/**
	 * sentinel.next is the head and sentinel.prev the tail; both point back to the sentinel when
	 * the list is empty.
	 */
	public T       sentinel = (T)new Definition();

	public Iterator<T> newIterator() {
		return new LinkedNodeIterator(this);
	}

	/**
	 * Inserts node immediately after previous. node is detached from its current list before it is
	 * relinked.
	 */
	public static void linkAfter(Definition node, Definition previous) {
		if (node.prev != null) {
			node.unlink();
		}

		node.prev = previous;
		node.next = previous.next;
		previous.next = node;
		// Needs previous to be linked into a ring already (a lone sentinel counts), because
		// previous.next is dereferenced here.
		node.next.prev = node;
	}

	public void addLast(T node) {
		appendNode(node);
	}

	public void clear() {
		// Unlinks from the head until the sentinel points to itself; the loop ends only because
		// each unlink takes the head out of the ring.
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink();
		}

	}

	public void appendNode(T node) {
		if (node.prev != null) {
			node.unlink();
		}

		// Splices between the old tail and the sentinel; on an empty list both links are the
		// sentinel, so the node becomes head and tail.
		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public T firstNode() {
		// Returns the head and primes the cursor with its successor.
		return nextAfter(null);
	}

	public void clearAll() {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink();
		}

	}

	public void removeAll() {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink();
		}

	}

	/**
	 * Needs a cursor primed by head, firstNode, peekFirst or nextAfter; returns nodes in order and
	 * null once the sentinel is reached.
	 */
	public T nextCursor() {
		Definition node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		else {
			this.cursor = (T)node.next;
			return (T)node;
		}
	}

	public void unlinkAll() {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink();
		}
	}

	/**
	 * With null, starts at the head; returns node itself and stores node.next as the cursor.
	 * Example: for A, B, nextAfter(null) gives A with cursor B, then nextCursor gives B with
	 * cursor at the sentinel, then null.
	 */
	T nextAfter(T node) {
		if (node == null) {
			node = (T)this.sentinel.next;
		}

		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		this.cursor = (T)node.next;
		return node;
	}

	/**
	 * Same effect as linkAfter: node ends up directly after previous.
	 */
	public static void insertAfter(Definition node, Definition previous) {
		if (node.prev != null) {
			node.unlink();
		}

		node.prev = previous;
		node.next = previous.next;
		node.prev.next = node;
		node.next.prev = node;
	}

	public static void setErrorMessage(ReportState state, String message) {
		if (state == null) {
			state.fail(message);
		}

		state.hasError = true;
		state.errorMessage = message;
	}

	@Override
	public Iterator<T> iterator() {
		return new LinkedNodeIterator(this);
	}

	public LinkedNodeList() {
		this.sentinel.next = this.sentinel;
		this.sentinel.prev = this.sentinel;
	}

	public void clearNodes() {
		while (this.sentinel.next != this.sentinel) {
			this.sentinel.next.unlink();
		}

	}

	public T head() {
		return nextAfter(null);
	}

	/**
	 * Masks to the low four bits, so any int indexes 0..15; 0x2F reads nibbles[15].
	 */
	public static int lookupNibble(NibbleTable ctx, int hex) {
		return ctx.nibbles[hex & 15];
	}

	/**
	 * Detaches and returns the head, or null on an empty list; the cursor is left as it was.
	 */
	public T pollFirst() {
		Definition
				first = this.sentinel.next;
		if (first == this.sentinel) {
			return null;
		}
		else {
			first.unlink();
			return (T)first;
		}
	}

	public static <T extends Definition> T advanceFrom(LinkedNodeList<T> list, T node) {
		if (list == null) {
			return list.removeFirst();
		}
		else {
			// Same walk as nextAfter, applied to the given list.
			if (node == null) {
				node = (T)list.sentinel.next;
			}

			if (node == list.sentinel) {
				list.cursor = null;
				return null;
			}
			else {
				list.cursor = (T)node.next;
				return node;
			}
		}
	}

	public void addTail(T node) {
		if (node.prev != null) {
			node.unlink();
		}

		node.prev = this.sentinel.prev;
		node.next = this.sentinel;
		node.prev.next = node;
		node.next.prev = node;
	}

	public T removeFirst() {
		Definition first = this.sentinel.next;
		if (first == this.sentinel) {
			return null;
		}
		else {
			first.unlink();
			return (T)first;
		}
	}

	public T peekFirst() {
		return nextAfter(null);
	}

	public T advanceCursor() {
		Definition node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		else {
			this.cursor = (T)node.next;
			return (T)node;
		}
	}

	public T stepCursor() {
		Definition node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		else {
			this.cursor = (T)node.next;
			return (T)node;
		}
	}

	public static <T extends Definition> void clearList(LinkedNodeList<T> list) {
		while (list.sentinel.next != list.sentinel) {
			list.sentinel.next.unlink();
		}

	}

	public T nextNode() {
		Definition node = this.cursor;
		if (node == this.sentinel) {
			this.cursor = null;
			return null;
		}
		else {
			this.cursor = (T)node.next;
			return (T)node;
		}
	}
}
