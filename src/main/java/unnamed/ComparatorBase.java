package unnamed;

/**
 * The base of the comparator helper classes.
 */
class ComparatorBase {
}
