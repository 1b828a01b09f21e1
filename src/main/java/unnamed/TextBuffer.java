package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The document behind a TextEditor: its characters as Tiles, laid out in rows against the bound
 * font after every change. A row ends after a '\n' or where the next character would pass the
 * wrap width (the limit); a '\n' sits at the start of the row it begins, so the caret after it
 * shows there. Each row is placed in the widest one by the horizontal alignment (0 left,
 * 1 centre, 2 right), the whole block in a view by both alignments. The flag arguments are
 * accepted and ignored.
 */
class TextBuffer {
	final List<Tile> characters = new ArrayList<>();
	/** The bound font; null until bind, when every character is 0 wide. */
	SkyState metrics;
	/** How the text shows: 0 plain, 1 masked but for the character just typed, 2 masked; read as mode * 1508613609. */
	int mode;
	/** Whether the character just typed shows in mode 1; any other change hides it. */
	boolean typedShown;
	private Tile typed;
	private int limit = Integer.MAX_VALUE;
	private int maxLineCount = Integer.MAX_VALUE;
	private int alignX;
	private int alignY;
	/** Plain properties the editor passes through; nothing in the document depends on them. */
	private int rowIndex;
	private int column;
	/** The index of the first character of each row. */
	private final List<Integer> rowStarts = new ArrayList<>();
	private int width;

	TextBuffer() {
		layout();
	}

	static int length(TextBuffer buffer, int flag) {
		return buffer.characters.size();
	}

	static Tile charAt(TextBuffer buffer, int index, short flag) {
		return buffer.characters.get(index);
	}

	static Tile tileAt(TextBuffer buffer, int index, short flag) {
		return buffer.characters.get(index);
	}

	static void bind(TextBuffer buffer, SkyState font, int flag) {
		buffer.metrics = font;
		buffer.layout();
	}

	static int lineHeight(TextBuffer buffer, int flag) {
		return buffer.metrics == null ? 1 : buffer.metrics.lineHeight;
	}

	static int maxLines(TextBuffer buffer, int flag) {
		return buffer.maxLineCount;
	}

	void setMaxLines(int lines, byte flag) {
		maxLineCount = lines;
	}

	/**
	 * Inserts c at index, unless the text already holds cap characters; in mode 1 it is the one
	 * shown unmasked.
	 */
	static InsertResult insertChar(TextBuffer buffer, char c, int index, int cap, int flag) {
		if (buffer.characters.size() >= cap) {
			return new InsertResult(index);
		}
		Tile tile = new Tile(c);
		buffer.characters.add(index, tile);
		buffer.typed = tile;
		buffer.typedShown = true;
		buffer.layout();
		return new InsertResult(index + 1);
	}

	/**
	 * Inserts as much of text at index as keeps the length within cap.
	 */
	InsertResult insertText(String text, int index, int cap, int flag) {
		int count = Math.max(0, Math.min(text.length(), cap - characters.size()));
		for (int i = 0; i < count; i++) {
			characters.add(index + i, new Tile(text.charAt(i)));
		}
		changed();
		return new InsertResult(index + count);
	}

	int deleteCharAt(int index, int flag) {
		characters.remove(index);
		changed();
		return index;
	}

	/**
	 * Removes the characters between a and b, in either order, and returns the lower.
	 */
	int deleteRange(int a, int b, byte flag) {
		int low = Math.min(a, b);
		characters.subList(low, Math.max(a, b)).clear();
		changed();
		return low;
	}

	String getText(byte flag) {
		StringBuilder text = new StringBuilder(characters.size());
		for (Tile tile : characters) {
			text.append(tile.ch);
		}
		return text.toString();
	}

	void setText(String text, int flag) {
		characters.clear();
		insertText(text, 0, Integer.MAX_VALUE, flag);
	}

	TextSpan getSpan(int a, int b, int flag) {
		return new TextSpan(this, Math.min(a, b), Math.max(a, b));
	}

	Tile unmaskedTile(int flag) {
		return typedShown ? typed : null;
	}

	int getMode(int flag) {
		return mode * 1508613609;
	}

	int modeOf(int flag) {
		return mode * 1508613609;
	}

	/**
	 * Sets how the text shows (see mode).
	 */
	void setMaskMode(int maskMode, byte flag) {
		mode = maskMode * -944567719;
		layout();
	}

