/*
 * Drives a TextEditor through ChatInput with synthetic AWT key and mouse events, using the Dialog
 * font, and checks the resulting text, caret, selection, scrolling, limits, character filters,
 * masking and clipboard. The flag-free and static variants are checked against the key and mouse
 * paths. Helpers turn a character index into the pixel x of its left edge, so that mouse events
 * land between characters.
 */
package unnamed;

import static java.awt.event.InputEvent.CTRL_DOWN_MASK;
import static java.awt.event.InputEvent.SHIFT_DOWN_MASK;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseEvent;
import org.junit.Test;

public class ChatFieldTest {
	/**
	 * Expected pixel values come from this font's widths table, so they follow whatever Dialog
	 * font the platform supplies.
	 */
	static final SkyState FONT = new SkyState(new Font(Font.DIALOG, Font.PLAIN, 12));
	final java.awt.Canvas source = new java.awt.Canvas();
	final Clipboard clipboard = new Clipboard("test");
	final TextEditor field = new TextEditor();
	final ChatInput input = new ChatInput(field, clipboard);

	{
		// Each test starts with the font bound, a 300 by 45 view and focusGained called on the
		// input, as the canvas would call it.
		field.bindFont(FONT, 0);
		field.setViewSize(300, 45);
		input.focusGained(null);
	}

	void type(String s) {
		for (char c : s.toCharArray()) {
			// A newline is sent with shift held; every other character is sent with no modifiers.
			input.keyTyped(new java.awt.event.KeyEvent(source, KEY_TYPED, 0, c == '\n' ? SHIFT_DOWN_MASK : 0, VK_UNDEFINED, c));
		}
	}

	void press(int code, int modifiers) {
		input.keyPressed(new java.awt.event.KeyEvent(source, KEY_PRESSED, 0, modifiers, code, CHAR_UNDEFINED));
	}

	int x(int index) {
		// The end of the span 0..index is the x where that character starts; index 0 uses 0
		// without building a span.
		return index == 0 ? 0 : (Integer) field.document.getSpan(0, index, 0).lastPosition((byte) 2).first;
	}

	void mouse(int id, int index) {
		// The click count is always 1 at y 5, so double and triple clicks are counted by the input
		// from repeated presses, not taken from the event.
		MouseEvent event = new MouseEvent(source, id, 0, 0, x(index), 5, 1, false);
		if (id == MouseEvent.MOUSE_PRESSED) {
			input.mousePressed(event);
		} else {
			input.mouseDragged(event);
		}
	}

	String text() {
		return field.document.getText((byte) 0);
	}

	String selected() {
		return TextEditor.getSelectionStatic2(field, (byte) 0).getText(0);
	}

	@Test
	public void typingAndDeleting() {
		// Backspace drops d and ctrl-backspace drops worl; then, at the start, delete drops h,
		// ctrl-delete drops ello, and a further ctrl-delete takes " big" and leaves one space.
		type("hello big world");
		press(VK_BACK_SPACE, 0);
		press(VK_BACK_SPACE, CTRL_DOWN_MASK);
		assertEquals("hello big ", text());
		press(VK_HOME, 0);
		press(VK_DELETE, 0);
		press(VK_DELETE, CTRL_DOWN_MASK);
		assertEquals(" big ", text());
		press(VK_DELETE, CTRL_DOWN_MASK);
		assertEquals(" ", text());
	}

	@Test
	public void caretAndSelectionMoves() {
		type("one two\nthree");
		// Up from the end of three lands in the first row, at or before offset 7.
		press(VK_UP, 0);
		assertTrue(field.getSelectionEnd(0) <= 7);
		press(VK_END, 0);
		// Ctrl-left from 7 stops at 4, the start of two.
		press(VK_LEFT, CTRL_DOWN_MASK);
		press(VK_RIGHT, SHIFT_DOWN_MASK);
		assertEquals("t", selected());
		// Shift-home keeps the anchor at 4 and moves the caret to 0, so getSelectionStart reports
		// the anchor, not the lower offset.
		press(VK_HOME, SHIFT_DOWN_MASK);
		assertEquals(4, field.getSelectionStart((byte) 0));
		assertEquals("one ", selected());
		press(VK_DOWN, 0);
		press(VK_END, CTRL_DOWN_MASK | SHIFT_DOWN_MASK);
		// The second row ends at 13, the text's length.
		assertEquals(13, field.getSelectionEnd(0));
		press(VK_A, CTRL_DOWN_MASK);
		assertEquals(text(), selected());
	}

