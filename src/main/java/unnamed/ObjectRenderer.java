package unnamed;

/**
 * A wall in a tile's wall slot: its two models (the second for a corner's other side, else null).
 * place puts a new object of any shape in its slot and adds its collision.
 */
class ObjectRenderer {
	ModelRef primary;
	ModelRef secondary;

	ObjectRenderer(ModelRef primary, ModelRef secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Places object id with shape type (0-3 wall, 4-8 wall decoration, 9-21 object, 22 floor
	 * decoration) and rotation in its slot of tile (level, x, y), reusing the models given
	 * (else new ones), and adds its collision to the map; an id with no definition is not placed.
	 */
	static void place(ObjectCollection collection, int level, int renderLevel, int x, int y, int id, int rotation, int type, int extra, CollisionMap collision, ModelRef first, ModelRef second, byte flag) {
		ObjectDef def = ObjectDefLoader.load(id, 0);
		if (def == null) {
			return;
		}
		ModelRef model = first != null ? first : new ModelRef(id, rotation);
		int kind = type <= 3 ? 0 : type <= 8 ? 1 : type <= 21 ? 2 : 3;
		Object slot;
		if (kind == 0) {
			slot = new ObjectRenderer(model, type == 2 ? (second != null ? second : new ModelRef(id, rotation + 1 & 3)) : null);
		} else if (kind == 1) {
			slot = new TilePair(model, second);
		} else {
			slot = new PlacedModel(model);
		}
		collection.sortContext.place(level, x, y, kind, ObjectIndex.keyOf(id, x, y), type | rotation << 6, slot);
		boolean solid = def.type * 2058695473 != 0;
		if (kind == 0 && solid) {
			collision.markWall(x, y, type, rotation, def.blocksProjectiles, true);
		} else if (kind == 2 && solid) {
			collision.markObject(x, y, def.sizeWidth * -1969198077, def.sizeLength * -729016067, rotation, def.blocksProjectiles, true);
		} else if (kind == 3 && def.type * 2058695473 == 1) {
			collision.markFloor(x, y, true);
		}
	}
}
