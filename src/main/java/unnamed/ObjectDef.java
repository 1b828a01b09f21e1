package unnamed;

/**
 * What placing an object needs from its definition: type (0 no collision; else solid, and for a
 * floor decoration 1 blocks the floor; read as type * 2058695473), its footprint
 * (sizeWidth * -1969198077 by sizeLength * -729016067 tiles), whether it also blocks projectiles
 * (blocksProjectiles), and whether it shows something beyond its model (visible).
 */
class ObjectDef {
	int type;
	int sizeWidth = 1320853163;
	int sizeLength = -136133547;
	boolean blocksProjectiles;
	boolean visible;

	boolean isVisible(int flag) {
		return visible;
	}
}
