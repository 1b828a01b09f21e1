package unnamed;

/**
 * The type of the sprite cache handles that FormattedException and CacheLoader keep.
 */
class SpriteCache {
}
