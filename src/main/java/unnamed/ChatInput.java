package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Feeds the canvas's keyboard, mouse and focus to the client's chat field and draws the field
 * along the bottom of the frame: its text (masked where the document masks it), the selection
 * behind it and the blinking caret. Enter sends the field's text to the server as a LINK packet
 * and clears the field; Shift+Enter types a new line. The flag values passed are ones the
 * editor's guards let through.
 */
class ChatInput implements KeyListener, MouseListener, MouseMotionListener, FocusListener {
	static final int MARGIN = 8;
	static final int ROWS = 3;
	static final int TEXT = 0xffffff;
	static final int SELECTION = 0x3a5a8c;
	static final int FIELD = 0x202020;

	final TextEditor field;
	final Clipboard clipboard;
	/** Where the field's view sits in the frame, as last drawn. */
	int x;
	int y;

	ChatInput(TextEditor field, Clipboard clipboard) {
		this.field = field;
		this.clipboard = clipboard;
	}

	static Clipboard systemClipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	@Override
	public void keyTyped(KeyEvent event) {
		char c = event.getKeyChar();
		if (c == '\n' && !event.isShiftDown() && field.hasFocus(0)) {
			client.connection.send(MessageEncoder.encodeLinkPacket(0, field.document.getText((byte) 0), null, 0), (byte) 0);
			field.setText("", 0);
			return;
		}
		if (field.hasFocus(0) && !event.isControlDown() && (c >= ' ' && c != 127 || c == '\n' || c == '\t')) {
			field.typeChar(c, -980106113);
		}
	}

	@Override
	public void keyPressed(KeyEvent event) {
		if (!field.hasFocus(0)) {
			return;
		}
		boolean shift = event.isShiftDown();
		boolean ctrl = event.isControlDown();
		switch (event.getKeyCode()) {
		case KeyEvent.VK_BACK_SPACE:
			if (ctrl) {
				field.deletePreviousWord(0);
			} else {
				field.backspace(0);
			}
			break;
		case KeyEvent.VK_DELETE:
			if (ctrl) {
				field.deleteNextWord(Integer.MAX_VALUE);
			} else {
				TextEditor.deleteForwardStatic(field, Integer.MIN_VALUE);
			}
			break;
		case KeyEvent.VK_LEFT:
			if (ctrl) {
				field.moveToWordStart(shift, 0);
			} else {
				field.moveLeft(shift, Integer.MIN_VALUE);
			}
			break;
		case KeyEvent.VK_RIGHT:
			if (ctrl) {
				field.moveRightByWord(shift, 0);
			} else {
				field.moveRight(shift, 0);
			}
			break;
		case KeyEvent.VK_UP:
			field.moveUpLineChecked(shift, (byte) 114);
			break;
		case KeyEvent.VK_DOWN:
			field.moveDownLineChecked(shift, 0);
			break;
		case KeyEvent.VK_HOME:
			if (ctrl) {
				field.moveToStart(shift, 0);
			} else {
				TextEditor.moveToRowStartStatic(field, shift, 0);
			}
			break;
		case KeyEvent.VK_END:
			if (ctrl) {
				field.moveToEnd(shift, (byte) 0);
			} else {
				field.moveToLineEnd(shift, 0);
			}
			break;
		case KeyEvent.VK_PAGE_UP:
			field.moveUpPageChecked(shift, (byte) 2);
			break;
		case KeyEvent.VK_PAGE_DOWN:
			field.moveDownPage(shift, (byte) 2);
			break;
		case KeyEvent.VK_A:
			if (ctrl) {
				TextEditor.selectAll(field, 0);
			}
			break;
		case KeyEvent.VK_C:
			if (ctrl) {
				field.copySelection(clipboard, Integer.MAX_VALUE);
			}
			break;
		case KeyEvent.VK_X:
			if (ctrl) {
				field.cutSelection(clipboard, 0);
			}
			break;
		case KeyEvent.VK_V:
			if (ctrl) {
				field.pasteFromClipboard(clipboard, -453512179);
			}
			break;
		default:
		}
	}

	@Override
	public void keyReleased(KeyEvent event) {
	}

	/**
	 * A press places the caret (twice on the spot selects the word, three times the line); with
	 * Shift it selects from the last press, with Ctrl by words.
	 */
	@Override
	public void mousePressed(MouseEvent event) {
		event.getComponent().requestFocusInWindow();
		field.handleMousePress(event.getX() - x, event.getY() - y, event.isControlDown(), event.isShiftDown(), (byte) 0);
	}

	@Override
	public void mouseDragged(MouseEvent event) {
		field.handleMouseDrag(event.getX() - x, event.getY() - y, (byte) 0);
	}

	@Override
	public void mouseReleased(MouseEvent event) {
	}

	@Override
	public void mouseClicked(MouseEvent event) {
	}

	@Override
	public void mouseEntered(MouseEvent event) {
	}

	@Override
	public void mouseExited(MouseEvent event) {
	}

	@Override
	public void mouseMoved(MouseEvent event) {
	}

	@Override
	public void focusGained(FocusEvent event) {
		field.setFocusedChecked(true, Integer.MIN_VALUE);
	}

	@Override
	public void focusLost(FocusEvent event) {
		field.setFocusedChecked(false, Integer.MIN_VALUE);
	}

	/**
	 * One cycle: the caret blinks, and the field is fitted to the bottom of the frame and drawn
	 * there, clipped to its view.
	 */
	void draw(Canvas frame) {
		field.tickBlink(0);
		TextBuffer document = TextEditor.getDocumentStatic(field, 0);
		int lineHeight = TextBuffer.lineHeight(document, 0);
		int width = frame.getWidth() - 2 * MARGIN;
		int height = ROWS * lineHeight;
		x = MARGIN;
		y = frame.getHeight() - MARGIN - height;
		if (width <= 0 || y < 0) {
			return;
		}
		field.setViewSize(width, height);
		Canvas view = new Canvas(width, height);
		view.color = FIELD;
		view.fillRect(0, 0, width, height, (byte) 0);
		Pair origin = field.getTextOrigin((byte) 0);
		int left = (Integer) origin.first - field.getScrollX(0);
		int top = (Integer) origin.second - field.getScrollY(0);
		int from = Math.min(field.getSelectionStart((byte) 0), field.getSelectionEnd(0));
		int to = Math.max(field.getSelectionStart((byte) 0), field.getSelectionEnd(0));
		TextSpan all = document.getSpan(0, TextBuffer.length(document, 0), 0);
		for (int i = 0; i < all.length(); i++) {
			Tile tile = all.elementAt(i, (byte) 2);
			int tileX = left + tile.x * -1374481241;
			int tileY = top + tile.y * -508513973;
			if (i >= from && i < to) {
				view.color = SELECTION;
				view.fillRect(tileX, tileY, document.getSpan(i, i + 1, 0).lastCharWidth(0), lineHeight, (byte) 0);
			}
			view.color = TEXT;
			document.metrics.drawChar(view, all.isMasked(tile, (byte) 1) ? '*' : tile.ch, tileX, tileY);
		}
		if (TextEditor.isCaretVisible(field, 0)) {
			Pair caret = document.getSpan(0, field.getSelectionEnd(0), 0).lastPosition((byte) 2);
			view.drawLine(left + (Integer) caret.first, top + (Integer) caret.second, left + (Integer) caret.first, top + (Integer) caret.second + lineHeight - 1);
		}
		for (int row = 0; row < height; row++) {
			System.arraycopy(view.pixels, row * width, frame.pixels, x + (y + row) * frame.getWidth(), width);
		}
	}
}
