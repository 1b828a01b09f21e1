package unnamed;

/**
 * A wall decoration in a tile's decoration slot: its two models (the second may be null).
 */
class TilePair {
	ModelRef primary;
	ModelRef secondary;

	TilePair(ModelRef primary, ModelRef secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
