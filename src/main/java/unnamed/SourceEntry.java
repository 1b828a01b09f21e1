package unnamed;

/**
 * Where a CacheLoader reads from.
 */
class SourceEntry {
}
