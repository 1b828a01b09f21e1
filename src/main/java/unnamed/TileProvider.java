/*
 * Declares a source of NameKey nodes, plus a static helper that sets a Composition's cache to
 * null.
 */
package unnamed;

public interface TileProvider {

    public static void clearComposition(Composition composition) {
        if (composition == null) {
            composition.getTransformedComposition();
        }

        composition.cache = null;
    }

    NameKey getDefaultNode();

    NameKey getNodeAt(byte flag);
}
