/*
 * Keeps an item's current and previous NameKey and exposes them through the client's Nameable
 * interface. Most text getters turn a missing name into the empty string. getName and getPrevName
 * instead go through NameKey.getName. Ordering compares current names through compareByName, which
 * compareTo and its variants reach. setNamesAndNotify and setNamesInternal replace names and then
 * post a NameableNameChanged event. assignNames sets both names without posting anything.
 * updateGlobalName copies text from TextSource.instance into NameContext.current.target whenever a
 * context exists.
 */
package unnamed;

import net.runelite.api.Nameable;
import net.runelite.api.events.NameableNameChanged;

public class NamedItem implements Comparable, Nameable {
	static final int MAX_NAME_LENGTH = 0x82;

	/**
	 * Null until a setter runs, because the constructor assigns nothing.
	 */
	NameKey currentName;
	
	NamedItem() {
	}

	/**
	 * Stored exactly as given, so it may stay null after a name change.
	 */
	NameKey previousName;

	/**
	 * A flag of 25 throws. Does nothing while NameContext.current is null.
	 */
	static void updateGlobalName(byte flag) {
		try {
			if (null != NameContext.current) {
				if (flag == 25) {
					throw new IllegalStateException();
				}

				// The text is read at the time of the call, so the target shows whatever
				// TextSource holds right then.
				NameContext.current.target.update(TextSource.instance.getText((byte) 21));
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.gu(" + ')');
		}
	}

	/**
	 * Brings the shown name up to date after a display change, as updateGlobalName does.
	 */
	static void refresh(byte flag) {
		updateGlobalName(flag);
	}

	public String getCurrentNameText(int dummy) {
		try {
			// dummy is ignored; with no current name the result is "".
			return null == this.currentName ? "" : this.currentName.getText((byte) -30);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.bk(" + ')');
		}
	}

	/**
	 * Returns the stored key itself; dummy is ignored.
	 */
	public NameKey getNameHolder(int dummy) {
		try {
			return this.currentName;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.bm(" + ')');
		}
	}

	public String getPreviousNameText() {
		if (null == this.previousName) {
			return "";
		}
		return this.previousName.getText((byte) -54);
	}

	/**
	 * With no previous name, a flag of 3 or more throws instead of returning the empty string.
	 */
	public String getPreviousNameDisplay(byte flag) {
		try {
			if (this.previousName == null) {
				if (flag >= 3) {
					throw new IllegalStateException();
				}

				return "";
			}
			return this.previousName.getText((byte) -44);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.bd(" + ')');
		}
	}

	/**
	 * Static form of getPreviousNameDisplay with the same flag rule. A null item throws
	 * NullPointerException from the call before the try block, so that failure is not wrapped.
	 */
	public static String getPreviousNameOf(NamedItem namedItem, byte flag) {
		if (namedItem == null) {
			namedItem.getPreviousNameDisplay(flag);
		}

		try {
			if (namedItem.previousName == null) {
				if (flag >= 3) {
					throw new IllegalStateException();
				}

				return "";
			}
			return namedItem.previousName.getText((byte) -44);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.bd(" + ')');
		}
	}

	/**
	 * Each variant passes the same unused second argument, because compareByName ignores it and
	 * supplies its own constant to compareName.
	 */
	public int compareAlt(Object o) {
		return this.compareByName((NamedItem) o, -1537700816);
	}

	public int compareAlt2(Object o) {
		return this.compareByName((NamedItem) o, -1537700816);
	}

	public int compareAlt3(Object o) {
		return this.compareByName((NamedItem) o, -1537700816);
	}

	public NameKey getPrevNameObj() {
		return this.previousName;
	}

	public NameKey getNameValue() {
		return this.currentName;
	}

	/**
	 * Bypasses the wrapping in compareByName; this item's current name must be set or
	 * NullPointerException escapes unwrapped.
	 */
	public int compareNameA(NamedItem namedItem) {
		return this.currentName.compareName(namedItem.currentName, -1472934300);
	}

	public int compareNameB(NamedItem namedItem) {
		return this.currentName.compareName(namedItem.currentName, -1095886267);
	}

	public NameKey getNameObject() {
		return this.currentName;
	}

	/**
	 * Any failure, including a null current name on this item, is rethrown wrapped with this
	 * label.
	 */
	public int compareByName(NamedItem nameItem, int dummy) {
		try {
			return this.currentName.compareName(nameItem.currentName, -1164730529);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.ax(" + ')');
		}
	}

	/**
	 * The current name is set before the previous one, and the event is posted last, so listeners
	 * see both new names. A null current name leaves the item untouched. It returns silently
	 * unless flag is -1312719213, in which case it throws.
	 */
	public static void setNamesAndNotify(NamedItem item, NameKey currentName, NameKey prevName, int flag) {
		if (item == null) {
			item.setNamesInternal(currentName, currentName, flag);
		}

		try {
			if (null == currentName) {
				if (flag != -1312719213) {
					return;
				}

				throw new NullPointerException();
			}

			item.currentName = currentName;
			item.previousName = prevName;
			item.fireNameChanged(-1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.bt(" + ')');
		}
	}

	/**
	 * Unlike setNamesAndNotify, a null current name here always throws, whatever the caller
	 * passes. No change event is posted.
	 */
	public static void assignNames(NamedItem item, NameKey currentName, NameKey prevName) {
		if (item == null) {
			item.getNameRef();
		}

		if (null == currentName) {
			throw new NullPointerException();
		}

		item.currentName = currentName;
		item.previousName = prevName;
	}

	/**
	 * currentName ends up holding nameKey, because the second write replaces the first. The first
	 * argument only decides whether anything happens, and previousName is left as it was.
	 */
	void setNamesInternal(NameKey currentName, NameKey nameKey, int flag) {
		try {
			if (null == currentName) {
				if (flag != -1312719213) {
					return;
				}

				throw new NullPointerException();
			}

			this.currentName = currentName;

			this.currentName = nameKey;
			this.fireNameChanged(-1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.bt(" + ')');
		}
	}

	public static String getNameStatic(NamedItem item) {
		return item.currentName == null ? "" : item.currentName.getText((byte) -49);
	}

	public String getNameLabel() {
		return this.currentName == null ? "" : this.currentName.getText((byte) -73);
	}

	public String getNameDisplay() {
		return this.currentName == null ? "" : this.currentName.getText((byte) -74);
	}

	/**
	 * An argument that is not a NamedItem fails the cast, and the ClassCastException is wrapped.
	 */
	public int compareTo(Object o) {
		try {
			return this.compareByName((NamedItem) o, -1537700816);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "tc.compareTo(" + ')');
		}
	}

	/**
	 * dummy is ignored. The event carries this item and is posted through the client's callbacks.
	 */
	public void fireNameChanged(int dummy) {
		NameableNameChanged nameableNameChanged = new NameableNameChanged(this);
		ClientHolder.instance.getCallbacks().post(nameableNameChanged);
	}

	// Dereferences the holder so that a null argument throws
	public static void nullCheck(NameHolder holder) {
		if (holder == null) {
			holder.release();
		}
	}

	public String getNameString() {
		return this.currentName == null ? "" : this.currentName.getText((byte) -111);
	}

	/**
	 * Calls through the current key without a null check, so a current name must already be set.
	 */
	public String getName() {
		return this.getCurrentName().getName();
	}

	/**
	 * Returns null when there is no previous name, unlike the text getters, which return "".
	 */
	public String getPrevName() {
		NameKey prevName = this.getPrevNameObj();
		return prevName == null ? null : prevName.getName();
	}

	public NameKey getNameRef() {
		return this.currentName;
	}

	public NameKey getCurrentName() {
		return this.currentName;
	}
}
