package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.runelite.api.IndexedObjectSet;

/**
 * A region's objects: what stands on its tiles (sortContext), each level's collision, the tile
 * flags (bit 2 of level 1 raises what stands on a tile one level), and the visible objects, whose
 * extras are drawn. The size and the level drawn are stored multiplied (read sizeX as
 * sizeX * 690289157, sizeY as sizeY * 2136348891, activeLevel as activeLevel * 267563645).
 * As a collection of the world it also has an id (read as id * 1556374901, -1 for the root), its
 * child components by id, its items, and its transform; one made with no size has no tiles.
 */
class ObjectCollection {
	int id;
	ChildComponent[] children = new ChildComponent[0];
	IndexedObjectSet<ItemDef> items = new ItemSet();
	Transform transform = new Transform();
	int sizeX;
	int sizeY;
	int activeLevel;
	SortContext sortContext;
	CollisionMap[] collisionMaps;
	byte[][][] tileFlags;
	/** The visible objects placed, at the level they are drawn on. */
	final List<Extra> visible = new ArrayList<>();

	record Extra(int level, int x, int y, int rotation, ObjectDef def) {
	}

	ObjectCollection() {
	}

	ObjectCollection(int sizeX, int sizeY) {
		this.sizeX = sizeX * 805094093;
		this.sizeY = sizeY * 1812996947;
		sortContext = new SortContext(4, sizeX, sizeY);
		collisionMaps = new CollisionMap[4];
		for (int level = 0; level < 4; level++) {
			collisionMaps[level] = new CollisionMap(sizeX, sizeY);
		}
		tileFlags = new byte[4][sizeX][sizeY];
	}

	/**
	 * Forgets the visible object of that definition on the tile (level, x, y), drawn on that
	 * level or, where the tile raises it (bit 2 of level 1's flags, levels 0 to 2), on the one above.
	 */
	void removeObjectAt(int level, int x, int y, ObjectDef def, int rotation, int flag) {
		int drawn = level < 3 && (tileFlags[1][x][y] & 2) == 2 ? level + 1 : level;
		visible.removeIf(extra -> extra.def == def && extra.x == x && extra.y == y && extra.level == drawn);
	}

	static void drawExtra(ObjectCollection collection, int level, int x, int y, ObjectDef def, int rotation, int flag) {
		collection.visible.add(new Extra(level, x, y, rotation, def));
	}
}
