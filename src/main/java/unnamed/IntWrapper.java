/*
 * Keeps an int in scaled form: the constructor multiplies the given value by one constant and both
 * getters multiply the stored field by another. resetAndRead rewinds a ReadCursor to position 0
 * before reading, and allCategories builds a new four-entry array each call, so callers may change
 * it freely.
 */
package unnamed;

public class IntWrapper {
	int value;
	static final char DEFAULT_CHAR = 'À';

	public int getValue() {
		return 2080978863 * value;
	}

	public int getAdjustedValue(byte dummy) {
		try {
			return 2080978863 * this.value;
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rj.ac(" + ')');
		}
	}

	public static LinkedElement resetAndRead(ReadCursor readCursor) {
		if (readCursor == null) {
			readCursor.rewind();
		}
		// Reading always starts from the beginning, whatever position the cursor had.
		readCursor.position = 0;
		return readCursor.read();
	}

	IntWrapper(int value, boolean flag) {
		this.value = 1543012175 * value;
	}

	public static Category[] allCategories(int dummy) {
		try {
			return new Category[]{Category.FIRST, Category.SECOND, Category.THIRD, Category.FOURTH};
		}
		catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "rj.ac(" + ')');
		}
	}

}
