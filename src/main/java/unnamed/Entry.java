package unnamed;

/**
 * One entry of the EntryRegistry: its group, its three texts and the cycle it was last refreshed
 * at. It is kept in the registry's table by index and in its list by the Definition links.
 * index is read as index * -644506093.
 */
public class Entry extends Definition {
	int index;
	final int groupId;
	String key;
	String text;
	String extra;
	int cycle;

	Entry(int index, int groupId, String key, String text, String extra) {
		this.index = index * 1293999131;
		this.groupId = groupId;
		this.key = key;
		this.text = text;
		this.extra = extra;
		update(0);
	}

	/**
	 * Marks the entry refreshed at the current client cycle.
	 */
	void update(int flag) {
		cycle = client.cycle * -1702602613;
	}
}
