package unnamed;

/**
 * Three fixed instances. Each lookup builds a new array on every call and returns null when no
 * instance matches.
 */
public class StateKind {
    static final StateKind FIRST = new StateKind(0);
    public static final StateKind SECOND = new StateKind(1);
    static final StateKind LAST = new StateKind(2);
    public final int value;
    
    public static StateKind fromId(int id) {
		StateKind[] kinds = new StateKind[]{FIRST, SECOND, LAST};

		for(int i = 0; i < kinds.length; ++i) {
			StateKind kind = kinds[i];
			if(kind.value * -598081239 == id) {
				return kind;
			}
		}

		return null;
	}
    
    public static int[] getIntArray(IntArrayHolder holder) {
		return holder.array;
	}
    
    /**
     * Both objects are cast to Node, so a non-Node argument throws ClassCastException.
     */
    public static int compareNodes(NodeComparator comparator, Object first, Object second) {
		if(comparator == null) {
			comparator.reportNull(first, first);
		}

		return comparator.compare((Node) first, (Node) second, (byte) 44);
	}
    
    /**
     * Stores the code multiplied by a factor. fromId, fromValue and fromHash compare the value after
     * another factor.
     */
    StateKind(int code) {
        this.value = -1050399975 * code;
    }
    
    public static StateKind fromValue(int id) {
		StateKind[] kinds = new StateKind[]{FIRST, SECOND, LAST};

		for(int i = 0; i < kinds.length; ++i) {
			StateKind kind = kinds[i];
			if(kind.value * -598081239 == id) {
				return kind;
			}
		}

		return null;
	}
    
    public static StateKind fromHash(int id) {
		StateKind[] kinds = new StateKind[]{FIRST, SECOND, LAST};

		for(int i = 0; i < kinds.length; ++i) {
			StateKind kind = kinds[i];
			if(kind.value * -598081239 == id) {
				return kind;
			}
		}

		return null;
	}
    
    /**
     * Passing flag equal to 16 throws IllegalStateException when the collection is missing or the
     * queue is non-empty. Otherwise, each queued id is re-added as its child and the cache entry
     * is invalidated.
     */
    static void refreshInterfaces(int id, byte flag) {
		try {
			ObjectCollection collection = client.collections.get(id, (byte) 5);
			if(collection == null) {
				if(flag == 16) {
					throw new IllegalStateException();
				}
			} else {
				for(int i = 0; i < -1912688021 * client.componentQueue.count; ++i) {
					if(flag == 16) {
						throw new IllegalStateException();
					}

					int childId = client.componentQueue.ids[i];
					client.componentQueue.add((ChildComponent) ArrayLookup.lookup(collection.children, childId), -1895557757);
				}

				InterfaceCache.invalidate(client.collections, id, -249445648);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "xu.kb(" + ')');
		}
	}
}
