package unnamed;

public interface TileProvider {

    /**
     * Only the cache field is reset; nothing else in the composition changes.
     */
    public static void clearComposition(Composition var0) {
        if (var0 == null) {
            var0.getTransformedComposition();
        }

        var0.cache = null;
    }

    NameKey getDefaultNode();

    NameKey getNodeAt(byte var1);
}
