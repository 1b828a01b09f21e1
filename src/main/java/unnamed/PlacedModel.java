package unnamed;

/**
 * An object or floor decoration in a tile's slot: its model.
 */
class PlacedModel {
	ModelRef model;

	PlacedModel(ModelRef model) {
		this.model = model;
	}
}
