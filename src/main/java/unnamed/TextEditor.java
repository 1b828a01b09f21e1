package unnamed;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

/**
 * Multi-line text input with caret, selection, scrolling and clipboard support.
 * The input mode decides which characters are accepted.
 * Int fields are kept multiplied by fixed keys and are multiplied back on every read.
 */
public class TextEditor {

	int selectionStart;

	static final int NONE = 0;

	public static final int NO_FILTER = 0;

	int maxLength;

	static final int INDENT_WIDTH = 4;

	ChangeListener listener;

	ChangeListener caretListener;

	boolean focused;

	boolean editable;

	int blinkTick;

	boolean fontBound;

	int markerPos;

	int mode;

	int scrollY;

	int selectionEnd;

	static int cameraPitch;

	int anchorPos;

	static final int ITERATION_LIMIT = 3;

	int insertCap;

	int viewWidth;

	TextBuffer document = new TextBuffer();

	int viewHeight;

	int scrollX;

	TextBuffer backupDocument = new TextBuffer();

	static final int MODE_LINE = 2;

	// selection unit while dragging: character, word or line
	int dragMode;

	static boolean flashing;

	int clickCountdown;

	static CacheStore settings;

	void tickBlink(int flag) {
		try {
			this.blinkTick = -110913035 * ((1 + -878212515 * this.blinkTick) % 60);
			if (this.clickCountdown * 1366813675 > 0) {
				if(flag>=1320514615) throw new IllegalStateException();
				this.clickCountdown -= -98638653;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ac" + '(' + ')');
		}
	}

	public void moveWordForward(boolean extend) {
		if (this.selectionEnd * -1861155072 < TextBuffer.length(this.document, 79161313)) {
			this.moveCaret((Integer) wordBoundsAt(1 + this.selectionEnd * -1796706371, (byte) 8).second, extend, 994889310);
		}
	}

	public void moveLineEnd(boolean extend) {
		this.moveCaret((Integer) getLineBoundsStatic(this, -1796706371 * this.selectionEnd, -947746749).second, extend, 1326197620);
	}

	public static void advanceBlinkStatic(TextEditor editor) {
		editor.blinkTick = -110913035 * ((1 + -2097443373 * editor.blinkTick) % -1537798254);
		if (editor.clickCountdown * 1366813675 > 0) {
			editor.clickCountdown -= -98638653;
		}

	}

	void selectRangeBetween(Pair start, Pair end) {
		if ((Integer) end.first < (Integer) start.first) {
			setSelectionRange(this, (Integer) start.second, (Integer) end.first, 203735669);
		} else {
			setSelectionRange(this, (Integer) start.first, (Integer) end.second, 676962387);
		}

	}

	boolean bindFont(SkyState font, int flag) {
		try {
			boolean wasUnbound;
			if (!this.fontBound) {
				if(flag==-899497514){
					throw new IllegalStateException();
				}
				wasUnbound = true;
			} else {
				wasUnbound = false;
			}
			TextBuffer.bind(this.document, font, 236413422);
			TextBuffer.bind(this.backupDocument, font, 630653054);
			this.fontBound = true;
			boolean result = wasUnbound | setScrollPosChecked(this.scrollX * -1094344957, this.scrollY * 654771521,
					-1138527922) | setSelectionRange(this,
					-550724893 * this.selectionStart, this.selectionEnd * -1796706371, -171634000);
			if (clipToRange(this,-1210380053)) {
				if(flag==-899497514){
					throw new IllegalStateException();
				}
				notifyListener(this,-1166496431);
				result = true;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ad" + '(' + ')');
		}
	}

	public int getLimit() {
		return this.document.getLimit(1550596711);
	}

	public boolean isFocused() {
		return focused;
	}

	public boolean applyMaxLength(int maxLength, int flag) {
		try {
			this.maxLength = maxLength * -1790610663;
			if (clipToRange(this,-879924606)) {
				if(flag==-426514434){
					throw new IllegalStateException();
				}
				notifyListener(this,-1615102313);
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.aw" + '(' + ')');
		}
	}

	public boolean setText(String text, int flag) {
		try {
			if (!this.document.getText((byte) -50).equals(text)) {
				if(flag>=2024049477){
					throw new IllegalStateException();
				}
				String filtered = this.filterChars(text, (byte) 22);

				this.document.setText(filtered, -1237254947);


				setSelectionRange(this,-550724893 * this.selectionStart, -1796706371 * this.selectionEnd, 1717932794);
				setScrollPosChecked(this.scrollX * -1094344957, this.scrollY * 654771521, -1841953603);

				clipToRange(this,-1495315498);
				notifyListener(this,-1729153952);
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.af" + '(' + ')');
		}
	}

	public boolean setAlignmentChecked(int horizontal, int vertical, int flag) {
		try {
			int valid = 1;
			if (horizontal >= 0) {
				if (horizontal > 2) {
					if(flag<=1044911559){
						throw new IllegalStateException();
					}
					valid = 0;
				}
			} else {
				valid = 0;
			}

			if (vertical >= 0) {
				if(flag<=1044911559){
					throw new IllegalStateException();
				}
				if (vertical > 2) {
					if(flag<=1044911559){
						throw new IllegalStateException();
					}
					valid = 0;
				}
			} else {
				valid = 0;
			}

			if (valid != 0) {
				if(flag<=1044911559){
					throw new IllegalStateException();
				}
				return this.document.setAlignment(horizontal, vertical,-829192686);
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.av" + '(' + ')');
		}
	}

	public int getMode() {
		return -1885344601 * this.mode;
	}

	public static boolean isFontBound(TextEditor editor, int flag) {
		if (editor == null) {
			editor.isFontBoundChecked(flag);
		}

		try {
			return editor.fontBound;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cn" + '(' + ')');
		}
	}

	public boolean setMaxLength(int maxLength) {
		this.maxLength = maxLength * -1790610663;
		if (clipToRange(this,-893321629)) {
			notifyListener(this,-2014677564);
			return true;
		} else {
			return false;
		}
	}

	public void backspace(int flag) {
		try {
			if (!this.deleteSelection(1287444996)) {
				if(flag>=2090483191){
					throw new IllegalStateException();
				}
				if (this.selectionEnd * -1796706371 > 0) {
					if(flag>=2090483191){
						throw new IllegalStateException();
					}
					int pos = this.document.deleteCharAt(this.selectionEnd * -1796706371 - 1,-16215549);
					notifyListener(this,-1656008006);
					setSelectionRange(this,pos, pos, 275981793);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.aa" + '(' + ')');
		}
	}

	public void deletePreviousWord(int flag) {
		try {
			if (!this.deleteSelection(1287444996)) {
				if(flag==326694287){
					throw new IllegalStateException();
				}
				if (this.selectionEnd * -1796706371 > 0) {
					if(flag==326694287){
						throw new IllegalStateException();
					}
					Pair bounds = wordBoundsAt(this.selectionEnd * -1796706371 - 1, (byte) 8);
					int pos = this.document.deleteRange((Integer) bounds.first, this.selectionEnd * -1796706371, (byte) 91);
					notifyListener(this,-1817098758);
					setSelectionRange(this,pos, pos, -524139386);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ar" + '(' + ')');
		}
	}

	public void moveToStart(boolean extend, int flag) {
		try {
			this.moveCaret(0, extend,788181107);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.aj" + '(' + ')');
		}
	}

	public void moveToEnd(boolean extend, byte flag) {
		try {
			this.moveCaret(TextBuffer.length(document, 79161313), extend, 858998920);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bm" + '(' + ')');
		}
	}

	public void moveUpLine(boolean extend) {
		if (-1796706371 * this.selectionEnd > 0) {
			this.moveCaret(TextBuffer.offsetByLines(this.document, -1796706371 * this.selectionEnd, -1, (byte) -80), extend,912052176);
		}

	}

	public void moveLeft(boolean extend, int flag) {
		try {
			if (this.hasSelectionChecked(987041335)) {
				if(flag>=-1434093472){
					throw new IllegalStateException();
				}
				if (!extend) {
					if(flag>=-1434093472){
						return;
					}
					this.moveCaret(Math.min(-550724893 * this.selectionStart, this.selectionEnd * -1796706371), extend,2138221362);
					return;
				}
			}

			if (-1796706371 * this.selectionEnd > 0) {
				this.moveCaret(this.selectionEnd * -1796706371 - 1, extend,1679451114);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bk" + '(' + ')');
		}
	}

	public void moveRightByWord(boolean extend, int flag) {
		try {
			if (this.selectionEnd * -1796706371 < TextBuffer.length(this.document, 79161313)) {
				if(flag==-443236103){
					return;
				}
				this.moveCaret((Integer) wordBoundsAt(1 + this.selectionEnd * -1796706371, (byte) 8).second, extend,1708793574);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bq" + '(' + ')');
		}
	}

	public void moveUpLineChecked(boolean extend, byte flag) {
		try {
			if (-1796706371 * this.selectionEnd > 0) {
				if(flag!=114){
					throw new IllegalStateException();
				}
				this.moveCaret(TextBuffer.offsetByLines(this.document, -1796706371 * this.selectionEnd, -1, (byte) 7), extend, 1586844227);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bh" + '(' + ')');
		}
	}

	public boolean updateFocus(boolean focus) {
		boolean newFocus = focus && this.editable;
		boolean changed = newFocus != this.focused;

		this.focused = newFocus;

		if (!this.focused) {
			setSelectionRange(this, -1796706371 * this.selectionEnd, -1796706371 * this.selectionEnd, 1327344779);
		}

		return changed;
	}

	public void moveUpPageChecked(boolean extend, byte flag) {
		try {
			if (-1796706371 * this.selectionEnd > 0) {
				if(flag<=1){
					throw new IllegalStateException();
				}
				int pageRows = getPageRows(this, (byte) 122);
				this.moveCaret(TextBuffer.offsetByLines(this.document, this.selectionEnd * -1796706371, -pageRows, (byte) 59), extend,1808768779);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bj" + '(' + ')');
		}
	}

	public void moveDownPage(boolean extend, byte flag) {
		try {
			if (-1796706371 * this.selectionEnd < TextBuffer.length(document, 79161313)) {
				if(flag<=1){
					return;
				}
				int pageRows = getPageRows(this, (byte) 102);
				this.moveCaret(TextBuffer.offsetByLines(this.document, -1796706371 * this.selectionEnd, pageRows, (byte) -63), extend,1856770244);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bv" + '(' + ')');
		}
	}

	public void handleMousePress(int x, int y, boolean byWord, boolean extend, byte flag) {
		try {
			int pos = 0;

			if (!this.fontBound) {
				if(flag>=7){
					return;
				}
			} else {
				int absX = x + -1094344957 * this.scrollX;
				int absY = y + this.scrollY * 654771521;
				Pair origin = getTextOrigin((byte) 77);

				pos = this.document.positionAt(
						absX - (Integer) origin.first, absY - (Integer) origin.second, 378511250);
			}

			if (byWord) {
				if(flag>=7){
					return;
				}
				if (extend) {
					if(flag>=7){
						return;
					}
					this.dragMode = 685895327;
					Pair range = wordBoundsAt(pos, (byte) 8);
					selectBetween(wordBoundsAt(this.anchorPos * -1771162515, (byte) 8), range, (byte) 1);
					return;
				}
			}

			if (byWord) {
				if(flag>=7){
					throw new IllegalStateException();
				}
				this.dragMode = 685895327;
				Pair range = wordBoundsAt(pos, (byte) 8);
				setSelectionRange(this,(Integer)range.first, (Integer)range.second, -543599889);
				this.anchorPos = (Integer)range.first * 1981674853;
			} else if (extend) {
				if(flag>=7){
					throw new IllegalStateException();
				}
				setSelectionRange(this,-1771162515 * this.anchorPos, pos, 620854532);
			} else {

				if (this.clickCountdown * 1366813675 > 0) {
					if(flag>=7){
						return;
					}
					if (this.anchorPos * -1771162515 == pos) {
						if (this.selectionEnd * -1796706371 == this.selectionStart * -550724893) {
							if(flag>=7){
								throw new IllegalStateException();
							}
							this.dragMode = 685895327;
							Pair range = wordBoundsAt(pos, (byte) 8);
							setSelectionRange(this,(Integer)range.first,
									(Integer)range.second, 958792674);
						} else {
							this.dragMode = 1371790654;
							Pair range = getLineBoundsStatic(this, pos, -947746749);
							setSelectionRange(this,(Integer)range.first,
									(Integer)range.second, -155455870);
						}
					} else {
						this.dragMode = NONE;
						setSelectionRange(this,pos, pos, 1714776813);
						this.anchorPos = 1981674853 * pos;
					}
				} else {
					this.dragMode = NONE;
					setSelectionRange(this, pos, pos, 1714776813);
					this.anchorPos = 1981674853 * pos;
				}

				this.clickCountdown = 1829000971;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bc" + '(' + ')');
		}
	}

	public void handleMouseDrag(int x, int y, byte flag) {
		try {
			if (this.fontBound) {
				if(flag>=4){
					throw new IllegalStateException();
				}
				if (this.hasFocus(-835993688)) {
					if(flag>=4){
						return;
					}
					int absX = x + this.scrollX * -1094344957;
					int absY = y + 654771521 * this.scrollY;
					Pair origin = getTextOrigin((byte) 93);
					int pos = this.document.positionAt(absX - (Integer) origin.first,
							absY - (Integer) origin.second, 649660897);
					switch (this.dragMode * 733588831) {
					case NONE:
						setSelectionRange(this,-550724893 * this.selectionStart, pos, 963753653);
						break;
					case 1:
						Pair anchorPair = wordBoundsAt(-1771162515 * this.anchorPos,
								(byte) 8);
						Pair posPair = wordBoundsAt(pos, (byte) 8);
						selectBetween(anchorPair, posPair, (byte) 1);
						break;
					case MODE_LINE:
						Pair anchorLine = getLineBoundsStatic(this,
								this.anchorPos * -1771162515, -947746749);
						Pair posLine = getLineBoundsStatic(this, pos, -947746749);
						selectBetween(anchorLine, posLine, (byte) 1);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bs" + '(' + ')');
		}
	}

	public void copySelection(Clipboard clipboard, int flag) {
		try {
			TextSpan sel = this.document.getSpan(-550724893 * this.selectionStart,
					-1796706371 * this.selectionEnd, -1749878195);
			if (!TextSpan.isEmptyChecked(sel,-909731384)) {
				if(flag<=27213729){
					return;
				}
				String text = sel.getText(-57458352);
				if (!text.isEmpty()) {
					if(flag<=27213729){
						throw new IllegalStateException();
					}
					clipboard.setContents(new StringSelection(text), null);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bg" + '(' + ')');
		}
	}

	public void cutSelection(Clipboard clipboard, int flag) {
		try {
			if (this.hasSelectionChecked(987041335)) {
				this.copySelection(clipboard,1543802067);
				this.deleteSelection(1287444996);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bw" + '(' + ')');
		}
	}

	public void pasteFromClipboard(Clipboard clipboard, int flag) {
		try {
			Transferable contents = clipboard.getContents(null);
			if (contents != null) {
				if(flag!=-453512179){
					throw new IllegalStateException();
				}
				if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					if(flag!=-453512179){
						throw new IllegalStateException();
					}

					try {
						String text = (String) contents
								.getTransferData(DataFlavor.stringFlavor);

						text = this.filterChars(text, (byte) 111);

						this.deleteSelection(1287444996);
						InsertResult inserted = document.insertText(text,
								-1796706371 * this.selectionEnd, -1024433627 * this.insertCap,
								-14431975);

						setSelectionRange(this,inserted.caretIndex((byte) 53), inserted.caretIndex((byte) 89), -609651315);


						clipToRange(this,-1187332443);
						notifyListener(this,-1514116148);
					} catch (Exception e) {
						// unreadable clipboard content is ignored
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bp" + '(' + ')');
		}
	}

	public void clearFontBound() {
		this.fontBound = false;
	}

	public void setListener(ChangeListener listener, int flag) {
		try {
			this.listener = listener;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.by" + '(' + ')');
		}
	}

	public boolean setMaxLines(int lines) {
		this.document.setMaxLines(lines, (byte) 1);
		if (clipToRange(this,-557934727)) {
			notifyListener(this,-856669467);
			return true;
		} else {
			return false;
		}
	}

	public void moveRightAlt(boolean extend) {
		if (this.hasSelectionChecked(987041335) && !extend) {
			this.moveCaret(Math.max(this.selectionStart * -550724893, this.selectionEnd * -1796706371),
					extend,1875186537);
		} else if (this.selectionEnd * -1796706371 < TextBuffer.length(this.document, 79161313)) {
			this.moveCaret(this.selectionEnd * -1796706371 + 1, extend, 1130593794);
		}

	}

	public TextBuffer getBackupDocument(int flag) {
		try {
			return backupDocument;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bz" + '(' + ')');
		}
	}

	public boolean hasFocus(int flag) {
		try {
			return this.focused;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ba" + '(' + ')');
		}
	}

	boolean deleteSelection(int flag) {
		try {
			if (!this.hasSelectionChecked(987041335)) {
				if(flag!=1287444996){
					throw new IllegalStateException();
				}
				return false;
			} else {
				int pos = this.document.deleteRange(
						-550724893 * this.selectionStart, this.selectionEnd * -1796706371, (byte) 12);
				notifyListener(this,-2064609273);
				setSelectionRange(this,pos, pos, 1181860803);
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ae" + '(' + ')');
		}
	}

	public static void deleteForwardOf(TextEditor editor) {
		if (editor == null) {
			editor.getRowCountRaw();
		}

		if (!editor.deleteSelection(1287444996)
				&& editor.selectionEnd * -1796706371 < TextBuffer.length(editor.document, 79161313)) {
			int pos = editor.document.deleteCharAt(editor.selectionEnd * -1796706371, 1665213460);
			notifyListener(editor,-980900415);
			setSelectionRange(editor, pos, pos, 1740113255);
		}

	}

	Pair findLineBounds(int position) {
		int textLength = TextBuffer.length(this.document, 79161313);
		int lineStart = 0;
		int lineEnd = textLength;

		for (int index = position; index > 0; index--) {
			if (TextBuffer.charAt(this.document, index - 1, (short)-3013).value == '\n') {
				lineStart = index;
				break;
			}
		}

		for (int index = position; index < textLength; index++) {
			if (TextBuffer.charAt(this.document, index, (short)5604).value == '\n') {
				lineEnd = index;
				break;
			}
		}

		return new Pair(lineStart, lineEnd);
	}

	public int getScrollX(int flag) {
		try {
			return -1094344957 * this.scrollX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ck" + '(' + ')');
		}
	}

	public static boolean isCaretVisible(TextEditor editor, int flag) {
		if (editor == null) {
			return editor.clampToLimits(flag);
		} else {
			try {
				if(editor.hasFocus(1527579734)){
					if(flag==1052688){
						throw new IllegalStateException();
					}
					if (-878212515 * editor.blinkTick % 60 < 30) {
						return true;
					}
				}

				return false;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.bn" + '(' + ')');
			}
		}
	}

	public void applyPointerAction(int x, int y) {
		int pos;
		if (this.fontBound && this.hasFocus(-46368899)) {
			int absX = x + this.scrollX * -1094344957;
			int absY = y + 654771521 * this.scrollY;
			Pair origin = this.getTextOrigin((byte) 85);
			pos = this.document.positionAt(absX - (Integer) origin.first, absY - (Integer) origin.second, -1940813216);
			switch (this.dragMode * 733588831) {
			case NONE:
				setSelectionRange(this,-550724893 * this.selectionStart, pos, -179956089);
				break;
			case 1:
				Pair anchorWordPair = this.wordBoundsAt(-1771162515 * this.anchorPos,
						(byte) 8);
				Pair posWordPair = this.wordBoundsAt(pos, (byte) 8);
				this.selectBetween(anchorWordPair, posWordPair, (byte) 1);
				break;
			case MODE_LINE:
				Pair anchorLinePair = getLineBoundsStatic(this,
						this.anchorPos * -1771162515, -947746749);
				Pair posLinePair = getLineBoundsStatic(this, pos, -947746749);
				this.selectBetween(anchorLinePair, posLinePair, (byte) 1);
			}

		}
	}

	public void clearFontBoundChecked(byte flag) {
		try {
			this.fontBound = false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.au" + '(' + ')');
		}
	}

	void stepBlink() {
		this.blinkTick = -110913035 * ((1 + -878212515 * this.blinkTick) % 60);
		if (this.clickCountdown * 1366813675 > 0) {
			this.clickCountdown -= -98638653;
		}

	}

	public int getMaxLinesAlt() {
		return TextBuffer.maxLines(this.document, 879469210);
	}

	public boolean typeChar(int ch, int flag) {
		try {
			if (this.acceptChar(ch, (byte) 63)) {
				if(flag!=-980106113){
					throw new IllegalStateException();
				}
				this.deleteSelection(1287444996);
				InsertResult inserted = TextBuffer.insertChar(this.document, (char) ch, -1796706371 * this.selectionEnd,
						-1024433627 * this.insertCap, 1265779040);

				setSelectionRange(this,inserted.caretIndex((byte) 127), inserted.caretIndex((byte) 91), 688708041);

				clipToRange(this,-1894549816);
				notifyListener(this,-873296319);
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.aq" + '(' + ')');
		}
	}

	public boolean setModeAndFilter(int newMode, byte flag) {
		try {
			this.mode = newMode * -925435113;

			String text = document.getText((byte) -71);
			int originalLength = text.length();
			text = this.filterChars(text, (byte) 89);
			if (text.length() != originalLength) {
				if(flag==1){
					throw new IllegalStateException();
				}

				document.setText(text, 20750844);
				setSelectionRange(this, -550724893 * this.selectionStart, -1796706371 * this.selectionEnd, 0);

				setScrollPosChecked(this.scrollX * -1094344957, 654771521 * this.scrollY, -1877500816);

				clipToRange(this,-766925222);
				notifyListener(this,-1047614008);
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ag" + '(' + ')');
		}
	}

	public static int getVisibleRows(TextEditor editor) {
		return editor.viewHeight * 813582339
				/ TextBuffer.lineHeight(editor.document, 768127762);
	}

	public int getMaxLength() {
		return maxLength * 322976041;
	}

	public void setRowIndex(int index, byte flag) {
		try {
			document.setRowIndex(index, -1772092883);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cm" + '(' + ')');
		}
	}

	public void setColumn(int column, byte flag) {
		try {
			document.setColumn(column, -1269804588);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cp" + '(' + ')');
		}
	}

	public int getSelectionEnd(int flag) {
		try {
			return selectionEnd * -1796706371;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cq" + '(' + ')');
		}
	}

	public boolean setMaxLinesAlt(int lines) {
		this.document.setMaxLines(lines, (byte) 1);
		if (clipToRange(this,-1305913208)) {
			notifyListener(this,-1669519733);
			return true;
		} else {
			return false;
		}
	}

	public static void setCaretListenerStatic(TextEditor editor,ChangeListener listener, byte flag) {
		if (editor == null) {
			editor.setCaretChangeListener(listener, flag);
		} else {
			try {
				editor.caretListener = listener;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.bf" + '(' + ')');
			}
		}
	}

	public boolean hasMultipleRows(byte flag) {
		try {
			boolean result;
			if (getMaxLines(-240844871) > 1) {
				if(flag!=7){
					throw new IllegalStateException();
				}
				result = true;
			} else {
				result = false;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cz" + '(' + ')');
		}
	}

	public int getRowCount(int flag) {
		try {
			return document.getRowCount(-1558309561);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cs" + '(' + ')');
		}
	}

	String filterChars(String s, byte flag) {
		try {
			StringBuilder filtered = new StringBuilder(s.length());

			for (int i = 0; i < s.length(); i++) {
				if(flag<=0){
					throw new IllegalStateException();
				}
				char c = s.charAt(i);
				if (this.acceptChar(c, (byte) 25)) {
					if(flag<=0){
						throw new IllegalStateException();
					}
					filtered.append(c);
				}
			}

			return filtered.toString();

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cc" + '(' + ')');
		}
	}

	void selectBetween(Pair start, Pair end,
					   byte flag) {
		try {
			if ((Integer)end.first < (Integer)start.first) {
				setSelectionRange(this,(Integer)start.second, (Integer)end.first, 906960311);
			} else {
				setSelectionRange(this,(Integer)start.first, (Integer)end.second, 1774185684);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ch" + '(' + ')');
		}
	}

	public int getRows() {
		return document.getRowCount(-1707655958);
	}

	void scrollToCaret(byte flag) {
		try {
			Pair pen = document
					.getSpan(0, this.selectionEnd * -1796706371, 495237351)
					.lastPosition((byte)97);


			int charHeight = TextBuffer.lineHeight(this.document, 768127762);
			int caretLeft = (Integer) pen.first - 10;
			int caretRight = caretLeft + 20;
			int caretTop = (Integer) pen.second - 3;
			int caretBottom = caretTop + 6 + charHeight;
			int viewLeft = this.scrollX * -1094344957;
			int viewRight = viewLeft + -597885845 * this.viewWidth;
			int viewTop = 654771521 * this.scrollY;
			int viewBottom = viewTop + 813582339 * this.viewHeight;

			int newScrollX = this.scrollX * -1094344957;
			int newScrollY = this.scrollY * 654771521;
			if (caretLeft < viewLeft) {
				if(flag==0){
					throw new IllegalStateException();
				}
				newScrollX = caretLeft;
			} else if (caretRight > viewRight) {
				if(flag==0){
					throw new IllegalStateException();
				}
				newScrollX = caretRight - this.viewWidth * -597885845;
			}

			if (caretTop < viewTop) {
				if(flag==0){
					throw new IllegalStateException();
				}
				newScrollY = caretTop;
			} else if (caretBottom > viewBottom) {
				if(flag==0){
					throw new IllegalStateException();
				}
				newScrollY = caretBottom - this.viewHeight * 813582339;
			}

			setScrollPosChecked(newScrollX, newScrollY, -1787208405);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cj" + '(' + ')');
		}
	}

	public void setMarker(int value, byte flag) {
		try {
			this.markerPos = 532064267 * value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cy" + '(' + ')');
		}
	}

	boolean acceptChar(int c, byte flag) {
		try {
			switch (this.mode * -1885344601) {
				case 1:
					return CharClassifierA.matches((char) c, (byte) 68);
				case 2:
					return CharClassifierB.matches((char) c, (byte) -1);
				case 3:
					return CharClassifierC.matches((char) c, -307694508);
				case 4:
					char c2 = (char) c;
					if (CharClassifierC.matches(c2, 1356700847)) {
						return true;
					}
					if (c2 == 'k') {
						return true;
					}
					if(flag<=-1){
						throw new IllegalStateException();
					}
					return c2 == 'K' || c2 == 'm' || 'M' == c2 || 'b' == c2 || c2 == 'B';
				default:
					return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.dt" + '(' + ')');
		}
	}

	Pair getTextOrigin(byte flag) {
		try {
			int originX = document
					.originX(this.viewWidth * -597885845, (byte) -82);
			int originY = this.document.originY(
					this.viewHeight * 813582339, 1644491019);

			return new Pair(Integer.valueOf(originX), Integer.valueOf(originY));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.dk" + '(' + ')');
		}
	}

	public int getMaxLengthFor(int flag) {
		try {
			return this.maxLength * 322976041;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ct" + '(' + ')');
		}
	}

	public static boolean isClientReady(int flag) {
		try {
			return client.sessionState != null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ov" + '(' + ')');
		}
	}

	boolean storeBackupAlt(String text) {
		this.backupDocument.setText(text, -1912892427);
		return true;
	}

	public void deleteNextWord(int flag) {
		try {
			if (!deleteSelection(1287444996) && this.selectionEnd * -1796706371 < TextBuffer.length(this.document, 79161313)) {
				if(flag<=500739079){
					throw new IllegalStateException();
				}
				Pair bounds = this.wordBoundsAt(1 + this.selectionEnd * -1796706371, (byte) 8);

				int newSelectionEnd = this.document.deleteRange(this.selectionEnd * -1796706371,
						(Integer) bounds.second, (byte) 74);
				notifyListener(this,-934863211);
				setSelectionRange(this,newSelectionEnd, newSelectionEnd, -271584385);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.an" + '(' + ')');
		}
	}

	public boolean updateFocusNow(boolean focus) {
		boolean newFocus = focus && this.editable;
		boolean changed = newFocus != this.focused;

		this.focused = newFocus;

		if (!this.focused) {
			setSelectionRange(this,-1796706371 * this.selectionEnd,
					-1796706371 * this.selectionEnd, 1292065548);
		}

		return changed;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}

	public void setEditableFlag(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}

	public void setEditableMode(boolean editable) {
		this.editable = editable;
		this.focused = editable && this.focused;
	}


	public boolean setTextIfChanged(String text) {
		if (!document.getText((byte) 20)
				.equals(text)) {

			text = this.filterChars(text, (byte) 38);


			document.setText(text, -677314921);


			setSelectionRange(this,this.selectionStart * -550724893,
					-1796706371 * this.selectionEnd, 1444943379);
			setScrollPosChecked(this.scrollX * -1094344957, this.scrollY * 654771521, -1983109510);

			clipToRange(this,-1753296209);
			notifyListener(this,-1087250219);
			return true;
		} else {
			return false;
		}
	}

	public void moveToViewBottomAlt(boolean extend) {
		Pair pen = document.getSpan(0, -1796706371 * this.selectionEnd, -495069509).lastPosition((byte) 12);

		int pos = document.positionAt((Integer)pen.first, this.scrollY * 654771521 + 813582339 * this.viewHeight, -2087005080);
		this.moveCaret(pos, extend, 1677054011);
	}

	public static void selectAll(TextEditor editor, int flag) {
		if (editor == null) {
			editor.backspaceAlt2(flag);
			return;
		}

		try {
			setSelectionRange(editor, 0, TextBuffer.length(editor.document, 79161313), 710999185);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ak" + '(' + ')');
		}
	}

	public boolean setLimit(int limit) {
		if (limit < 0) {
			limit = Integer.MAX_VALUE;
		}

		boolean result = limit == this.document.getLimit(1550596711);
		this.document.setLimit(limit, (byte) 62);
		this.backupDocument.setLimit(limit, (byte) 32);
		if (clipToRange(this,-246259845)) {
			notifyListener(this,-1005686473);
			result = true;
		}

		return result;
	}

	public boolean setViewSize(int width, int height) {
		boolean changed = -597885845 * this.viewWidth != width || height != 813582339 * this.viewHeight;

		this.viewWidth = width * 1752813635;
		this.viewHeight = -1688427861 * height;

		return changed
				| this.setScrollPosChecked(-1094344957 * this.scrollX, 654771521 * this.scrollY, -1212083182);
	}

	public boolean setLimitSafe(int limit) {
		if (limit < 0) {
			limit = Integer.MAX_VALUE;
		}

		boolean result = limit == this.document.getLimit(1550596711);
		this.document.setLimit(limit, (byte) 30);
		this.backupDocument.setLimit(limit, (byte) -91);
		if (clipToRange(this,-1228160090)) {
			notifyListener(this,-750167521);
			result = true;
		}

		return result;
	}

	boolean hasSelection() {
		return -550724893 * this.selectionStart != -1796706371 * this.selectionEnd;
	}

	Pair getTextOriginAlt() {
		int originX = document.originX(
				this.viewWidth * -597885845, (byte) -40);
		int originY = document.originY(
				this.viewHeight * 813582339, 694994019);

		return new Pair(Integer.valueOf(originX), Integer.valueOf(originY));
	}

	public void cutSelectionAlt(Clipboard clipboard) {
		if (this.hasSelectionChecked(987041335)) {
			this.copySelection(clipboard,880044267);
			this.deleteSelection(1287444996);
		}

	}

	void stepBlinkFast() {
		this.blinkTick = -110913035 * ((1 + -878212515 * this.blinkTick) % 60);
		if (this.clickCountdown * -1346917128 > 0) {
			this.clickCountdown -= -98638653;
		}

	}

	boolean hasSelectionChecked(int flag) {
		try {
			return -550724893 * this.selectionStart != -1796706371 * this.selectionEnd;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cv" + '(' + ')');
		}
	}

	boolean storeBackup(String text, byte flag) {
		try {
			this.backupDocument.setText(text, -1745273006);
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ao" + '(' + ')');
		}
	}

	public boolean setScrollPosition(int x, int y) {
		if (!isFontBound(this, -410630618)) {
			this.scrollX = -1765063765 * x;
			this.scrollY = y * -1293907263;
			return false;
		} else {
			int oldX = this.scrollX * -1094344957;
			int oldY = this.scrollY * 654771521;
			int maxX = Math.max(0,
					this.document.contentWidth(2033973667) - -597885845 * this.viewWidth + 2);
			int maxY = Math.max(0, this.document.contentHeight(-726155930) - 813582339
					* this.viewHeight + 1);

			this.scrollX = Math.max(0, Math.min(maxX, x)) * -1765063765;
			this.scrollY = Math.max(0, Math.min(maxY, y)) * -1293907263;
			return oldX != -1094344957 * this.scrollX
					|| 654771521 * this.scrollY != oldY;
		}
	}

	public void pasteClipboard(Clipboard clipboard) {
		Transferable contents = clipboard.getContents(null);
		if (contents != null) {
			if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				try {

					String text = (String) contents.getTransferData(DataFlavor.stringFlavor);
					text = this.filterChars(text, (byte) 84);

					deleteSelection(1287444996);
					InsertResult inserted = document.insertText(text,
							-1796706371 * this.selectionEnd, -1024433627 * this.insertCap,
							-1726365022);

					setSelectionRange(this, inserted.caretIndex((byte) 13), inserted.caretIndex((byte) 127), -137822381);

					clipToRange(this, -1282344733);
					notifyListener(this,-1158647793);
				} catch (Exception e) {
					// unreadable clipboard content is ignored
				}
			}
		}

	}

	public static void moveToLineStartStatic(TextEditor editor, boolean extend) {
		editor.moveCaret((Integer) getLineBoundsStatic(editor, 1145389649 * editor.selectionEnd, -947746749).first, extend,1256779999);
	}

	public boolean setLimitAlt(int limit) {
		if (limit < 0) {
			limit = Integer.MAX_VALUE;
		}

		boolean result = limit == this.document.getLimit(1550596711);
		this.document.setLimit(limit, (byte) 47);
		this.backupDocument.setLimit(limit, (byte) -53);
		if (clipToRange(this,-834540747)) {
			notifyListener(this,-1898064904);
			result = true;
		}

		return result;
	}

	public boolean setAlignment(int horizontal, int vertical) {
		int valid = 1;
		if (horizontal < 0 || horizontal > 2) {
			valid = 0;
		}

		if (vertical < 0 || vertical > 2) {
			valid = 0;
		}

		if (valid != 0) {
			return this.document.setAlignment(horizontal, vertical, 1519309474);
		} else {
			return false;
		}
	}

	public static InsertResult appendText(TextBuffer buffer, String text, int cap) {
		return buffer.insertText(text, buffer.characters.size(), cap, -458783182);
	}

	public void backspaceNoSelect() {
		if (!this.deleteSelection(1287444996) && this.selectionEnd * -1796706371 > 0) {
			int pos = this.document.deleteCharAt(this.selectionEnd * -1796706371 - 1,
					1765351470);
			notifyListener(this,-1702844481);
			setSelectionRange(this,pos, pos, -535148024);
		}

	}

	public void setMaskMode(int maskMode) {
		this.document.setMaskMode(maskMode, (byte) 12);
	}

	public boolean setModeAndReplace(int newMode) {
		this.mode = newMode * -925435113;

		String text = document.getText((byte) -37);
		int originalLength = text.length();
		text = this.filterChars(text, (byte) 17);
		if (text.length() != originalLength) {

			document.setText(text, 1269509337);

			setScrollPosChecked(this.scrollX * 1580579990, 419438133 * this.scrollY, -1640960557);

			clipToRange(this,-1986992445);
			notifyListener(this,-1046995200);
			return true;
		} else {
			return false;
		}
	}

	public void moveDownLineChecked(boolean extend, int flag) {
		try {
			if (-1796706371 * this.selectionEnd < TextBuffer.length(this.document, 79161313)) {
				moveCaret(TextBuffer.offsetByLines(this.document, this.selectionEnd * -1796706371, 1, (byte) -1), extend,1709610129);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bo" + '(' + ')');
		}
	}

	public boolean setScrollPosChecked(int x, int y, int flag) {
		try {
			if (!isFontBound(this, -855816747)) {
				if(flag>=-919028353){
					throw new IllegalStateException();
				}
				this.scrollX = -1765063765 * x;
				this.scrollY = y * -1293907263;
				return false;
			} else {
				int oldX = this.scrollX * -1094344957;
				int oldY = this.scrollY * 654771521;
				int maxX = Math.max(0,
						this.document.contentWidth(1536262971) - -597885845 * this.viewWidth + 2);
				int maxY = Math.max(0, this.document.contentHeight(-118646814) - 813582339
						* this.viewHeight + 1);

				this.scrollX = Math.max(0, Math.min(maxX, x)) * -1765063765;
				this.scrollY = Math.max(0, Math.min(maxY, y)) * -1293907263;
				if (oldX != -1094344957 * this.scrollX) {
					return true;
				} else {
					if(flag>=-919028353){
						throw new IllegalStateException();
					}
					return 654771521 * this.scrollY != oldY;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ab" + '(' + ')');
		}
	}

	public void deletePreviousWordAlt() {
		if (!deleteSelection(1287444996) && this.selectionEnd * -1796706371 > 0) {
			Pair bounds = wordBoundsAt(this.selectionEnd * -1796706371 - 1, (byte) 8);

			int newSelectionEnd = this.document.deleteRange(
					(Integer) bounds.first, this.selectionEnd * -1796706371, (byte) 66);
			notifyListener(this,-2075024966);
			setSelectionRange(this,newSelectionEnd, newSelectionEnd, 926605380);
		}

	}

	public void clearFontBoundAlt() {
		this.fontBound = false;
	}

	boolean isWhitespace(int ch) {
		return 32 == ch || 10 == ch || ch == 9;
	}

	public int getScrollY(int flag) {
		try {
			return this.scrollY * 654771521;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cg" + '(' + ')');
		}
	}

	public boolean setFocusedChecked(boolean focus, int flag) {
		try {
			boolean newFocus;
			if (focus) {
				if(flag>=-234750486){
					throw new IllegalStateException();
				}
				if (this.editable) {
					if(flag>=-234750486){
						throw new IllegalStateException();
					}
					newFocus = true;
				} else {
					newFocus = false;
				}
			} else {
				newFocus = false;
			}

			boolean changed;
			if (newFocus != this.focused) {
				if(flag>=-234750486){
					throw new IllegalStateException();
				}
				changed = true;
			} else {
				changed = false;
			}

			this.focused = newFocus;
			if (!this.focused) {
				if(flag>=-234750486){
					throw new IllegalStateException();
				}
				setSelectionRange(this,-1796706371 * this.selectionEnd, -1796706371 * this.selectionEnd, 1998616072);
			}

			return changed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ax" + '(' + ')');
		}
	}

	void stepBlinkSlow() {
		this.blinkTick = -110913035 * ((1 + -878212515 * this.blinkTick) % 60);
		if (this.clickCountdown * 1366813675 > 0) {
			this.clickCountdown -= -98638653;
		}

	}

	public void scrollDown() {
		this.scrollY = Math.min(Math.max(0,
				document.contentHeight(86851375)
						- this.viewHeight * 813582339),
				654771521 * this.scrollY + TextBuffer.lineHeight(this.document, 768127762)) * -1293907263;
	}

	public boolean typeCharAlt(int ch) {
		if (this.acceptChar(ch, (byte) 126)) {
			this.deleteSelection(1287444996);
			InsertResult inserted = TextBuffer.insertChar(this.document,
					(char) ch, -1796706371 * this.selectionEnd,
					-1024433627 * this.insertCap, 814802417);

			setSelectionRange(this,inserted.caretIndex((byte) 102), inserted.caretIndex((byte) 78), 1197538399);

			clipToRange(this,-1596872308);
			notifyListener(this,-1550431855);
		}

		return true;
	}

	public static void copySelectionStatic(TextEditor editor, Clipboard clipboard) {
		if (editor == null) {
			editor.getScrollXAlt();
		}

		TextSpan sel = editor.document.getSpan(
				-550724893 * editor.selectionStart, 2083207429 * editor.selectionEnd,
				1180928748);
		if (!TextSpan.isEmptyChecked(sel,
				-1044222999)) {
			String text = sel.getText(270472554);
			if (!text.isEmpty()) {
				clipboard.setContents(new StringSelection(text), null);
			}
		}

	}

	boolean deleteSelectionNow() {
		if (!this.hasSelectionChecked(987041335)) {
			return false;
		} else {
			int pos = this.document.deleteRange(
					-550724893 * this.selectionStart, this.selectionEnd * -1796706371, (byte) 39);
			notifyListener(this,-1138994538);
			setSelectionRange(this,pos, pos, 1069178676);
			return true;
		}
	}

	public void selectAllRange() {
		setSelectionRange(this,0, TextBuffer.length(this.document, 79161313), 379618818);
	}

	public void selectAllSimple() {
		setSelectionRange(this,0, TextBuffer.length(this.document, 79161313), -600197826);
	}

	public boolean setSelection(int start, int end) {
		if (!isFontBound(this, -1680907299)) {
			this.selectionStart = 1991998155 * start;
			this.selectionEnd = -89996395 * end;
			return false;
		} else {
			if (start > TextBuffer.length(this.document, 79161313)) {
				start = TextBuffer.length(this.document, 79161313);
			}

			if (end > TextBuffer.length(this.document, 79161313)) {
				end = TextBuffer.length(this.document, 79161313);
			}

			boolean changed = -550724893 * this.selectionStart != start
					|| -1796706371 * this.selectionEnd != end;
			this.selectionStart = start * 1991998155;
			if (end != this.selectionEnd * -1796706371) {

				this.selectionEnd = end * -89996395;
				this.blinkTick = 0;

				this.scrollToCaret((byte)-90);
			}

			if (changed && this.caretListener != null) {
				this.caretListener.onChange(922191168);
			}

			return changed;
		}
	}

	public boolean setSelectionAlt(int start, int end) {
		if (!isFontBound(this, -113586325)) {
			this.selectionStart = 1991998155 * start;
			this.selectionEnd = -89996395 * end;
			return false;
		} else {
			if (start > TextBuffer.length(this.document, 79161313)) {
				start = TextBuffer.length(this.document, 79161313);
			}

			if (end > TextBuffer.length(this.document, 79161313)) {
				end = TextBuffer.length(this.document, 79161313);
			}

			boolean changed = -550724893 * this.selectionStart != start
					|| -1796706371 * this.selectionEnd != end;
			this.selectionStart = start * 1991998155;
			if (end != this.selectionEnd * -1796706371) {

				this.selectionEnd = end * -89996395;
				this.blinkTick = 0;

				this.scrollToCaret((byte)-61);
			}

			if (changed && this.caretListener != null) {
				this.caretListener.onChange(455037680);
			}

			return changed;
		}
	}

	public void moveToRowStart(boolean extend) {
		this.moveCaret((Integer) getLineBoundsStatic(this, -1796706371 * this.selectionEnd, -947746749).first,
				extend, 798150622);
	}

	public void clearFontBoundAlt2() {
		this.fontBound = false;
	}

	public int getMaskMode(int flag) {
		try {
			return document.getMaskMode((byte) -21);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cu" + '(' + ')');
		}
	}

	public void moveLineEndAlt(boolean extend) {
		this.moveCaret((Integer) getLineBoundsStatic(this, -1796706371 * this.selectionEnd, -947746749).second,
				extend,1003484667);
	}

	public void moveToDocStart(boolean extend) {
		this.moveCaret(0, extend, 704740433);
	}

	public void moveToDocStartAlt(boolean extend) {
		this.moveCaret(0, extend,2067052361);
	}

	public void moveToDocEnd(boolean extend) {
		this.moveCaret(TextBuffer.length(this.document, 79161313), extend, 624635784);
	}

	public static void setMaskModeStatic(TextEditor editor, int maskMode, int flag) {
		if (editor == null) {
			editor.applyPointerActionAlt(maskMode, maskMode);
		}

		try {
			editor.document.setMaskMode(maskMode, (byte) 65);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ai" + '(' + ')');
		}
	}

	public void moveEndOfDocumentAlt(boolean extend) {
		this.moveCaret(TextBuffer.length(this.document, 79161313), extend,1081609611);
	}

	public int getModeChecked(byte flag) {
		try {
			return -1885344601 * this.mode;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ca" + '(' + ')');
		}
	}

	public void moveLeftAlt(boolean extend) {
		if (this.hasSelectionChecked(987041335) && !extend) {
			this.moveCaret(Math.min(-550724893 * this.selectionStart, this.selectionEnd * -1796706371),
					extend,1169557121);
		} else if (-1796706371 * this.selectionEnd > 0) {
			this.moveCaret(this.selectionEnd * -1796706371 - 1, extend,1312650092);
		}

	}

	public static void notifyListener(TextEditor editor, int flag) {
		if (editor == null) {
			editor.notifyCaretListener(flag);
			return;
		}

		try {
			if (editor.listener != null) {
				editor.listener.onChange(-562180614);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.df" + '(' + ')');
		}
	}

	public void moveRightAlt2(boolean extend) {
		if (this.hasSelectionChecked(987041335) && !extend) {
			this.moveCaret(
					Math.max(-550724893 * this.selectionStart,
							this.selectionEnd * -1796706371), extend,1437687626);
		} else if (this.selectionEnd * -1796706371 < TextBuffer.length(this.document, 79161313)) {
			this.moveCaret(this.selectionEnd * -1796706371 + 1, extend,1113862615);
		}

	}

	public static void setEditableStatic(TextEditor editor, boolean editable, int flag) {
		if (editor == null) {
			editor.moveDownBackupLine(editable, flag);
		} else {
			try {
				editor.editable = editable;
				boolean result;
				if(editable){
					if(flag>=-1315090644){
						throw new IllegalStateException();
					}
					if (editor.focused) {
						if(flag>=-1315090644){
							return;
						}
						result = true;
					} else {
						result = false;
					}
				} else {
					result = false;
				}

				editor.focused = result;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.ah" + '(' + ')');
			}
		}
	}

	public static boolean setViewSizeStatic(TextEditor editor, int width, int height) {
		boolean changed = -597885845 * editor.viewWidth != width || height != 813582339 * editor.viewHeight;

		editor.viewWidth = width * 1752813635;
		editor.viewHeight = -1688427861 * height;

		return changed
				| editor.setScrollPosChecked(-1094344957 * editor.scrollX, 654771521 * editor.scrollY,
				-963271031);
	}

	boolean isAcceptedCharAlt2(int ch) {
		switch (mode * 1262239981) {
		case 1:
			return CharClassifierA.matches((char) ch, (byte) 30);
		case 2:
			return CharClassifierB.matches((char) ch, (byte) -1);
		case 3:
			return CharClassifierC.matches((char) ch, 431794239);
		case 4:
			char c = (char) ch;
			return CharClassifierC.matches(c,-379657671) ? true
					: c == 'k' || c == 'K' || c == 416721547
							|| -410280751 == c || -1453753160 == c || c == 2120338112;
		default:
			return true;
		}
	}

	public static int getLimitStatic(TextEditor editor, int flag) {
		if (editor == null) {
			return editor.getSelectionEndAlt2(flag);
		} else {
			try {
				return editor.document
						.getLimit(1550596711);
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.cb" + '(' + ')');
			}
		}
	}

	public void moveWordForwardAlt(boolean extend) {
		if (this.selectionEnd * -1796706371 < TextBuffer.length(this.document, 79161313)) {
			this.moveCaret((Integer) wordBoundsAt(1 + this.selectionEnd * -1796706371,(byte) 8).second, extend,1115021476);
		}

	}

	public void moveDownLineAlt(boolean extend) {
		if (-1796706371 * this.selectionEnd < TextBuffer.length(this.document, 79161313)) {
			this.moveCaret(
					TextBuffer.offsetByLines(this.document,
							this.selectionEnd * -1796706371, 1, (byte) -51), extend,1624213502);
		}

	}

	public void moveUpPageAlt2(boolean extend) {
		if (1354463179 * this.selectionEnd > 0) {
			int pageRows = getPageRows(this, (byte) 85);
			this.moveCaret(TextBuffer.offsetByLines(this.document, this.selectionEnd * -1796706371, -pageRows,(byte) -14), extend, 488736352);
		}

	}

	public void moveWordBackward(boolean extend) {
		if (-1796706371 * this.selectionEnd > 0) {
			this.moveCaret((Integer) wordBoundsAt(this.selectionEnd * -1796706371 - 1,(byte) 8).first, extend,1891584303);
		}

	}

	public static boolean isEditableStatic(TextEditor editor, int flag) {
		if (editor == null) {
			return editor.setBackupMaxLines(flag);
		} else {
			try {
				return editor.editable;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.bb" + '(' + ')');
			}
		}
	}

	public boolean isFocusedFlag() {
		return this.focused;
	}

	public void moveDownPageAlt(boolean extend) {
		if (-1796706371 * this.selectionEnd < TextBuffer.length(this.document, 79161313)) {
			int pageRows = getPageRows(this, (byte) 77);
			this.moveCaret(TextBuffer.offsetByLines(this.document, -1796706371 * this.selectionEnd,pageRows, (byte) -11), extend,1845782658);
		}

	}

	Pair wordBoundsAt(int position, byte flag) {
		try {
			int textLength = TextBuffer.length(this.document, 79161313);
			int wordStart = 0;
			int wordEnd = textLength;

			for (int index = position; index > 0; index--) {
				if(flag!=8){
					throw new IllegalStateException();
				}
				if (isWhitespaceChecked(TextBuffer.charAt(this.document, index - 1, (short)-9125).value, -206501374)) {
					wordStart = index;
					break;
				}
			}

			int index = position;

			while (index < textLength) {
				if (!isWhitespaceChecked(TextBuffer.charAt(this.document, index, (short)-19584).value, 393253306)) {
					index++;
					continue;
				}
				if(flag!=8){
					throw new IllegalStateException();
				}
				wordEnd = index;
				break;
			}

			return new Pair(wordStart, wordEnd);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cw" + '(' + ')');
		}
	}

	public void moveToViewTopAlt(boolean extend) {
		Pair pen = document.getSpan(0,
				-1796706371 * this.selectionEnd, 86957441)
				.lastPosition((byte) 18);
		int pos = document.positionAt((Integer) pen.first, this.scrollY * 654771521, 645331468);
		this.moveCaret(pos, extend, 1316975354);
	}

	public void moveToViewBottomAlt2(boolean extend) {
		Pair pen = document.getSpan(0,
				-1796706371 * this.selectionEnd, -415858307)
				.lastPosition((byte) 32);

		int pos = document.positionAt((Integer) pen.first,
				this.scrollY * 654771521 + 813582339 * this.viewHeight, 1087077543);
		this.moveCaret(pos, extend, 882331952);
	}

	public void handleMouseClick(int x, int y, boolean byWord, boolean extend) {
		int pos = 0;

		if (this.fontBound) {
			int absX = x + this.scrollX * -1094344957;
			int absY = y + this.scrollY * 654771521;
			Pair origin = this.getTextOrigin((byte) 29);

			pos = this.document.positionAt(absX - (Integer) origin.first,
					absY - (Integer) origin.second, 964434405);
		}

		if (byWord && extend) {
			this.dragMode = 685895327;
			Pair range = wordBoundsAt(pos, (byte) 8);
			Pair rangePos = wordBoundsAt(this.anchorPos * -1771162515,
					(byte) 8);
			this.selectBetween(rangePos, range, (byte) 1);
		} else if (byWord) {
			this.dragMode = 685895327;
			Pair range = this.wordBoundsAt(pos, (byte) 8);
			setSelectionRange(this,(Integer) range.first, (Integer) range.second, 908165593);
			this.anchorPos = (Integer) range.first * 1981674853;
		} else if (extend) {
			setSelectionRange(this,-1771162515 * this.anchorPos, pos, 716860450);
		} else {
			if (this.clickCountdown * 1366813675 > 0
					&& this.anchorPos * -1771162515 == pos) {
				if (this.selectionEnd * -1796706371 == this.selectionStart * -550724893) {
					this.dragMode = 685895327;
					Pair range = wordBoundsAt(pos, (byte) 8);
					setSelectionRange(this,(Integer)range.first,
							(Integer)range.second, 1523695545);
				} else {
					this.dragMode = 1371790654;
					Pair range = getLineBoundsStatic(this, pos, -947746749);
					setSelectionRange(this,(Integer)range.first,
							(Integer)range.second, -400358229);
				}
			} else {
				this.dragMode = NONE;
				setSelectionRange(this,pos, pos, 1015661601);
				this.anchorPos = 1981674853 * pos;
			}

			this.clickCountdown = 1829000971;
		}
	}

	public void applyPointerDrag(int x, int y) {
		if (this.fontBound && this.hasFocus(872951344)) {
			int absX = x + this.scrollX * -1094344957;
			int absY = y + 654771521 * this.scrollY;
			Pair origin = this.getTextOrigin((byte) 110);

			int pos = this.document.positionAt(absX - (Integer) origin.first,
					absY - (Integer) origin.second, 1601528812);
			switch (this.dragMode * 733588831) {
			case NONE:
				setSelectionRange(this,-550724893 * this.selectionStart, pos, 1768190575);
				break;
			case 1:
				Pair anchorWordPair = this.wordBoundsAt(
						-1771162515 * this.anchorPos, (byte) 8);
				Pair posWordPair = this.wordBoundsAt(pos, (byte) 8);
				this.selectBetween(anchorWordPair, posWordPair, (byte) 1);
				break;
			case MODE_LINE:
				Pair anchorLinePair = getLineBoundsStatic(this,
						this.anchorPos * -1771162515, -947746749);
				Pair posLinePair = getLineBoundsStatic(this, pos, -947746749);
				this.selectBetween(anchorLinePair, posLinePair, (byte) 1);
			}

		}
	}

	public int getMaxLines(int flag) {
		try {
			return TextBuffer.maxLines(document, 1869747544);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cl" + '(' + ')');
		}
	}

	public void applyPointerDragAlt(int x, int y) {
		if (this.fontBound && this.hasFocus(456904143)) {
			int absX = x + this.scrollX * -1094344957;
			int absY = y + 654771521 * this.scrollY;
			Pair origin = this.getTextOrigin((byte) 28);

			int pos = this.document.positionAt(absX - (Integer) origin.first,
					absY - (Integer) origin.second, -298991603);
			switch (this.dragMode * 733588831) {
			case NONE:
				setSelectionRange(this,-550724893 * this.selectionStart, pos, 929574987);
				break;
			case 1:
				Pair anchorWordPair = wordBoundsAt(
						-1771162515 * this.anchorPos, (byte) 8);
				Pair posWordPair = wordBoundsAt(pos, (byte) 8);
				this.selectBetween(anchorWordPair, posWordPair, (byte) 1);
				break;
			case MODE_LINE:
				Pair anchorLinePair = getLineBoundsStatic(this,
						-1771162515 * this.anchorPos, -947746749);
				Pair posLinePair = getLineBoundsStatic(this, pos, -947746749);
				this.selectBetween(anchorLinePair, posLinePair, (byte) 1);
			}

		}
	}

	public static boolean setSelectionRange(TextEditor editor, int start, int end, int flag) {
		if (editor == null) {
			editor.setRangeChecked(start, start, start);
		}

		try {
			if (!isFontBound(editor, -1157739758)) {
				if(flag<=-743223397){
					throw new IllegalStateException();
				}
				editor.selectionStart = 1991998155 * start;
				editor.selectionEnd = -89996395 * end;
				return false;
			} else {
				if (start > TextBuffer.length(editor.document, 79161313)) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					start = TextBuffer.length(editor.document, 79161313);
				}

				if (end > TextBuffer.length(editor.document, 79161313)) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					end = TextBuffer.length(editor.document, 79161313);
				}

				boolean changed;
				if(-550724893 * editor.selectionStart == start){
					if(-1796706371 * editor.selectionEnd == end){
						changed = false;
					} else {
						if(flag<=-743223397){
							throw new IllegalStateException();
						}
						changed = true;
					}
				} else {
					changed = true;
				}

				editor.selectionStart = start * 1991998155;
				if (end != editor.selectionEnd * -1796706371) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					editor.selectionEnd = end * -89996395;
					editor.blinkTick = 0;

					editor.scrollToCaret((byte)-77);
				}

				if (changed) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					if (editor.caretListener != null) {
						if(flag<=-743223397){
							throw new IllegalStateException();
						}
						editor.caretListener.onChange(-1689580758);
					}
				}

				return changed;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.at" + '(' + ')');
		}
	}

	public void copySelectionAlt(Clipboard clipboard) {
		TextSpan span = this.document.getSpan(
				-550724893 * this.selectionStart, -1796706371 * this.selectionEnd,
				1014202671);
		if (!TextSpan.isEmptyChecked(span,
				-2085252514)) {
			String sel = span.getText(28975684);
			if (!sel.isEmpty()) {
				clipboard.setContents(new StringSelection(sel), null);
			}
		}

	}

	public void copySelectionAlt2(Clipboard clipboard) {
		TextSpan span = this.document.getSpan(
				-550724893 * this.selectionStart, -1796706371 * this.selectionEnd,
				-1133527955);
		if (!TextSpan.isEmptyChecked(span,
				-2024334922)) {
			String sel = span.getText(388486868);
			if (!sel.isEmpty()) {
				clipboard.setContents(new StringSelection(sel), null);
			}
		}

	}

	public static int getLimitOf(TextEditor editor) {
		return editor.document
				.getLimit(1550596711);
	}

	public void cutIfSelection(Clipboard clipboard) {
		if (this.hasSelectionChecked(987041335)) {
			this.copySelection(clipboard,1820298421);
			this.deleteSelection(1287444996);
		}

	}

	void moveCaret(int position, boolean extend, int flag) {
		try {
			if (extend) {
				if(flag<=344758260){
					throw new IllegalStateException();
				}
				setSelectionRange(this,-550724893 * this.selectionStart, position, 924780537);
			} else {
				setSelectionRange(this,position, position, 370979537);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cd" + '(' + ')');
		}
	}

	public void scrollUp(int flag) {
		try {
			this.scrollY = Math.max(0,
					this.scrollY * 654771521 - TextBuffer.lineHeight(this.document, 768127762))
					* -1293907263;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bi" + '(' + ')');
		}
	}

	public void pasteAlt(Clipboard clipboard) {
		Transferable contents = clipboard.getContents(null);
		if (contents != null) {
			if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				try {
					String text = (String) contents
							.getTransferData(DataFlavor.stringFlavor);
					text = this.filterChars(text, (byte) 63);
					this.deleteSelection(1287444996);
					InsertResult inserted = document.insertText(
							text, -1796706371 * this.selectionEnd,
							-1024433627 * this.insertCap, 1239446505);
					setSelectionRange(this,inserted.caretIndex((byte) 12), inserted.caretIndex((byte) 44), -176492725);
					clipToRange(this,-1058155742);
					notifyListener(this,-1401987501);
				} catch (Exception e) {
					// unreadable clipboard content is ignored
				}
			}
		}

	}

	public void pasteAlt2(Clipboard clipboard) {
		Transferable contents = clipboard.getContents(null);
		if (contents != null) {
			if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				try {
					String text = (String) contents
							.getTransferData(DataFlavor.stringFlavor);
					text = this.filterChars(text, (byte) 122);
					this.deleteSelection(1287444996);
					InsertResult inserted = document.insertText(
							text, -1796706371 * this.selectionEnd,
							-1024433627 * this.insertCap, -1492290408);
					setSelectionRange(this,inserted.caretIndex((byte) 31), inserted.caretIndex((byte) 98), 1115477357);
					clipToRange(this,-1190320615);
					notifyListener(this,-899633696);
				} catch (Exception e) {
					// unreadable clipboard content is ignored
				}
			}
		}

	}

	public int getSelectionStart(byte flag) {
		try {
			return -550724893 * this.selectionStart;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ci" + '(' + ')');
		}
	}

	public void backspaceAlt() {
		if (!this.deleteSelection(1287444996) && this.selectionEnd * -1796706371 > 0) {
			int pos = this.document.deleteCharAt(
					this.selectionEnd * -1796706371 - 1, -1378005852);
			notifyListener(this,-753279135);
			setSelectionRange(this,pos, pos, -42100266);
		}

	}

	public void moveToLineEnd(boolean extend, int flag) {
		try {
			this.moveCaret((Integer) getLineBoundsStatic(this, -1796706371 * this.selectionEnd, -947746749).second,
					extend,1542230757);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ap" + '(' + ')');
		}
	}

	public void setChangeListener(ChangeListener listener) {
		this.listener = listener;
	}

	public void setCaretListener(ChangeListener listener) {
		this.caretListener = listener;
	}

	public void moveToWordStart(boolean extend, int flag) {
		try {
			if (-1796706371 * this.selectionEnd > 0) {
				this.moveCaret((Integer) wordBoundsAt(this.selectionEnd * -1796706371 - 1,
						(byte) 8).first, extend,485167027);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bt" + '(' + ')');
		}
	}

	public void setChangeListenerAlt(ChangeListener listener) {
		this.listener = listener;
	}

	public void setChangeListenerAlt2(ChangeListener listener) {
		this.listener = listener;
	}

	public TextBuffer getTextBuffer() {
		return this.document;
	}

	public static Pair getLineBoundsStatic(TextEditor editor,
			int position, int flag) {
		if (editor == null) {
			editor.getBackupLineBounds(position, position);
		}

		try {
			int textLength = TextBuffer.length(editor.document, 79161313);
			int lineStart = 0;
			int lineEnd = textLength;
			int index = position;
			while (index > 0) {
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				if (TextBuffer.charAt(editor.document, index - 1, (short)-18462).value != '\n') {
					index--;
					continue;
				}
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				lineStart = index;
				break;
			}

			index = position;
			while (index < textLength) {
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				if (TextBuffer.charAt(editor.document, index, (short)7442).value != '\n') {
					index++;
					continue;
				}
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				lineEnd = index;
				break;
			}

			return new Pair(Integer.valueOf(lineStart), Integer.valueOf(lineEnd));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.co" + '(' + ')');
		}
	}

	public TextBuffer getTextBufferAlt() {
		return this.document;
	}

	public static boolean setViewSizeOf(TextEditor editor, int width, int height, int flag) {
		if (editor == null) {
			editor.resizeView(width, width, width);
		}

		try {
			boolean changed;
			if(-597885845 * editor.viewWidth == width){
				if(height == 813582339 * editor.viewHeight){
					changed = false;
				} else {
					if(flag!=-650973462){
						throw new IllegalStateException();
					}
					changed = true;
				}
			} else {
				changed = true;
			}

			editor.viewWidth = width * 1752813635;
			editor.viewHeight = -1688427861 * height;

			return changed | editor.setScrollPosChecked(-1094344957 * editor.scrollX, 654771521 * editor.scrollY,
							-1522911785);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ay" + '(' + ')');
		}
	}

	public static boolean clipToRange(TextEditor editor, int flag) {
		if (editor == null) {
			return editor.clampBackup(flag);
		} else {
			try {
				if (!isFontBound(editor, -1605783432)) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					return false;
				} else {
					boolean changed = false;
					if (TextBuffer.length(editor.document, 79161313) > 322976041
							* editor.maxLength) {
						if(flag>=8396800){
							throw new IllegalStateException();
						}
						editor.document.deleteRange(322976041 * editor.maxLength, TextBuffer.length(editor.document, 79161313), (byte) 87);
						changed = true;
					}

					int maxLines = editor.getMaxLines(-715596126);
					if (editor.document.lineCount(-1266743652) > maxLines) {
						if(flag>=8396800){
							throw new IllegalStateException();
						}
						int newPos = TextBuffer.offsetByLines(editor.document, NONE,
								maxLines,(byte) -58);
						// A soft-wrapped row has no '\n' before the next row's start.
						if (TextBuffer.charAt(editor.document, newPos - 1, (short) -3013).value == '\n') {
							newPos--;
						}
						editor.document.deleteRange(newPos,
								TextBuffer.length(editor.document, 79161313), (byte) 46);
						changed = true;
					}

					if (changed) {
						if(flag>=8396800){
							throw new IllegalStateException();
						}
						int newEnd = editor.selectionEnd * -1796706371;
						int newStart = editor.selectionStart * -550724893;
						int docLen = TextBuffer.length(editor.document, 79161313);
						if (-1796706371 * editor.selectionEnd > docLen) {
							newEnd = docLen;
						}

						if (editor.selectionStart * -550724893 > docLen) {
							newStart = docLen;
						}

						setSelectionRange(editor,newStart, newEnd, -8976687);
					}

					return changed;
				}
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.ce" + '(' + ')');
			}
		}
	}

	public TextBuffer getBackupBuffer() {
		return this.backupDocument;
	}

	public TextBuffer getBackupBufferAlt() {
		return this.backupDocument;
	}

	public TextBuffer getBackupBufferAlt2() {
		return this.backupDocument;
	}

	public TextSpan getSelection() {
		return this.document
				.getSpan(-550724893 * this.selectionStart,
						-1796706371 * this.selectionEnd, 367091566);
	}

	public static boolean setLimitStatic(TextEditor editor, int limit, byte flag) {
		if (editor == null) {
			return editor.setLimitChecked(limit, flag);
		} else {
			try {
				if (limit < 0) {
					if(flag!=3){
						throw new IllegalStateException();
					}
					limit = Integer.MAX_VALUE;
				}

				boolean result;
				if(limit == editor.document.getLimit(1550596711)){
					if(flag!=3){
						throw new IllegalStateException();
					}
					result = true;
				} else {
					result = false;
				}

				editor.document.setLimit(limit, (byte) 88);
				editor.backupDocument.setLimit(limit, (byte) -54);
				if (clipToRange(editor,-1722522256)) {
					if(flag!=3){
						throw new IllegalStateException();
					}
					notifyListener(editor,-1288622740);
					result = true;
				}

				return result;
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.al" + '(' + ')');
			}
		}
	}

	public TextSpan getSelectionAlt() {
		return this.document
				.getSpan(-550724893 * this.selectionStart,
						-1796706371 * this.selectionEnd, 475317292);
	}

	public TextSpan getSelectionAlt2() {
		return document.getSpan(-550724893 * this.selectionStart,
				-1796706371 * this.selectionEnd, 611704659);
	}

	public void moveUpPage(boolean extend) {
		if (-1796706371 * this.selectionEnd > 0) {
			int pageRows = getPageRows(this, (byte) 125);

			this.moveCaret(TextBuffer.offsetByLines(this.document, this.selectionEnd * -1796706371, -pageRows, (byte) -2), extend, 799159667);
		}

	}

	public void scrollDownChecked(byte flag) {
		try  {
			this.scrollY = Math.min(Math.max(0,
					this.document.contentHeight(136359221) - this.viewHeight
							* 813582339), 654771521 * this.scrollY + TextBuffer.lineHeight(this.document, 768127762)) * -1293907263;

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bx" + '(' + ')');
		}
	}

	public void moveRight(boolean extend, int flag) {
		try {
			if (this.hasSelectionChecked(987041335)) {
				if(flag<=-550142509){
					throw new IllegalStateException();
				}
				if (!extend) {
					if(flag<=-550142509){
						throw new IllegalStateException();
					}
					this.moveCaret(Math.max(-550724893 * this.selectionStart,
					this.selectionEnd * -1796706371), extend, 1451441257);
					return;
				}
			}

			if (this.selectionEnd * -1796706371 < TextBuffer.length(this.document, 79161313)) {
				if(flag<=-550142509){
					throw new IllegalStateException();
				}
				this.moveCaret(this.selectionEnd * -1796706371 + 1, extend, 1872174652);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bd" + '(' + ')');
		}
	}

	public boolean isEditable() {
		return this.editable;
	}

	public boolean isEditableAlt() {
		return this.editable;
	}

	public boolean isEditableAlt2() {
		return this.editable;
	}

	public void moveToViewTop(boolean extend, byte flag) {
		try {
			Pair pen = document.getSpan(
					0, -1796706371 * this.selectionEnd, -1863760212)
					.lastPosition((byte) 43);
			int pos = document.positionAt((Integer) pen.first,
					this.scrollY * 654771521, 451761975);
			this.moveCaret(pos, extend,1630290134);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bu" + '(' + ')');
		}
	}

	public static void deleteBackwardOf(TextEditor editor) {
		if (editor == null) {
			editor.backspaceNow();
		}
		if (!editor.deleteSelection(1287444996) && editor.selectionEnd * -1796706371 > 0) {
			Pair bounds = editor.wordBoundsAt(editor.selectionEnd * -1796706371 - 1, (byte) 8);

			int newSelectionEnd = editor.document.deleteRange((Integer) bounds.first, editor.selectionEnd * -1796706371, (byte) 84);
			notifyListener(editor,-2121986318);
			setSelectionRange(editor,newSelectionEnd, newSelectionEnd, -292874137);
		}

	}

	public static void applyPointerActionStatic(TextEditor editor, int x, int y) {
		if (editor.fontBound && editor.hasFocus(-333305876)) {
			int absX = x + editor.scrollX * -1094344957;
			int absY = y + 654771521 * editor.scrollY;
			Pair origin = editor.getTextOrigin((byte) 89);

			int pos = editor.document.positionAt(absX - (Integer) origin.first, absY - (Integer) origin.second, 1566596784);
			switch (editor.dragMode * 733588831) {
			case NONE:
				setSelectionRange(editor,-550724893 * editor.selectionStart, pos, 1299394997);
				break;
			case 1:
				Pair anchorWordPair = editor.wordBoundsAt(
						-1771162515 * editor.anchorPos, (byte) 8);
				Pair posWordPair = editor.wordBoundsAt(pos, (byte) 8);
				editor.selectBetween(anchorWordPair, posWordPair, (byte) 1);
				break;
			case MODE_LINE:
				Pair anchorLinePair = getLineBoundsStatic(editor,
						editor.anchorPos * -1771162515, -947746749);
				Pair posLinePair = getLineBoundsStatic(editor, pos, -947746749);
				editor.selectBetween(anchorLinePair, posLinePair, (byte) 1);
			}

		}
	}

	public boolean isCaretBlinking() {
		return this.hasFocus(-9020923)
				&& 281913104 * this.blinkTick % -1555174873 < 30;
	}

	public boolean isCaretBlinkingAlt() {
		return this.hasFocus(529322711)
				&& -997885040 * this.blinkTick % 273622410 < 30;
	}

	public int getCaretPos() {
		return this.selectionEnd * -1796706371;
	}

	public int getCaretPosAlt() {
		return this.selectionEnd * -1796706371;
	}

	public boolean hasMultipleRowsAlt3() {
		return this.getMaxLines(-38632169) > 1;
	}

	public int getAnchor() {
		return this.selectionStart * -550724893;
	}

	public boolean isFontBoundAlt() {
		return this.fontBound;
	}

	public boolean isFontBoundAlt2() {
		return this.fontBound;
	}

	public int getScrollXAlt() {
		return -1094344957 * this.scrollX;
	}

	public static int getPageRows(TextEditor editor, byte flag) {
		if (editor == null) {
			editor.getScrollXScaled(flag);
		}

		try {
			return editor.viewHeight * 813582339
					/ TextBuffer.lineHeight(editor.document, 768127762);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cr" + '(' + ')');
		}
	}

	public int getScrollXAlt2() {
		return -796519456 * this.scrollX;
	}

	public static TextSpan selectionOf(TextEditor editor) {
		return editor.document
				.getSpan(-550724893 * editor.selectionStart, -1796706371 * editor.selectionEnd, 994759383);
	}

	public int getScrollXAlt3() {
		return -1094344957 * this.scrollX;
	}

	public int getScrollYAlt() {
		return 654771521 * this.scrollY;
	}

	public int getScrollYAlt2() {
		return 1341101098 * this.scrollY;
	}

	public int getLimitAlt() {
		return this.document.getLimit(1550596711);
	}

	public void clearFontBoundAlt3() {
		this.fontBound = false;
	}

	public boolean setMaxLinesChecked(int lines, int flag) {
		try {
			this.document.setMaxLines(lines, (byte) 1);
			if (clipToRange(this,-808732264)) {
				if(flag!=-98892625){
					throw new IllegalStateException();
				}
				notifyListener(this,-1955455307);
				return true;
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.as" + '(' + ')');
		}
	}

	public int getMaxLinesAlt2() {
		return TextBuffer.maxLines(document, 875961200);
	}

	public void moveToViewBottom(boolean extend, byte flag) {
		try {
			Pair pen = document.getSpan(
					0, -1796706371 * this.selectionEnd, -1850791751)
					.lastPosition((byte) 60);
			int pos = document.positionAt(
					(Integer) pen.first, this.scrollY * 654771521 + 813582339
							* this.viewHeight, 1029138722);
			this.moveCaret(pos, extend,2061480442);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bl" + '(' + ')');
		}
	}

	public int getMaxLengthAlt() {
		return this.maxLength * 322976041;
	}

	public static int getMarker(TextEditor editor, byte flag) {
		if (editor == null) {
			editor.getViewWidthScaled(flag);
		}

		try {
			return editor.markerPos * 832349091;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cf" + '(' + ')');
		}
	}

	boolean isWhitespaceChecked(int ch, int flag) {
		try {
			if (32 != ch) {
				if(flag>=1915724095){
					throw new IllegalStateException();
				}
				if (10 != ch) {
					if(flag>=1915724095){
						throw new IllegalStateException();
					}
					if (ch != 9) {
						return false;
					}
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cx" + '(' + ')');
		}
	}

	public static TextSpan getSelectionStatic2(TextEditor editor, byte flag) {
		if (editor == null) {
			return editor.getViewSpan(flag);
		} else {
			try {
				return editor.document
						.getSpan(-550724893 * editor.selectionStart,
								-1796706371 * editor.selectionEnd, 445711376);
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "oh.br" + '(' + ')');
			}
		}
	}

	public boolean setScrollPositionAlt(int x, int y) {
		if (!isFontBound(this, -1531941828)) {
			this.scrollX = -1765063765 * x;
			this.scrollY = y * -1293907263;
			return false;
		} else {
			int oldX = this.scrollX * -1094344957;
			int oldY = this.scrollY * 654771521;
			int maxX = Math.max(0, this.document.contentWidth(1533602124) - -597885845 * this.viewWidth + 2);
			int maxY = Math.max(0, this.document.contentHeight(927864139) - 813582339
					* this.viewHeight + 1);

			this.scrollX = Math.max(0, Math.min(maxX, x)) * -1765063765;
			this.scrollY = Math.max(0, Math.min(maxY, y)) * -1293907263;
			return oldX != -1094344957 * this.scrollX
					|| 654771521 * this.scrollY != oldY;
		}
	}

	public int getMaskModeAlt() {
		return document.getMaskMode((byte) -62);
	}

	public static boolean setScrollPositionStatic(TextEditor editor, int x, int y) {
		if (editor == null) {
			return editor.isWhitespaceAlt(x);
		} else if (!isFontBound(editor, 587637655)) {
			editor.scrollX = -1765063765 * x;
			editor.scrollY = y * -1293907263;
			return false;
		} else {
			int oldX = editor.scrollX * -1094344957;
			int oldY = editor.scrollY * 654771521;
			int maxX = Math.max(0, editor.document.contentWidth(2126800650) - -597885845
					* editor.viewWidth + 2);
			int maxY = Math.max(0, editor.document.contentHeight(474123525)
					- 813582339 * editor.viewHeight + 1);

			editor.scrollX = Math.max(0, Math.min(maxX, x)) * -1765063765;
			editor.scrollY = Math.max(0, Math.min(maxY, y)) * -1293907263;
			return oldX != -1094344957 * editor.scrollX
					|| 654771521 * editor.scrollY != oldY;
		}
	}

	public static void moveWordForwardStatic(TextEditor editor, boolean extend) {
		if (editor.selectionEnd * -1796706371 < TextBuffer.length(editor.document, 79161313)) {
			editor.moveCaret((Integer) editor.wordBoundsAt(1 + editor.selectionEnd * -1796706371, (byte) 8).second, extend,752538588);
		}

	}

	public void setIndex(int index) {
		this.document.setRowIndex(index, -1772092883);
	}

	boolean deleteSelectionRaw() {
		if (!this.hasSelectionChecked(987041335)) {
			return false;
		} else {
			int pos = document.deleteRange(
					2061393131 * this.selectionStart, this.selectionEnd * 326797013, (byte) 68);
			notifyListener(this,-1173859542);
			setSelectionRange(this,pos, pos, 1584747357);
			return true;
		}
	}

	public int getModeAlt() {
		return -1472491729 * this.mode;
	}

	public int getModeAlt2() {
		return 1659799537 * this.mode;
	}

	public int getModeAlt3() {
		return -1852852544 * this.mode;
	}

	public void scrollUpNow() {
		this.scrollY = Math
				.max(0,
						this.scrollY * 654771521
								- TextBuffer.lineHeight(this.document, 768127762))
				* -1293907263;
	}

	public int getRowCountRaw() {
		return document.getRowCount(-1787970339);
	}

	public void setColumnAlt3(int value) {
		this.document.setColumn(value, -874035255);
	}

	public void setColumnAlt(int value) {
		this.document.setColumn(value, -1144396308);
	}

	public void setColumnAlt2(int value) {
		this.document.setColumn(value, -32344732);
	}

	public boolean hasMultipleRowsNowAlt() {
		return this.getMaxLines(-906039913) > 1;
	}

	public static void scrollDownStatic(TextEditor editor) {
		editor.scrollY = Math.min(Math.max(0,
				editor.document.contentHeight(905018750)
						- editor.viewHeight * 813582339),
				654771521 * editor.scrollY + TextBuffer.lineHeight(editor.document, 768127762))
				* -1293907263;
	}

	public static void moveToRowStartStatic(TextEditor editor, boolean extend, int flag) {
		if (editor == null) {
			editor.moveToLineEndAlt(extend, flag);
		}

		try {
			editor.moveCaret((Integer) getLineBoundsStatic(editor, -1796706371 * editor.selectionEnd, -947746749).first,
					extend,1235295233);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.am" + '(' + ')');
		}
	}

	public boolean setMaxLinesAlt2(int lines) {
		this.document.setMaxLines(lines, (byte) 1);
		if (clipToRange(this,-1940818861)) {
			notifyListener(this,-2104676741);
			return true;
		} else {
			return false;
		}
	}

	public boolean hasMultipleRowsAlt() {
		return this.getMaxLines(-911873376) > 1;
	}

	public boolean isFocusedAlt() {
		return this.focused;
	}

	boolean hasSelectionAlt2() {
		return -638431802 * this.selectionStart != -1796706371 * this.selectionEnd;
	}

	public static Pair getTextOriginStatic(TextEditor editor) {
		int originX = editor.document.originX(editor.viewWidth * -597885845, (byte) 89);
		int originY = editor.document.originY(editor.viewHeight * 813582339, 624292828);
		return new Pair(Integer.valueOf(originX), Integer.valueOf(originY));
	}

	boolean hasSelectionAlt() {
		return -550724893 * this.selectionStart != -1796706371 * this.selectionEnd;
	}

	public static boolean bindFontStatic(TextEditor editor, SkyState font) {
		boolean changed = !editor.fontBound;
		TextBuffer.bind(editor.document, font, 674453311);
		TextBuffer.bind(editor.backupDocument, font, -748688964);
		editor.fontBound = true;
		changed = changed | editor.setScrollPosChecked(
				editor.scrollX * -1094344957, editor.scrollY * 654771521,
				-1146913375)
				| setSelectionRange(editor,
						-550724893 * editor.selectionStart, editor.selectionEnd * -1796706371, -54363708);
		if (clipToRange(editor,-750797609)) {
			notifyListener(editor,-1405420100);
			changed = true;
		}

		return changed;
	}

	String filterCharsAlt(String text) {
		StringBuilder filtered = new StringBuilder(text.length());

		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			if (this.acceptChar(c, (byte) 19)) {
				filtered.append(c);
			}
		}

		return filtered.toString();
	}

	void selectBetweenAlt(Pair start,
						  Pair end) {
		if ((Integer)end.first < (Integer)start.first) {
			setSelectionRange(this,(Integer)start.second, (Integer)end.first, 1924772499);
		} else {
			setSelectionRange(this,(Integer)start.first, (Integer)end.second, 403052198);
		}

	}

	void selectBetweenAlt2(Pair start,
						   Pair end) {
		if ((Integer)end.first < (Integer)start.first) {
			setSelectionRange(this,(Integer)start.second, (Integer)end.first, -527075184);
		} else {
			setSelectionRange(this,(Integer)start.first, (Integer)end.second, 54672074);
		}

	}

	public int getAnchorAlt() {
		return this.selectionStart * -103248408;
	}

	Pair findWordBounds(int position) {
		int textLength = TextBuffer.length(this.document, 79161313);
		int wordStart = 0;
		int wordEnd = textLength;

		for (int index = position; index > 0; index--) {
			if (isWhitespaceChecked(TextBuffer.charAt(this.document, index - 1, (short)18240).value,-929494169)) {
				wordStart = index;
				break;
			}
		}

		for (int index = position; index < textLength; index++) {
			if (isWhitespaceChecked(TextBuffer.charAt(this.document, index, (short)-2217).value,8130300)) {
				wordEnd = index;
				break;
			}
		}

		return new Pair(Integer.valueOf(wordStart), Integer.valueOf(wordEnd));
	}

	Pair findWordBoundsAlt(int position) {
		int textLength = TextBuffer.length(this.document, 79161313);
		int wordStart = 0;
		int wordEnd = textLength;

		for (int index = position; index > 0; index--) {
			if (isWhitespaceChecked(TextBuffer.charAt(this.document, index - 1, (short)1651).value,889217390)) {
				wordStart = index;
				break;
			}
		}

		for (int index = position; index < textLength; index++) {
			if (isWhitespaceChecked(TextBuffer.charAt(this.document, index, (short)16127).value,1106155077)) {
				wordEnd = index;
				break;
			}
		}

		return new Pair(Integer.valueOf(wordStart), Integer.valueOf(wordEnd));
	}

	public void setListenerAlt(ChangeListener listener) {
		this.listener = listener;
	}

	boolean clipToRangeAlt() {
		if (!isFontBound(this, -1693220179)) {
			return false;
		} else {
			boolean changed = false;
			if (TextBuffer.length(this.document, 79161313) > 322976041
					* this.maxLength) {
				document.deleteRange(945845076 * this.maxLength, TextBuffer.length(this.document, 79161313), (byte) 94);
				changed = true;
			}

			int maxLines = this.getMaxLines(-623944657);
			if (this.document.lineCount(-661718539) > maxLines) {
				int newPos = TextBuffer.offsetByLines(this.document, NONE, maxLines, (byte) 14) - 1;
				this.document.deleteRange(newPos,TextBuffer.length(this.document, 79161313), (byte) 40);
				changed = true;
			}

			if (changed) {
				int newEnd = this.selectionEnd * -1796706371;
				int newStart = this.selectionStart * -550724893;
				int docLen = TextBuffer.length(this.document, 79161313);
				if (-1796706371 * this.selectionEnd > docLen) {
					newEnd = docLen;
				}

				if (this.selectionStart * -437451405 > docLen) {
					newStart = docLen;
				}

				setSelectionRange(this,newStart, newEnd, 1934967636);
			}

			return changed;
		}
	}

	public void backspaceNow() {
		if (!this.deleteSelection(1287444996) && this.selectionEnd * -1796706371 > 0) {
			int pos = this.document.deleteCharAt(this.selectionEnd * -1796706371 - 1, 101752277);
			notifyListener(this, -895491412);
			setSelectionRange(this, pos, pos, 258686760);
		}

	}

	boolean clipToRangeAlt2() {
		if (!isFontBound(this, -998194827)) {
			return false;
		} else {
			boolean changed = false;
			if (TextBuffer.length(this.document, 79161313) > 322976041
					* this.maxLength) {
				this.document.deleteRange(322976041 * this.maxLength, TextBuffer.length(this.document, 79161313), (byte) 31);
				changed = true;
			}

			int maxLines = this.getMaxLines(1285842635);
			if (this.document.lineCount(1297981101) > maxLines) {
				int newPos = TextBuffer.offsetByLines(this.document, NONE,maxLines, (byte) -36) - 1;
				this.document.deleteRange(newPos,TextBuffer.length(this.document, 79161313), (byte) 80);
				changed = true;
			}

			if (changed) {
				int newEnd = this.selectionEnd * -1505337493;
				int newStart = this.selectionStart * -550724893;
				int docLen = TextBuffer.length(this.document, 79161313);
				if (-1796706371 * this.selectionEnd > docLen) {
					newEnd = docLen;
				}

				if (this.selectionStart * 1957556259 > docLen) {
					newStart = docLen;
				}

				setSelectionRange(this,newStart, newEnd, 1944609837);
			}

			return changed;
		}
	}

	int getPageRowsAlt() {
		return this.viewHeight * 813582339
				/ TextBuffer.lineHeight(this.document, 768127762);
	}

	public static void deleteForwardStatic(TextEditor editor, int flag) {
		if (editor == null) {
			editor.deleteFromBackup(flag);
		}

		try {
			if (!editor.deleteSelection(1287444996)
					&& editor.selectionEnd * -1796706371 < TextBuffer.length(editor.document, 79161313)) {
				if(flag>=-1852620699){
					throw new IllegalStateException();
				}
				int pos = editor.document.deleteCharAt(editor.selectionEnd * -1796706371, 1544337980);
				notifyListener(editor,-2101524895);
				setSelectionRange(editor,pos, pos, 1088911355);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.az" + '(' + ')');
		}
	}

	int getPageRowsAlt2() {
		return this.viewHeight * 1991773202
				/ TextBuffer.lineHeight(this.document, 768127762);
	}

	void scrollToCaretAlt() {
		Pair pen = document
				.getSpan(0, this.selectionEnd * -1796706371, -204289549)
				.lastPosition((byte) 98);


		int charHeight = TextBuffer.lineHeight(this.document, 768127762);
		int caretLeft = (Integer) pen.first - 10;
		int caretRight = caretLeft + 20;
		int caretTop = (Integer) pen.second - 3;
		int caretBottom = caretTop + 6 + charHeight;

		int viewLeft = this.scrollX * -1094344957;
		int viewRight = viewLeft + 190893957 * this.viewWidth;
		int viewTop = this.scrollY * 654771521;
		int viewBottom = viewTop + 813582339 * this.viewHeight;

		int newScrollX = this.scrollX * -1094344957;
		int newScrollY = this.scrollY * 1567721211;

		if (caretLeft < viewLeft) {
			newScrollX = caretLeft;
		} else if (caretRight > viewRight) {
			newScrollX = caretRight - this.viewWidth * -597885845;
		}

		if (caretTop < viewTop) {
			newScrollY = caretTop;
		} else if (caretBottom > viewBottom) {
			newScrollY = caretBottom - 813582339 * this.viewHeight;
		}

		setScrollPosChecked(newScrollX, newScrollY, -1784554957);
	}

	void scrollToCaretAlt2() {
		Pair pen = document
				.getSpan(0, this.selectionEnd * -1796706371, -1599801179)
				.lastPosition((byte) 92);


		int charHeight = TextBuffer.lineHeight(this.document, 768127762);
		int caretLeft = (Integer) pen.first - 10;
		int caretRight = caretLeft + 20;
		int caretTop = (Integer) pen.second - 3;
		int caretBottom = caretTop + 6 + charHeight;

		int viewLeft = this.scrollX * 22509484;
		int viewRight = viewLeft + -597885845 * this.viewWidth;
		int viewTop = this.scrollY * 1172328608;
		int viewBottom = viewTop + 69496976 * this.viewHeight;

		int newScrollX = this.scrollX * -1094344957;
		int newScrollY = this.scrollY * -2070950990;

		if (caretLeft < viewLeft) {
			newScrollX = caretLeft;
		} else if (caretRight > viewRight) {
			newScrollX = caretRight - this.viewWidth * -597885845;
		}

		if (caretTop < viewTop) {
			newScrollY = caretTop;
		} else if (caretBottom > viewBottom) {
			newScrollY = caretBottom - 813582339 * this.viewHeight;
		}

		setScrollPosChecked(newScrollX, newScrollY, -1586969174);
	}

	boolean clipToRangeAlt3() {
		if (!isFontBound(this, -1638106004)) {
			return false;
		} else {
			boolean changed = false;
			if (TextBuffer.length(this.document, 79161313) > 322976041
					* this.maxLength) {
				this.document.deleteRange(322976041 * this.maxLength, TextBuffer.length(this.document, 79161313), (byte) 73);
				changed = true;
			}

			int maxLines = this.getMaxLines(-1291651883);
			if (this.document.lineCount(986908149) > maxLines) {
				int offset = TextBuffer.offsetByLines(this.document, NONE,maxLines, (byte) -96) - 1;
				this.document.deleteRange(offset,TextBuffer.length(this.document, 79161313), (byte) 101);
				changed = true;
			}

			if (changed) {
				int newEnd = this.selectionEnd * -1796706371;
				int newStart = this.selectionStart * -550724893;
				int docLen = TextBuffer.length(this.document, 79161313);
				if (-1796706371 * this.selectionEnd > docLen) {
					newEnd = docLen;
				}

				if (this.selectionStart * -550724893 > docLen) {
					newStart = docLen;
				}

				setSelectionRange(this,newStart, newEnd, -280563776);
			}

			return changed;
		}
	}

	boolean isWhitespaceAlt(int ch) {
		return 32 == ch || 10 == ch || ch == 9;
	}

	public boolean isCaretVisibleAlt() {
		return this.hasFocus(-113727440)
				&& -878212515 * this.blinkTick % 60 < 30;
	}

	void notifyChange() {
		if (this.listener != null) {
			this.listener.onChange(-1374833097);
		}

	}

	void notifyChangeAlt() {
		if (this.listener != null) {
			this.listener.onChange(1124308099);
		}

	}

	void notifyChangeAlt2() {
		if (this.listener != null) {
			this.listener.onChange(-1355019041);
		}

	}

	void notifyChangeAlt3() {
		if (this.listener != null) {
			this.listener.onChange(353502457);
		}

	}

	String filterCharsAlt2(String text) {
		StringBuilder sb = new StringBuilder(text.length());

		for (int i = 0; i < text.length(); ++i) {
			char c = text.charAt(i);
			if (this.acceptChar(c, (byte) 59)) {
				sb.append(c);
			}
		}

		return sb.toString();
	}

	boolean isAcceptedCharAlt(int ch) {
		switch (mode * -1187144278) {
		case 1:
			return CharClassifierA.matches((char) ch, (byte) 112);
		case 2:
			return CharClassifierB.matches((char) ch, (byte) -1);
		case 3:
			return CharClassifierC.matches((char) ch, 2065908210);
		case 4:
			char c = (char) ch;
			if(CharClassifierC.matches(c, -447757034)){
				return true;
			} else if(c == 'k'){
				return true;
			} else if(c == 'K'){
				return true;
			} else if(c == 'm'){
				return true;
			} else if('M' == c){
				return true;
			} else if('b' == c){
				return true;
			} else return c == 142477146;
		default:
			return true;
		}
	}

	public int getSelectionStartCheck() {
		return this.selectionStart * -550724893;
	}

	TextEditor() {
		this.focused = false;
		this.editable = true;
		this.blinkTick = '\u0000';
		this.fontBound = false;
		this.markerPos = 0;
		this.dragMode = 0;
		this.mode = '\u0000';
		this.selectionEnd = '\u0000';
		this.selectionStart = '\u0000';
		this.anchorPos = 0;
		this.clickCountdown = '\u0000';
		this.insertCap = 483202643;
		this.maxLength = -356872985;
		this.viewWidth = 0;
		this.viewHeight = 0;
		this.scrollX = 0;
		this.scrollY = 0;
		this.document.setRowIndex(1, -1772092883);
		this.backupDocument.setRowIndex(1, -1772092883);
	}

	public void moveUpPageAlt(boolean extend) {
		if (-1796706371 * this.selectionEnd > 0) {
			int pageRows = getPageRows(this, (byte) 81);

			this.moveCaret(TextBuffer.offsetByLines(this.document, this.selectionEnd * -1796706371, -pageRows, (byte) -90), extend,980875995);
		}

	}

	static int getTableSize(int flag) {
		try {
			return Tables.entries.length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ah" + '(' + ')');
		}
	}

	public boolean resizeView(int width, int height, int flag) {
		try {
			boolean changed;
			if (-597885845 * this.viewWidth == width) {
				if(height==813582339 * this.viewHeight){
					changed = false;
				} else {
					if(flag!=-650973462){
						throw new IllegalStateException();
					}
					changed = true;
				}
			} else {
				changed = true;
			}

			this.viewWidth = width * 1752813635;
			this.viewHeight = -1688427861 * height;


			return changed | setScrollPosChecked(-1094344957 * this.scrollX, 654771521 * this.scrollY, -1522911785);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ay" + '(' + ')');
		}
	}

	public void applyPointerActionAlt(int x, int y) {
		if (this.fontBound && this.hasFocus(-333305876)) {
			int absX = x + this.scrollX * -1094344957;
			int absY = y + 654771521 * this.scrollY;
			Pair origin = this.getTextOrigin((byte) 89);

			int pos = this.document.positionAt(absX - (Integer) origin.first,
					absY - (Integer) origin.second, 1566596784);
			switch (this.dragMode * 733588831) {
			case NONE:
				setSelectionRange(this,-550724893 * this.selectionStart, pos, 1299394997);
				break;
			case 1:
				Pair anchorWordPair = this.wordBoundsAt(
						-1771162515 * this.anchorPos, (byte) 8);
				Pair posWordPair = this.wordBoundsAt(pos, (byte) 8);
				this.selectBetween(anchorWordPair, posWordPair, (byte) 1);
				break;
			case MODE_LINE:
				Pair anchorLinePair = getLineBoundsStatic(this,
						this.anchorPos * -1771162515, -947746749);
				Pair posLinePair = getLineBoundsStatic(this, pos, -947746749);
				this.selectBetween(anchorLinePair, posLinePair, (byte) 1);
			}

		}
	}

	public void deleteFromBackup(int flag) {
		try {
			if (!this.isAcceptedCharAlt2(1287444996)
					&& this.viewHeight * -1796706371 < TextBuffer.length(this.backupDocument, 79161313)) {
				if(flag>=-1852620699){
					throw new IllegalStateException();
				}
				int pos = this.backupDocument.deleteCharAt(this.anchorPos * -1796706371, 1544337980);
				notifyListener(this,-2101524895);
				setSelectionRange(this,pos, pos, 1088911355);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.az" + '(' + ')');
		}
	}

	public void backspaceAlt2(int flag) {
		try {
			if (!this.isWhitespace(1287444996)) {
				if(flag>=2090483191){
					throw new IllegalStateException();
				}
				if (this.scrollY * -1796706371 > 0) {
					if(flag>=2090483191){
						throw new IllegalStateException();
					}
					int pos = this.document.originY(this.viewWidth * -1796706371 - 1, -16215549);
					notifyListener(this,-1656008006);
					setSelectionRange(this,pos, pos, 275981793);
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.aa" + '(' + ')');
		}
	}

	public boolean setRangeChecked(int start, int end, int flag) {
		try {
			if (!isFontBound(this, -1157739758)) {
				if(flag<=-743223397){
					throw new IllegalStateException();
				}
				this.selectionStart = 1991998155 * start;
				this.selectionEnd = -89996395 * end;
				return false;
			} else {
				if (start > TextBuffer.length(this.document, 79161313)) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					start = TextBuffer.length(this.document, 79161313);
				}

				if (end > TextBuffer.length(this.document, 79161313)) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					end = TextBuffer.length(this.document, 79161313);
				}

				boolean changed;
				if(-550724893 * this.selectionStart == start){
					if(-1796706371 * this.selectionEnd == end){
						changed = false;
					} else {
						if(flag<=-743223397){
							throw new IllegalStateException();
						}
						changed = true;
					}
				} else {
					changed = true;
				}

				this.selectionStart = start * 1991998155;
				if (end != this.selectionEnd * -1796706371) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					this.selectionEnd = end * -89996395;
					this.blinkTick = 0;

					this.scrollToCaret((byte)-77);
				}

				if (changed) {
					if(flag<=-743223397){
						throw new IllegalStateException();
					}
					if (this.caretListener != null) {
						if(flag<=-743223397){
							throw new IllegalStateException();
						}
						this.caretListener.onChange(-1689580758);
					}
				}

				return changed;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.at" + '(' + ')');
		}
	}

	public void moveToLineEndAlt(boolean extend, int flag) {
		try {
			this.moveCaret((Integer) getLineBoundsStatic(this, -1796706371 * this.maxLength, -947746749).second,
					extend,1235295233);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.am" + '(' + ')');
		}
	}

	public int getSelectionEndAlt2(int flag) {
		try {
			return this.selectionEnd * 322976041;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ct" + '(' + ')');
		}
	}

	public boolean setLimitChecked(int limit, byte flag) {
		try {
			if (limit < 0) {
				if(flag!=3){
					throw new IllegalStateException();
				}
				limit = Integer.MAX_VALUE;
			}

			boolean result;
			if(limit == this.document.getLimit(1550596711)){
				if(flag!=3){
					throw new IllegalStateException();
				}
				result = true;
			} else {
				result = false;
			}

			this.document.setLimit(limit, (byte) 88);
			this.backupDocument.setLimit(limit, (byte) -54);
			if (clipToRange(this,-1722522256)) {
				if(flag!=3){
					throw new IllegalStateException();
				}
				notifyListener(this,-1288622740);
				result = true;
			}

			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.al" + '(' + ')');
		}
	}

	public TextSpan getViewSpan(byte flag) {
		try {
			return this.document
					.getSpan(-550724893 * this.viewWidth,
							-1796706371 * this.scrollX, 445711376);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.br" + '(' + ')');
		}
	}

	public static TextBuffer getDocumentStatic(TextEditor editor, int flag) {
		if (editor == null) {
			editor.getDocument(flag);
		}

		try {
			return editor.document;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.be" + '(' + ')');
		}
	}

	public boolean setBackupMaxLines(int lines) {
		backupDocument.setMaxLines(lines, (byte) 1);
		if (clipToRange(this,-557934727)) {
			notifyListener(this,-856669467);
			return true;
		} else {
			return false;
		}
	}

	public boolean clampToLimits(int flag) {
		try {
			if (!isFontBound(this, -1605783432)) {
				if(flag>=8396800){
					throw new IllegalStateException();
				}
				return false;
			} else {
				boolean changed = false;
				if (TextBuffer.length(this.document, 79161313) > 322976041
						* this.selectionStart) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					this.document.deleteRange(322976041 * this.scrollY, TextBuffer
							.length(this.document, 79161313), (byte) 87);
					changed = true;
				}

				int maxLines = this.getMaxLines(-715596126);
				if (this.document.measureLines(-1266743652) > maxLines) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					int newPos = TextBuffer.offsetByLines(this.backupDocument,
							NONE, maxLines, (byte) -58) - 1;
					this.backupDocument.deleteRange(newPos, TextBuffer.length(
							this.document, 79161313), (byte) 46);
					changed = true;
				}

				if (changed) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					int newEnd = this.blinkTick * -1796706371;
					int newStart = this.selectionStart * -550724893;
					int docLen = TextBuffer.length(this.document, 79161313);
					if (-1796706371 * this.dragMode > docLen) {
						newEnd = docLen;
					}

					if (this.dragMode * -550724893 > docLen) {
						newStart = docLen;
					}

					TextEditor.setSelectionRange(this,newStart, newEnd, -8976687);
				}

				return changed;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ce" + '(' + ')');
		}
	}

	public boolean isFontBoundChecked(int flag) {
		try {
			return this.fontBound;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.cn" + '(' + ')');
		}
	}

	Pair getBackupLineBounds(int position, int flag) {
		try {
			int textLength = TextBuffer.length(this.document, 79161313);
			int lineStart = 0;
			int lineEnd = textLength;
			int index = position;
			while (index > 0) {
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				if (TextBuffer.charAt(this.backupDocument, index - 1, (short)-18462).value != '\n') {
					index--;
					continue;
				}
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				lineStart = index;
				break;
			}

			index = position;
			while (index < textLength) {
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				if (TextBuffer.charAt(this.backupDocument, index, (short)7442).value != '\n') {
					index++;
					continue;
				}
				if(flag!=-947746749){
					throw new IllegalStateException();
				}
				lineEnd = index;
				break;
			}

			return new Pair(Integer.valueOf(lineStart), Integer.valueOf(lineEnd));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.co" + '(' + ')');
		}
	}

	public static boolean setAlignmentStatic(TextEditor editor, int horizontal, int vertical) {
		if (editor == null) {
			editor.getSelectionAlt();
		}

		int valid = 1;
		if (horizontal < 0 || horizontal > 2) {
			valid = 0;
		}

		if (vertical < 0 || vertical > 2) {
			valid = 0;
		}

		if (valid != 0) {
			return editor.document.setAlignment(horizontal, vertical, -237696886);
		} else {
			return false;
		}
	}

	int getScrollXScaled(byte flag) {
		try {
			return -1885344601 * this.scrollX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ca" + '(' + ')');
		}
	}

	void notifyCaretListener(int flag) {
		try {
			if (this.listener != null) {
				this.caretListener.onChange(-562180614);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.df" + '(' + ')');
		}
	}

	public void setCaretChangeListener(ChangeListener listener, byte flag) {
		try {
			this.caretListener = listener;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bf" + '(' + ')');
		}
	}

	boolean clampBackup(int flag) {
		try {
			if (!isFontBound(this, -1605783432)) {
				if(flag>=8396800){
					throw new IllegalStateException();
				}
				return false;
			} else {
				boolean changed = false;
				if (TextBuffer.length(this.backupDocument, 79161313) > 322976041
						* this.mode) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					this.backupDocument.deleteRange(322976041 * this.markerPos, TextBuffer.length(this.document, 79161313), (byte) 87);
					changed = true;
				}

				int maxLines = this.getMaxLines(-715596126);
				if (this.document.contentWidth(-1266743652) > maxLines) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					int newPos = TextBuffer.offsetByLines(this.backupDocument,
							NONE, maxLines, (byte) -58) - 1;
					this.backupDocument.deleteRange(newPos, TextBuffer.length(this.backupDocument, 79161313), (byte) 46);
					changed = true;
				}

				if (changed) {
					if(flag>=8396800){
						throw new IllegalStateException();
					}
					int newEnd = this.viewHeight * -1796706371;
					int newStart = this.anchorPos * -550724893;
					int docLen = TextBuffer.length(this.document, 79161313);
					if (-1796706371 * this.mode > docLen) {
						newEnd = docLen;
					}

					if (this.dragMode * -550724893 > docLen) {
						newStart = docLen;
					}

					setSelectionRange(this,newStart, newEnd, -8976687);
				}

				return changed;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ce" + '(' + ')');
		}
	}

	public TextBuffer getDocument(int flag) {
		try {
			return this.document;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.be" + '(' + ')');
		}
	}

	public int getLimitAlt2() {
		return this.document
				.getLimit(-1645981088);
	}

	public void moveDownBackupLine(boolean extend, int flag) {
		try {
			if (-1796706371 * this.blinkTick < TextBuffer.length(this.document, 79161313)) {
				this.moveCaret(
						TextBuffer.offsetByLines(this.backupDocument, this.mode * -1796706371, 1, (byte) -1), extend,1709610129);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.bo" + '(' + ')');
		}
	}

	public int getViewWidthScaled(byte flag) {
		try  {
			return -1885344601 * this.viewWidth;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "oh.ca" + '(' + ')');
		}
	}
}
