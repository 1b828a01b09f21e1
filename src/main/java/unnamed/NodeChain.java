package unnamed;

/**
 * A circular chain of ChainNodes behind a sentinel that points at itself when the chain is empty.
 */
public class NodeChain {
	public ChainNode sentinel = new ChainNode();

	public NodeChain() {
		sentinel.next = sentinel;
		sentinel.prev = sentinel;
	}
}
