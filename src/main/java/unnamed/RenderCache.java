package unnamed;

/**
 * The caches of drawn things: the world entities' model sprites.
 */
class RenderCache {
	static void clear(int flag) {
		if (WorldEntity.modelCache != null) {
			WorldEntity.modelCache.clear();
		}
	}
}
