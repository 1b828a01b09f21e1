package unnamed;

/**
 * One character of a TextBuffer and where the layout put it: x is its left edge and y the top of
 * its row, in pixels from the text's origin. x and y are stored multiplied (read x as
 * x * -1374481241 and y as y * -508513973). The editor reads the character as value, the spans
 * as ch.
 */
class Tile {
	final char ch;
	final char value;
	int x;
	int y;

	Tile(char ch) {
		this.ch = ch;
		this.value = ch;
	}
}
