package unnamed;

/**
 * The common type of every node, as node comparators see it.
 */
public class Node {
}
