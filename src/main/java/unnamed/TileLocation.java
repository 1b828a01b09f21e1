package unnamed;

/**
 * The tile that a LinkedTileObject stands on.
 */
class TileLocation {
}
