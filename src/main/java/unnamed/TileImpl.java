package unnamed;

/**
 * An entry of the client's name list (SceneTiles). value is the place the entry was added at,
 * stored multiplied (read it as value * -488015107).
 */
class TileImpl extends NamedItem {
	int value;
}
