package unnamed;

/**
 * A cached node to be let go; pendingQueue holds those queued for release.
 */
class CacheNode extends LinkedElement {
	static final NodeQueue pendingQueue = new NodeQueue();

	void release() {
		unlink();
	}
}