	int getMaskMode(byte flag) {
		return mode * 1508613609;
	}

	void setRowIndex(int value, int flag) {
		rowIndex = value;
	}

	int getRowCount(int flag) {
		return rowIndex;
	}

	void setColumn(int value, int flag) {
		column = value;
	}

	/**
	 * Sets the wrap width in pixels; Integer.MAX_VALUE wraps nothing.
	 */
	void setLimit(int limit, byte flag) {
		this.limit = limit;
		layout();
	}

	int getLimit(int flag) {
		return limit;
	}

	boolean setAlignment(int horizontal, int vertical, int flag) {
		boolean changed = horizontal != alignX || vertical != alignY;
		alignX = horizontal;
		alignY = vertical;
		layout();
		return changed;
	}

	int lineCount(int flag) {
		return rowStarts.size();
	}

	int measureLines(int flag) {
		return lineCount(flag);
	}

	int contentWidth(int flag) {
		return width;
	}

	int contentHeight(int flag) {
		return rowStarts.size() * lineHeight(this, flag);
	}

	int originX(int viewWidth, byte flag) {
		return Math.max(0, viewWidth - width) * alignX / 2;
	}

	int originY(int viewHeight, int flag) {
		return Math.max(0, viewHeight - contentHeight(flag)) * alignY / 2;
	}

	/**
	 * The index nearest to the point (x, y) of the layout: on the row at y (the first or last
	 * when y is above or below them), before the first character whose middle is right of x,
	 * else at the row's end.
	 */
	int positionAt(int x, int y, int flag) {
		int row = Math.max(0, Math.min(y / lineHeight(this, flag), rowStarts.size() - 1));
		int end = rowEnd(row);
		for (int i = rowStarts.get(row); i < end; i++) {
			Tile tile = characters.get(i);
			if (x < tile.x * -1374481241 + (advance(i) + 1) / 2) {
				return i;
			}
		}
		return end;
	}

	/**
	 * The index lines rows above (negative) or below index, as near to its x as that row allows;
	 * the first and last rows are as far as it goes.
	 */
	static int offsetByLines(TextBuffer buffer, int index, int lines, byte flag) {
		int row = 0;
		while (row + 1 < buffer.rowStarts.size() && buffer.rowStarts.get(row + 1) <= index) {
			row++;
		}
		int target = Math.max(0, Math.min(row + lines, buffer.rowStarts.size() - 1));
		int x = index == 0 ? buffer.originX(buffer.width, flag) : (Integer) buffer.getSpan(0, index, flag).lastPosition((byte) 12).first;
		return buffer.positionAt(x, target * lineHeight(buffer, flag), flag);
	}

	/**
	 * The index past the row's last character, before the '\n' that ends it.
	 */
	private int rowEnd(int row) {
		if (row + 1 == rowStarts.size()) {
			return characters.size();
		}
		int next = rowStarts.get(row + 1);
		return characters.get(next - 1).ch == '\n' ? next - 1 : next;
	}

	private int advance(int index) {
		return metrics == null ? 0 : getSpan(index, index + 1, 0).lastCharWidth(600770398);
	}

	private void changed() {
		typedShown = false;
		layout();
	}

	private void layout() {
		rowStarts.clear();
		rowStarts.add(0);
		List<Integer> rowWidths = new ArrayList<>();
		int x = 0;
		for (int i = 0; i < characters.size(); i++) {
			int w = advance(i);
			if (characters.get(i).ch == '\n' || x > 0 && x + w > limit) {
				rowWidths.add(x);
				rowStarts.add(characters.get(i).ch == '\n' ? i + 1 : i);
				x = 0;
			}
			characters.get(i).x = x;
			x += w;
		}
		rowWidths.add(x);
		width = 0;
		for (int rowWidth : rowWidths) {
			width = Math.max(width, rowWidth);
		}
		int row = 0;
		for (int i = 0; i < characters.size(); i++) {
			while (row + 1 < rowStarts.size() && rowStarts.get(row + 1) <= i + (characters.get(i).ch == '\n' ? 1 : 0)) {
				row++;
			}
			Tile tile = characters.get(i);
			tile.x = (tile.x + (width - rowWidths.get(row)) * alignX / 2) * -158248169;
			tile.y = row * lineHeight(this, 0) * 1028411491;
		}
	}
}
