/*
 * Orders two nodes by their LinkedElement key, smaller key first.
 */
package unnamed;

/**
 * Orders nodes by key.
 */
class NodeComparator {
	int compare(Node first, Node second, byte flag) {
		// Long.compare keeps the sign right where subtracting the keys could overflow.
		return Long.compare(((LinkedElement) first).key, ((LinkedElement) second).key);
	}

	void reportNull(Object first, Object second) {
	}
}
