package unnamed;

class InterfaceCache {
	/**
	 * Drops the collection from the cache, so it is loaded afresh when next needed.
	 */
	static void invalidate(CollectionCache cache, int id, int flag) {
		cache.byId.remove(id);
	}
}
