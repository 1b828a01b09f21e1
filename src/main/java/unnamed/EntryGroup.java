package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of one group of the EntryRegistry, in the order they were made. Every entry gets an
 * index no other entry has.
 */
public class EntryGroup {
	static int nextIndex;

	final List<Entry> entries = new ArrayList<>();

	Entry createEntry(int groupId, String key, String text, String extra, short flag) {
		Entry entry = new Entry(nextIndex++, groupId, key, text, extra);
		entries.add(entry);
		return entry;
	}

	int count(int flag) {
		return entries.size();
	}

	/**
	 * The entry at the position in the group, or null past its end.
	 */
	Entry get(int position, int flag) {
		return position >= 0 && position < entries.size() ? entries.get(position) : null;
	}
}
