package unnamed;

/**
 * A node that sits in a LinkedNodeList while it is also kept in a keyed table: next and prev here
 * are the list's links, apart from the table links it has as a LinkedElement.
 */
public class Definition extends LinkedElement {
	public Definition next;
	public Definition prev;

	@Override
	public void unlink() {
		if (prev != null) {
			prev.next = next;
			next.prev = prev;
			next = null;
			prev = null;
		}
	}
}