	@Test
	public void flagFreeCopies() {
		type("abc def");
		int[] caretChanges = {0};
		// Counts caret changes; one plain move gives one call.
		field.setCaretListener(flag -> caretChanges[0]++);
		field.moveLeftAlt(false);
		assertEquals(1, caretChanges[0]);
		field.moveLeftAlt(true);
		assertEquals("e", selected());
		field.moveRightAlt(false);
		field.moveRightAlt(true);
		assertEquals("f", selected());
		field.moveLeftAlt(false);
		// With the caret at 6, the backspace removes e and leaves the caret at 5.
		field.backspaceNoSelect();
		assertEquals("abc df", text());
		assertEquals(5, field.getSelectionEnd(0));
		field.setRangeChecked(1, 3, 0);
		assertEquals("bc", selected());
		assertEquals(1, field.getSelectionStart((byte) 0));
		field.setMaxLinesChecked(1, 0);
		field.setLimitSafe(-1);
		field.setLimitChecked(1000, (byte) 3);
		// The limit set last is the one the backup document keeps.
		assertEquals(1000, field.getBackupDocument(0).getLimit(0));
		press(VK_END, CTRL_DOWN_MASK);
		type("gh");
		assertEquals("abc dfgh", text());
	}

	@Test
	public void viewAndScrollCopies() {
		String rows = "1\n2\n3\n4\n" + "x".repeat(60);
		// Five rows in a 45-pixel view and 60 x's in 300 pixels force scrolling both ways.
		type(rows);
		int scrollX = field.getScrollX(0);
		int scrollY = field.getScrollY(0);
		assertTrue(scrollX > 0 && scrollY > 0);
		// Changing the text keeps both scroll offsets and the caret, which stays at the old end.
		assertTrue(field.setTextIfChanged(rows + "y"));
		assertEquals(scrollX, field.getScrollX(0));
		assertEquals(scrollY, field.getScrollY(0));
		assertEquals(rows.length(), field.getSelectionEnd(0));
		assertTrue(TextEditor.setScrollPositionStatic(field, 5, 5));
		// Returns false when the position is unchanged.
		assertFalse(field.setScrollPositionAlt(5, 5));
		assertTrue(field.setScrollPositionAlt(6, 6));
		assertEquals(6, field.getScrollX(0));
		assertEquals(6, field.getScrollY(0));
		field.resizeView(300, 30, -650973462);
		// resizeView has already set 300 by 30, so setViewSize reports no change; the same holds
		// after the static copy.
		assertFalse(field.setViewSize(300, 30));
		TextEditor.setViewSizeStatic(field, 200, 45);
		assertFalse(field.setViewSize(200, 45));
	}

	@Test
	public void pointerDragCopies() {
		type("alpha beta gamma");
		mouse(MouseEvent.MOUSE_PRESSED, 2);
		// From a press at 2, moving to 8 selects offsets 2..8.
		field.applyPointerAction(x(8), 5);
		assertEquals("pha be", selected());
		field.applyPointerActionAlt(x(13), 5);
		assertEquals("pha beta ga", selected());
		mouse(MouseEvent.MOUSE_PRESSED, 8);
		mouse(MouseEvent.MOUSE_PRESSED, 8);
		// The second press at 8 selects the word beta, and moving to 13 then extends by whole
		// words to the end of gamma.
		TextEditor.applyPointerActionStatic(field, x(13), 5);
		assertEquals("beta gamma", selected());
	}

	@Test
	public void clipboard() throws Exception {
		type("copy this");
		// Ctrl-shift-left from the end selects the last word.
		press(VK_LEFT, CTRL_DOWN_MASK | SHIFT_DOWN_MASK);
		press(VK_C, CTRL_DOWN_MASK);
		assertEquals("this", clipboard.getData(DataFlavor.stringFlavor));
		press(VK_X, CTRL_DOWN_MASK);
		assertEquals("copy ", text());
		clipboard.setContents(new StringSelection("that"), null);
		press(VK_V, CTRL_DOWN_MASK);
		assertEquals("copy that", text());
	}

