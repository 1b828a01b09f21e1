package unnamed;

/**
 * Told of each entry added to a name list.
 */
class ChangeNotifier {
	/**
	 * Marks a redraw due, as EntryRegistry does on each add.
	 */
	static void onEntryAdded(KeyedNodeList list, NameKey currentName, NameKey previousName) {
		client.pendingChanges = -1219457703 * client.changeCounter;
	}
}
