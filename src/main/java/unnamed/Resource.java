package unnamed;

/**
 * Something loaded from the cache.
 */
class Resource {
}
