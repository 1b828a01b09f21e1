package unnamed;

/**
 * An object placed on a tile for a span of cycles. The int fields are stored multiplied; read id
 * as id * -1647683001, type as type * -36448485, startCycle as startCycle * 1269164391, endCycle
 * as endCycle * -1032606183, offset as offset * 1995259217 and flags as flags * -1164958347.
 */
class ItemStack extends LinkedElement {
	int id;
	int type;
	int orientation;
	int startCycle;
	int endCycle;
	int offset;
	boolean flag;
	int flags;
	int quantity;

	void setType(int type) {
		this.type = type * 189311763;
	}

	void setOrientation(int orientation, byte flag) {
		this.orientation = orientation;
	}

	int getQuantity() {
		return quantity;
	}
}
