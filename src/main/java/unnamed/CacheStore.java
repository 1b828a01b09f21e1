package unnamed;

/**
 * The type of TextEditor.settings, which nothing reads or writes.
 */
class CacheStore {
}