	@Test
	public void mouseSelection() {
		type("alpha beta gamma");
		mouse(MouseEvent.MOUSE_PRESSED, 8);
		assertEquals(8, field.getSelectionEnd(0));
		mouse(MouseEvent.MOUSE_PRESSED, 8);
		assertEquals("beta", selected());
		mouse(MouseEvent.MOUSE_PRESSED, 8);
		assertEquals(text(), selected());
		// After thirty ticks, a press at 2 counts as a fresh single click, so the drag selects by
		// character.
		for (int i = 0; i < 30; i++) {
			field.tickBlink(0);
		}
		mouse(MouseEvent.MOUSE_PRESSED, 2);
		mouse(MouseEvent.MOUSE_DRAGGED, 8);
		assertEquals("pha be", selected());
	}

	@Test
	public void limitsAndFilters() {
		field.applyMaxLength(12, 0);
		field.setMaxLinesChecked(2, -98892625);
		type("ab\ncd\n");
		assertEquals("ab\ncd", text());
		type("123456789");
		// The trailing newline was refused by the two-line limit; with five characters present,
		// max length 12 admits seven more.
		assertEquals("ab\ncd1234567", text());
		field.setModeAndFilter(3, (byte) 0);
		// Mode 3 filters the existing text too, dropping the letters and the newline.
		assertEquals("1234567", text());
		press(VK_BACK_SPACE, 0);
		assertEquals("123456", text());
		// Two soft-wrapped rows of five keep all ten characters.
		field.setModeAndFilter(0, (byte) 0);
		field.setText("", 0);
		// The limit is five a's wide, so each row holds five.
		field.setLimit(5 * FONT.widths['a']);
		type("aaaaaaaaaaa");
		assertEquals("aaaaaaaaaa", text());
		field.setLimit(-1);
		// What each mode keeps of "a-b1 kx", indexed by mode.
		String[] kept = {"a-b1 kx", "ab1kx", "abkx", "1", "b1k"};
		for (int mode = 0; mode <= 4; mode++) {
			field.setModeAndFilter(mode, (byte) 0);
			field.setText("", 0);
			type("a-b1 kx");
			assertEquals(kept[mode], text());
		}
	}

	@Test
	public void maskedText() {
		type("pw");
		field.setMaskMode(2);
		// Mode 2 masks every character, so the span is two asterisks wide.
		TextSpan all = field.document.getSpan(0, 2, 0);
		assertEquals(2 * FONT.widths['*'], (int) (Integer) all.lastPosition((byte) 2).first);
		field.setMaskMode(1);
		type("x");
		all = field.document.getSpan(0, 3, 0);
		// In mode 1 the character just typed stays visible while earlier ones are masked; after a
		// backspace, offset 1, typed earlier, is still masked.
		assertTrue(all.isMasked(all.elementAt(0, (byte) 2), (byte) 1));
		assertFalse(all.isMasked(all.elementAt(2, (byte) 2), (byte) 1));
		press(VK_BACK_SPACE, 0);
		assertTrue(TextSpan.isMaskedAtChecked(field.document.getSpan(0, 2, 0), 1, -1307743131));
	}

	@Test
	public void spanCopies() {
		// A zero-width space ends the text.
		field.document.setText("pw\u200b", 0);
		TextBuffer doc = field.document;
		TextSpan tail = doc.getSpan(1, 3, 0);
		assertEquals(2, tail.spanLength(0));
		assertEquals("w\u200b", tail.textFromOffset());
		assertSame(TextBuffer.tileAt(doc, 1, (short) 0), tail.elementAtIndex(0));
		// The test expects a space's width for the span 1..3 and w's width for the span 1..2.
		assertEquals(FONT.widths[' '], tail.widthBefore());
		assertEquals(FONT.widths['w'], doc.getSpan(1, 2, 0).widthBefore());
		assertFalse(tail.isEmptyFlag(-700000000));
		// The empty span 1..1 reads as empty through both checks.
		assertTrue(doc.getSpan(1, 1, 0).isEmptyFlag(-700000000));
		assertTrue(TextSpan.isEmptyAlt(doc.getSpan(1, 1, 0)));
		doc.setMaskMode(2, (byte) 0);
		// Mask mode 2 changes the measured width to an asterisk's.
		assertEquals(FONT.widths['*'], tail.widthBefore());
		assertTrue(tail.isMaskedAlt(doc.unmaskedTile(0)));
	}
}
