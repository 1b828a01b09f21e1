/*
 * Casts two objects to Map.Entry and passes them to an EntryComparator; the constructor always
 * throws an Error, so the class is used only through its statics.
 */
package unnamed;

import java.util.Map;

public class ComparatorUtil extends ComparatorBase
{
	public static final int SENTINEL = -3;

	public static int compareEntries(EntryComparator comparator, Object a, Object b) {
		if(comparator == null) {
			comparator.check(a);
		}

		Map.Entry entryA = (Map.Entry) a;
		Map.Entry entryB = (Map.Entry) b;
		return comparator.compareEntries(entryA, entryB, (byte) 4);
	}

	ComparatorUtil() throws Throwable
	{
		throw new Error();
	}
}
