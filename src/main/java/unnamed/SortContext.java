package unnamed;

/**
 * The scene store a ContextComparator sorts against.
 */
class SortContext {
}
