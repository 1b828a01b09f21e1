package unnamed;

/**
 * A node of a NodeChain, with its links typed as chain nodes.
 */
public class ChainNode extends LinkedElement {
	public ChainNode next() {
		return (ChainNode) getNext();
	}

	public ChainNode previous() {
		return (ChainNode) getPrevious();
	}
}
