/*
 * Linked-list element recording a tile object with its tile, id, x, y and orientation.
 */
package unnamed;

import net.runelite.api.TileObject;

class LinkedTileObject extends LinkedElement {
	public TileLocation tile;
	public TileObject tileObject;
	public int id;
	public int x;
	public int y;
	public int orientation;

	public LinkedTileObject() {}
}
