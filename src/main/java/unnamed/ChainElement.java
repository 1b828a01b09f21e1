package unnamed;

/**
 * The elements a NodeChain holds.
 */
public class ChainElement extends ChainNode {
}
