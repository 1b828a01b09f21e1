/*
 * Tracks entries in three structures: a map from group id to EntryGroup, a ReadCursor table keyed
 * by a value derived from each entry's index field, and a LinkedNodeList of all entries. addEntry
 * and addEntryAlt create the entry through its group, insert it into the table, append it to the
 * list, then set client.pendingChanges from client.changeCounter. Per-group queries read the map
 * and index queries read the table. The next and previous helpers follow list links but return the
 * neighbour's table key, so their result can go straight to lookupEntry. The clear methods empty
 * all three structures together so they stay in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntryRegistry {
    public static final int LIMIT = 51;

    /**
     * The sentinel of this list ends a walk in both directions: nextIndex stops when an entry's
     * next is the sentinel, and prevIndex stops when its prev is.
     */
    static final LinkedNodeList nodes;
    static State state;
    /**
     * Keyed by -644506093 times entry.index, which is the same product that nextIndex and
     * prevIndex return. The refreshAll variants iterate this table.
     */
    static final ReadCursor entries;
    static int count;
    static final int ZERO = 0;
    static final int CAPACITY_HINT = 24;
    /**
     * Raw map from boxed group id to EntryGroup. A group is added only on the first addEntry or
     * addEntryAlt for its id and is removed only by clearing.
     */
    static final Map groups = new HashMap<>();
    static final int LIMIT_ID = 249;

    static {
        entries = new ReadCursor(1024);
        nodes = new LinkedNodeList();
        count = 0;
    }

    static void addEntry(int groupId, String key, String text, String extra) {
        EntryGroup entryGroup = (EntryGroup) groups.get(groupId);
        // An unknown group id is not an error here: a new empty EntryGroup is stored and used.
        if (null == entryGroup) {
            entryGroup = new EntryGroup();
            groups.put(groupId, entryGroup);
        }

        Entry entry = entryGroup.createEntry(groupId, key, text, extra, (short) -10286);
        entries.insert(entry, -644506093 * entry.index);
        nodes.appendNode(entry);
        client.pendingChanges = -1219457703 * client.changeCounter;
    }

    /**
     * Returns 0 for an id with no group, without creating one. entryCount, sizeOf and countEntries
     * are identical to this method.
     */
    static int groupCount(int groupId) {
        EntryGroup entryGroup = (EntryGroup) groups.get(groupId);
        return null == entryGroup ? 0 : entryGroup.count(-2032302475);
    }

    /**
     * Every member is static and this constructor throws, so the class is never instantiated.
     */
    EntryRegistry() throws Throwable {
        throw new Error();
    }

    static int entryCount(int groupId) {
        EntryGroup grp = (EntryGroup) groups.get(groupId);
        return null == grp ? 0 : grp.count(-2032302475);
    }

    static void addEntryAlt(int groupId, String key, String text, String extra) {
        EntryGroup entryGroup = (EntryGroup) groups.get(groupId);
        if (null == entryGroup) {
            entryGroup = new EntryGroup();
            groups.put(groupId, entryGroup);
        }

        // This short argument is the only difference from addEntry, which passes -10286 at the
        // same step.
        Entry entry = entryGroup.createEntry(groupId, key, text, extra, (short) 17399);
        entries.insert(entry, -644506093 * entry.index);
        nodes.appendNode(entry);
        client.pendingChanges = -1219457703 * client.changeCounter;
    }

    // Returns the node at the cursor and advances it; null once the sentinel is reached.
    public static LinkedElement pollNode(NodeQueue collection) {
        if (collection == null) {
            return collection.nullNode();
        }
        LinkedElement node = collection.cursor;
        if (node == collection.sentinel) {
            collection.cursor = null;
            return null;
        }
        collection.cursor = node.next;
        return node;
    }

    /**
     * There is no null check here, so the group for groupId must already exist. An unknown id fails
     * on the cast result.
     */
    static Entry entryAt(int groupId, int position) {
        return ((EntryGroup) groups.get(groupId)).get(position, 1848296939);
    }

    /**
     * Same lookup as entryAt with a different second argument, so the group for groupId must
     * likewise already exist.
     */
    static Entry entryAtAlt(int groupId, int position) {
        return ((EntryGroup) groups.get(groupId)).get(position, -2006817169);
    }

    /**
     * Calls update on every entry in table iteration order. refreshAllAlt and refreshAllOther
     * differ only in the argument they pass.
     */
    static void refreshAll() {
        for (Entry entry : (Iterable<Entry>) entries) {
            entry.update(804044554);
        }
    }

    /**
     * The index is a table key as returned by nextIndex or prevIndex, not the raw entry.index
     * field.
     */
    static Entry lookupEntry(int index) {
        return (Entry) entries.get(index);
    }

    static int sizeOf(int groupId) {
        EntryGroup entryGroup = (EntryGroup) groups.get(groupId);
        return null == entryGroup ? 0 : entryGroup.count(-2032302475);
    }

    /**
     * Resets count and clears groups, table and list together. clearAllAlt is identical.
     */
    static void clearAll() {
        groups.clear();
        entries.clear();
        nodes.clear();
        count = 0;
    }

    public static String getText(Checker checker) {
        return checker.text;
    }

    static int countEntries(int groupId) {
        EntryGroup grp = (EntryGroup) groups.get(groupId);
        return null == grp ? 0 : grp.count(-2032302475);
    }

    static Entry lookupEntryAlt(int index) {
        return (Entry) entries.get(index);
    }

    static void clearAllAlt() {
        groups.clear();
        entries.clear();
        nodes.clear();
        count = 0;
    }

    /**
     * Shorthand for addEntry with a null extra value.
     */
    static void addDefault(int groupId, String key, String text) {
        addEntry(groupId, key, text, null);
    }

    static void refreshAllAlt() {
        for (Entry entry : (Iterable<Entry>) entries) {
            entry.update(-1015070443);
        }
    }

    static void refreshAllOther() {
        for (Entry entry : (Iterable<Entry>) entries) {
            entry.update(-722050486);
        }
    }

    static Entry entryAtOther(int groupId, int position) {
        return ((EntryGroup) groups.get(groupId)).get(position, 1981008674);
    }

    // Index of the entry that follows the given one in the node list, or -1.
    static int nextIndex(int currentIndex) {
        // Example: after adding A then B, passing A's key returns B's key. Passing B's key returns
        // -1 because B.next is the list sentinel, and an unknown key returns -1 because the table
        // yields null.
        Entry entry = (Entry) entries.get(currentIndex);
        if (entry == null) {
            return -1;
        } else {
            if (entry.next == nodes.sentinel) {
                return -1;
            } else {
                Entry nextEntry = (Entry) entry.next;
                return -644506093 * nextEntry.index;
            }
        }
    }

    /**
     * Identical to nextIndex, as is nextIndexScaled.
     */
    static int nextIndexAlt(int currentIndex) {
        Entry entry = (Entry) entries.get(currentIndex);
        if (entry == null) {
            return -1;
        } else {
            if (entry.next == nodes.sentinel) {
                return -1;
            } else {
                Entry nextEntry = (Entry) entry.next;
                return -644506093 * nextEntry.index;
            }
        }
    }

    static int nextIndexScaled(int currentIndex) {
        Entry entry = (Entry) entries.get(currentIndex);
        if (entry == null) {
            return -1;
        } else {
            if (entry.next == nodes.sentinel) {
                return -1;
            } else {
                Entry next = (Entry) entry.next;
                return -644506093 * next.index;
            }
        }
    }

    /**
     * Mirror of nextIndex using prev links, with the same -1 result for an unknown key or the end
     * of the list.
     */
    static int prevIndex(int currentIndex) {
        Entry entry = (Entry) entries.get(currentIndex);
        if (entry == null) {
            return -1;
        } else {
            if (nodes.sentinel == entry.prev) {
                return -1;
            } else {
                Entry prev = (Entry) entry.prev;
                return -644506093 * prev.index;
            }
        }
    }

    /**
     * Reads file id from FileStore with fixed arguments and rethrows any RuntimeException wrapped
     * with the tag "dc.af()".
     */
    public static byte[] readBytes(int id, int flag) {
        try {
            return FileStore.readFile(id, false, (byte)45);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dc.af(" + ')');
        }
    }
}
