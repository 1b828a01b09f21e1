package unnamed;

/**
 * What creates CacheLoaders.
 */
class LoaderHost {
}
