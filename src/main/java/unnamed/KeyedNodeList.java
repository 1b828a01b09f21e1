/*
 * Keeps a fixed-capacity array of named entries together with two hash indexes, one keyed by each
 * entry's current name and one by its previous name. Adding checks the current-name index for a
 * duplicate, has a subclass build the entry, names it, appends it to the array and then indexes
 * it. Removing finds the entry by identity in the array, closes the gap by shifting later entries
 * down, and then drops its index keys. Lookups try the current-name index before the previous-name
 * index, and keys that fail their own validity check never reach either map. An optional
 * comparator, which may be a chain, drives in-place sorting of the filled part of the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;

import net.runelite.api.Nameable;
import net.runelite.api.NameableContainer;

/**
 * Implements the RuneLite NameableContainer view: getSize reports the fixed capacity, getCount the
 * number of filled slots, and getMembers a copy of just those slots. Subclasses choose the
 * concrete entry type through the abstract factory methods.
 */
public abstract class KeyedNodeList implements NameableContainer {

   // capacity and size are stored multiplied by constants; reads multiply by the inverse
   final int capacity;
   /**
    * Maps an entry's previousName to that entry; when another entry claims the same previous name,
    * the earlier holder loses it (see indexNode).
    */
   HashMap secondaryIndex;
   Comparator comparator;
   /**
    * Count of filled slots: nodes[0] up to the decoded count minus one hold the entries, and later
    * slots are outside every read, search and sort.
    */
   int size;
   /**
    * Maps each entry's currentName to the entry; the add and remove paths keep it in step with the
    * array, and unmapping an entry whose current name is absent throws.
    */
   HashMap primaryIndex;
   /**
    * Allocated once at the initial capacity; entries are packed at the front in insertion order
    * until a sort reorders them.
    */
   NamedItem[] nodes;

   KeyedNodeList(int initialCapacity) {
      this.size = 0;
      this.comparator = null;
      this.capacity = initialCapacity * 962277171;
      // The backing array gets initialCapacity slots from the subclass, and appends past that many
      // fail with an array index error.
      this.nodes = this.allocNodes(initialCapacity, (byte)118);
      // Both maps start at one eighth of the capacity as a sizing hint; for example, a capacity of
      // 400 starts them at 50, and HashMap resizes on its own as names are added.
      this.primaryIndex = new HashMap(initialCapacity / 8);
      this.secondaryIndex = new HashMap(initialCapacity / 8);
   }

   /**
    * Subclass factories: createNode supplies the blank entry that addNode and the createEntry
    * variants then fill with names.
    */
   abstract NamedItem[] allocNodes(int count, byte tag);

   abstract NamedItem[] allocArray(int count);

   abstract NamedItem[] allocArrayAlt(int count);

   abstract NamedItem newNode();

   abstract NamedItem createNode(short tag);

   abstract NamedItem headNode();

   abstract NamedItem tailNode();

   /**
    * With no comparator yet, the argument becomes the comparator; if the current one is a
    * ComparatorChain, the argument is appended to it; any other existing comparator stays and the
    * argument is dropped without notice. setComparator behaves the same.
    */
   public final void applyComparator(Comparator comparator) {
      if(null == this.comparator) {
         this.comparator = comparator;
      } else if(this.comparator instanceof ComparatorChain) {
         ((ComparatorChain)this.comparator).addComparator(comparator, -1490951377);
      }

   }

   public final void setComparator(Comparator comparator) {
      if(null == this.comparator) {
         this.comparator = comparator;
      } else if(this.comparator instanceof ComparatorChain) {
         ((ComparatorChain)this.comparator).addComparator(comparator, -1490951377);
      }

   }

   /**
    * Same rule as applyComparator, but when a comparator would be set or appended, a flag other
    * than 255 throws IllegalStateException, wrapped by ExceptionWrapper; a plain existing
    * comparator still ignores both the argument and the flag.
    */
   public final void setComparatorChecked(Comparator comparator, short flag) {
      try {
         if(null == this.comparator) {
            if(flag != 255) {
               throw new IllegalStateException();
            }

            this.comparator = comparator;
         } else if(this.comparator instanceof ComparatorChain) {
            if(flag != 255) {
               throw new IllegalStateException();
            }

            ((ComparatorChain)this.comparator).addComparator(comparator, -1490951377);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.ck(" + ')');
      }
   }

   /**
    * With the comparator cleared, the next sort falls back to natural ordering, so the entries
    * must then be Comparable or Arrays.sort throws ClassCastException.
    */
   public final void clearComparator() {
      this.comparator = null;
   }

   public final void removeComparator() {
      this.comparator = null;
   }

   public final void resetComparator(int tag) {
      try {
         this.comparator = null;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.cn(" + ')');
      }
   }

   /**
    * Bounds are checked against the filled count, not the array length, so a slot past the last
    * entry throws even though the array has it; nodeAt is identical.
    */
   public final NamedItem getAt(int index) {
      if(index >= 0 && index < size * 248578769) {
         return this.nodes[index];
      } else {
         throw new ArrayIndexOutOfBoundsException(index);
      }
   }

   public final NamedItem nodeAt(int idx) {
      if(idx >= 0 && idx < 248578769 * this.size) {
         return this.nodes[idx];
      } else {
         throw new ArrayIndexOutOfBoundsException(idx);
      }
   }

   /**
    * For a non-negative index, any flag of 73 or below throws IllegalStateException before the
    * bounds test; a negative index goes straight to ArrayIndexOutOfBoundsException. Both leave
    * wrapped by ExceptionWrapper.
    */
   public final NamedItem getNode(int index, byte flag) {
      try {
         if(index >= 0) {
            if(flag <= 73) {
               throw new IllegalStateException();
            }

            if(index < 248578769 * this.size) {
               return this.nodes[index];
            }

            if(flag <= 73) {
               throw new IllegalStateException();
            }
         }

         throw new ArrayIndexOutOfBoundsException(index);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.be(" + ')');
      }
   }

   /**
    * Sorts only the filled prefix, so the null slots after it never reach the comparator; with no
    * comparator, natural ordering is used. sortInPlace and sortNodesOrdered do the same.
    */
   public final void sort() {
      if(null == this.comparator) {
         Arrays.sort(this.nodes, 0, this.size * 248578769);
      } else {
         Arrays.sort(this.nodes, 0, this.size * 248578769, this.comparator);
      }

   }

   public final void sortInPlace() {
      if(null == this.comparator) {
         Arrays.sort(this.nodes, 0, this.size * 248578769);
      } else {
         Arrays.sort(this.nodes, 0, this.size * 248578769, this.comparator);
      }

   }

   public final void sortNodesOrdered() {
      if(null == this.comparator) {
         Arrays.sort(this.nodes, 0, this.size * 248578769);
      } else {
         Arrays.sort(this.nodes, 0, this.size * 248578769, this.comparator);
      }

   }

   /**
    * Tries the current-name index first and falls back to the previous-name index, so an entry
    * found by its current name wins over another entry that lists the same key as its previous
    * name. A hit in the first index with tag at or above -176352562 throws instead of returning.
    */
   public final NamedItem lookup(NameKey key, int tag) {
      try {
         NamedItem result = findPrimary(this, key, (byte)-46);
         if(null != result) {
            if(tag >= -176352562) {
               throw new IllegalStateException();
            }

            return result;
         }

         return lookupSecondary(key, -1392046476);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bg(" + ')');
      }
   }

   NamedItem lookupSecondary(NameKey key, int tag) {
      try {
         // An invalid key yields null without touching the map.
         return !key.isValid(-1173268813)?null:(NamedItem)this.secondaryIndex.get(key);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bp(" + ')');
      }
   }

   /**
    * A flag of 8 or more turns an invalid key into an IllegalStateException instead of null;
    * findPrimary repeats this logic for a given list.
    */
   NamedItem getPrimaryNode(NameKey key, byte flag) {
      try {
         if(!key.isValid(-712242704)) {
            if(flag >= 8) {
               throw new IllegalStateException();
            }

            return null;
         }

         return (NamedItem)this.primaryIndex.get(key);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bw(" + ')');
      }
   }

   /**
    * Same primary-then-secondary search as lookup, without the tag check; getAnyByKey is
    * identical.
    */
   public NamedItem findAnyByKey(NameKey key) {
      NamedItem result = findPrimary(this, key, (byte)-116);
      return null != result?result:lookupSecondary(key, -1392046476);
   }

   NamedItem getSecondaryNode(NameKey key) {
      return !key.isValid(-1045946671)?null:(NamedItem)this.secondaryIndex.get(key);
   }

   public NamedItem getAnyByKey(NameKey key) {
      NamedItem result = findPrimary(this, key, (byte)-115);
      return null != result?result:lookupSecondary(key, -1392046476);
   }

   NamedItem peekSecondary(NameKey key) {
      return !key.isValid(1381137326)?null:(NamedItem)this.secondaryIndex.get(key);
   }

   /**
    * Searches the current-name index only, so a key that is just some entry's previous name
    * returns null here.
    */
   public NamedItem findByKey(NameKey key) {
      return findPrimary(this, key, (byte)-82);
   }

   /**
    * Static form of getPrimaryNode. Every caller in this class passes a negative flag, so for
    * those calls an invalid key yields null, not an exception.
    */
   public static NamedItem findPrimary(KeyedNodeList list, NameKey key, byte flag) {
      if(list == null) {
         list.getPrimaryNode(key, flag);
      }

      try {
         if(!key.isValid(-712242704)) {
            if(flag >= 8) {
               throw new IllegalStateException();
            }

            return null;
         }

         return (NamedItem)list.primaryIndex.get(key);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bw(" + ')');
      }
   }

   /**
    * A duplicate current name throws IllegalStateException whatever the tag. Otherwise the entry
    * is named, appended and indexed, and only then reported to ChangeNotifier, so a listener can
    * already look it up.
    */
   public static NamedItem addNode(KeyedNodeList list, NameKey currentName, NameKey previousName, int tag) {
      if(list == null) {
         list.insertNewEntry(currentName, currentName, tag);
      }

      try {
         NamedItem existing = findPrimary(list, currentName, (byte)-47);
         if(null != existing) {
            if(tag == -1447039751) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException();
         } else {
            // The entry is named before it is appended and indexed, because indexNode reads its
            // currentName and previousName.
            NamedItem newEntry = list.createNode((short)256);
            NamedItem.setNamesAndNotify(newEntry, currentName, previousName, -1312719213);
            appendNode(list, newEntry, (byte)0);
            list.indexNode(newEntry, -274678717);
            ChangeNotifier.onEntryAdded(list, currentName, previousName);
            return newEntry;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bf(" + ')');
      }
   }

   /**
    * Appends without touching either index and without checking for duplicates; callers index the
    * node afterwards. There is no capacity check, so appending to a full list throws an array
    * index error, wrapped by ExceptionWrapper.
    */
   public static void appendNode(KeyedNodeList list, NamedItem node, byte flag) {
      if(list == null) {
         list.pushBack(node, flag);
         return;
      }

      try {
         // The stored size is advanced first, and the slot written is the new count minus one; for
         // example, a list of 3 entries becomes 4 and the node goes to nodes[3].
         list.nodes[(list.size -= 1294428623) * 248578769 - 1] = node;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bn(" + ')');
      }
   }

   /**
    * Same as pushBack without the wrapper, so an overflow surfaces as a raw
    * ArrayIndexOutOfBoundsException.
    */
   final void pushNode(NamedItem node) {
      this.nodes[(this.size -= 1294428623) * 248578769 - 1] = node;
   }

   final void pushBack(NamedItem node, byte flag) {
      try {
         this.nodes[(this.size -= 1294428623) * 248578769 - 1] = node;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bn(" + ')');
      }
   }

   /**
    * Removal runs in this order: the onRemoveNode hook runs while the node is still listed and
    * indexed, then the gap in the array is closed, then its names are unmapped. The node is found
    * by identity, not by name.
    */
   public static void removeNode(KeyedNodeList list, NamedItem node, short flag) {
      if(list == null) {
         list.removeEntry(node, flag);
         return;
      }

      list.prepareRemoval(node);

      try {
         int idx = list.indexOf(node, -1101316083);
         // A node not in the list throws only when flag is 204; any other flag ignores it.
         if(-1 == idx) {
            if(flag == 204) {
               throw new IllegalStateException();
            }
         } else {
            // Flag 0 makes removeAtIndex shift the tail; flag 8 makes unmapNode throw if the
            // current name was not indexed.
            list.removeAtIndex(idx, (byte)0);
            list.unmapNode(node, (byte)8);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bx(" + ')');
      }
   }

   final void removeEntry(NamedItem node, short flag) {
      this.prepareRemoval(node);

      try {
         int idx = this.indexOf(node, -1101316083);
         if(-1 == idx) {
            if(flag == 204) {
               throw new IllegalStateException();
            }
         } else {
            this.removeAtIndex(idx, (byte)0);
            this.unmapNode(node, (byte)8);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bx(" + ')');
      }
   }

   /**
    * Shrinks the count by one, then shifts each later entry down by one. For example, with 5
    * entries and index 2, the count becomes 4 and arraycopy moves 4 - 2 = 2 entries from slots 3
    * and 4 into slots 2 and 3. Removing the last entry copies nothing. The index is not
    * range-checked and the maps are left alone; removeIndex and removeIndexChecked are the same.
    */
   public static void removeAt(KeyedNodeList list, int index) {
      if(list == null) {
         list.getAt(index);
      }

      list.size -= -1294428623;
      if(index < 248578769 * list.size) {
         System.arraycopy(list.nodes, index + 1, list.nodes, index, 248578769 * list.size - index);
      }

   }

   final void removeIndex(int index) {
      this.size -= -1294428623;
      if(index < 248578769 * this.size) {
         System.arraycopy(this.nodes, index + 1, this.nodes, index, 248578769 * this.size - index);
      }

   }

   final void removeIndexChecked(int index) {
      this.size -= -1294428623;
      if(index < 248578769 * this.size) {
         System.arraycopy(this.nodes, index + 1, this.nodes, index, 248578769 * this.size - index);
      }

   }

   /**
    * A nonzero flag with an index below the new count returns after the count has already shrunk,
    * without shifting; removeNode and removeEntry pass 0.
    */
   final void removeAtIndex(int index, byte flag) {
      try {
         this.size -= -1294428623;
         if(index < 248578769 * this.size) {
            if(flag != 0) {
               return;
            }

            System.arraycopy(this.nodes, index + 1, this.nodes, index, 248578769 * this.size - index);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.ci(" + ')');
      }
   }

   /**
    * Runs before any array or index change; onRemoveNode does nothing here and can be overridden
    * by subclasses.
    */
   public void prepareRemoval(NamedItem node) {
      this.onRemoveNode(node);
   }

   public void onRemoveNode(NamedItem node) {}

   /**
    * Same steps as insertNewEntry without the ChangeNotifier call. The tag passed to indexNode is
    * not -882900141, so a non-null previous name is indexed too; createEntryAlt and
    * createEntryChecked are the same.
    */
   NamedItem createEntry(NameKey currentName, NameKey previousName) {
      if(findPrimary(this, currentName, (byte)-74) != null) {
         throw new IllegalStateException();
      } else {
         NamedItem newEntry = this.createNode((short)256);
         NamedItem.setNamesAndNotify(newEntry, currentName, previousName, -1312719213);
         appendNode(this, newEntry, (byte)0);
         this.indexNode(newEntry, -1331973680);
         return newEntry;
      }
   }

   NamedItem createEntryAlt(NameKey currentName, NameKey previousName) {
      NamedItem existing = findPrimary(this, currentName, (byte)-116);
      if(null != existing) {
         throw new IllegalStateException();
      } else {
         NamedItem newEntry = this.createNode((short)256);
         NamedItem.setNamesAndNotify(newEntry, currentName, previousName, -1312719213);
         appendNode(this, newEntry, (byte)0);
         this.indexNode(newEntry, 2139821667);
         return newEntry;
      }
   }

   NamedItem createEntryChecked(NameKey currentName, NameKey previousName) {
      NamedItem existing = findPrimary(this, currentName, (byte)-68);
      if(null != existing) {
         throw new IllegalStateException();
      } else {
         NamedItem newEntry = this.createNode((short)256);
         NamedItem.setNamesAndNotify(newEntry, currentName, previousName, -1312719213);
         appendNode(this, newEntry, (byte)0);
         this.indexNode(newEntry, 1718302829);
         return newEntry;
      }
   }

   /**
    * Moves an entry to new names. The old keys are removed before setNamesAndNotify overwrites
    * them, because unmapNode reads them from the node's fields; re-indexing may then take the
    * previous name away from another entry.
    */
   public static void rebind(KeyedNodeList list, NamedItem node, NameKey currentName, NameKey previousName, int tag) {
      if(list == null) {
         list.rebindKeys(node, currentName, currentName, tag);
         return;
      }

      try {
         list.unmapNode(node, (byte)8);
         NamedItem.setNamesAndNotify(node, currentName, previousName, -1312719213);
         list.indexNode(node, 1073261993);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.br(" + ')');
      }
   }

   /**
    * Linear identity search over the filled slots, so an equal but distinct entry does not match;
    * returns -1 when the node is absent.
    */
   public static int indexOfNode(KeyedNodeList list, NamedItem node) {
      if(list == null) {
         list.removeComparator();
      }

      for(int i = 0; i < 248578769 * list.size; ++i) {
         if(node == list.nodes[i]) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Same search as indexOfNode; a tag of 1803639348 or more throws IllegalStateException once the
    * loop runs, and callers here pass -1101316083.
    */
   final int indexOf(NamedItem node, int tag) {
      try {
         for(int i = 0; i < 248578769 * this.size; ++i) {
            if(tag >= 1803639348) {
               throw new IllegalStateException();
            }

            if(node == this.nodes[i]) {
               if(tag >= 1803639348) {
                  throw new IllegalStateException();
               }

               return i;
            }
         }

         return -1;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.ba(" + ')');
      }
   }

   NamedItem getBySecondaryKey(NameKey key) {
      return !key.isValid(-182720513)?null:(NamedItem)this.secondaryIndex.get(key);
   }

   NamedItem findSecondaryNode(NameKey key) {
      return !key.isValid(-533659261)?null:(NamedItem)this.secondaryIndex.get(key);
   }

   /**
    * Instance form of addNode, with the same duplicate check and ChangeNotifier call.
    */
   NamedItem insertNewEntry(NameKey currentName, NameKey previousName, int tag) {
      try {
         if(findPrimary(this, currentName, (byte)-47) != null) {
            if(tag == -1447039751) {
               throw new IllegalStateException();
            }

            throw new IllegalStateException();
         } else {
            NamedItem newEntry = this.createNode((short)256);
            NamedItem.setNamesAndNotify(newEntry, currentName, previousName, -1312719213);
            appendNode(this, newEntry, (byte)0);
            this.indexNode(newEntry, -274678717);
            ChangeNotifier.onEntryAdded(this, currentName, previousName);
            return newEntry;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bf(" + ')');
      }
   }

   /**
    * With no comparator and a tag at or above 304122790, returns without sorting; once a
    * comparator is set, the list is sorted whatever the tag. sortWithGuard does the same for a
    * given list.
    */
   public final void sort(int tag) {
      try {
         if(null == this.comparator) {
            if(tag >= 304122790) {
               return;
            }

            Arrays.sort(this.nodes, 0, this.size * 248578769);
         } else {
            Arrays.sort(this.nodes, 0, this.size * 248578769, this.comparator);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bz(" + ')');
      }
   }

   public int getLength() {
      return this.size * 248578769;
   }

   /**
    * Adds with no previous name, so only the current-name index gains a key; insertKey and
    * addByKey do the same.
    */
   NamedItem addNodeForKey(NameKey name) {
      return addNode(this, name, null, 812334535);
   }

   /**
    * An invalid key reports false; otherwise a key counts if it is any entry's current name or any
    * entry's previous name. containsKey, contains and hasKeyIn answer the same way.
    */
   public boolean hasKey(NameKey key, int tag) {
      try {
         if(!key.isValid(1308424025)) {
            return false;
         } else if(this.primaryIndex.containsKey(key)) {
            return true;
         } else {
            return this.secondaryIndex.containsKey(key);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bs(" + ')');
      }
   }

   /**
    * True once the filled count reaches the fixed capacity; check it before adding, because
    * appends do not. isFull is the same.
    */
   public boolean isFilled() {
      return capacity * -565681157 == this.size * 248578769;
   }

   /**
    * Resets the count, nulls every array slot (including those past the count) and empties both
    * maps; the comparator is kept, and neither the removal hook nor ChangeNotifier is called.
    * clear and resetAll do the same.
    */
   public void clearEntries() {
      this.size = 0;
      Arrays.fill(this.nodes, null);
      this.primaryIndex.clear();
      this.secondaryIndex.clear();
   }

   public void clear() {
      this.size = 0;
      Arrays.fill(this.nodes, null);
      this.primaryIndex.clear();
      this.secondaryIndex.clear();
   }

   public boolean contains(NameKey key) {
      return hasKey(key, 1102820231);
   }

   @Override
   public Nameable[] getMembers() {
      // Copies only the filled prefix, so callers get no trailing nulls and cannot reorder the
      // list through the returned array.
      return Arrays.copyOf(this.getNodes(), this.getCount());
   }

   @Override
   public int getSize() {
      // Reports the fixed capacity, not the number of entries; getCount gives the number of
      // entries.
      return capacity * -565681157;
   }

   @Override
   public int getCount() {
      return size * 248578769;
   }

   @Override
   public Nameable findByName(String name) {
      // Searches current names only, through findByKey, so an entry known only by a previous name
      // is not found.
      return this.findByKey(new NameKey(name, ExceptionWrapper.nameMode));
   }

   public int countEntries(int tag) {
      try {
         return 248578769 * this.size;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bl(" + ')');
      }
   }

   public void resetAll(int tag) {
      try {
         this.size = 0;
         Arrays.fill(this.nodes, null);
         this.primaryIndex.clear();
         this.secondaryIndex.clear();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bu(" + ')');
      }
   }

   /**
    * Returns the backing array itself, including unused slots; writes through it bypass the count
    * and both indexes.
    */
   public NamedItem[] getNodes() {
      return this.nodes;
   }

   public boolean containsKey(NameKey key) {
      if(!key.isValid(1235510277)) {
         return false;
      } else if(this.primaryIndex.containsKey(key)) {
         return true;
      } else {
         return this.secondaryIndex.containsKey(key);
      }
   }

   public void onRekey(NameKey oldName, NameKey newName) {}

   public static void sortWithGuard(KeyedNodeList list, int tag) {
      if(list == null) {
         list.sort(tag);
      }

      try {
         if(null == list.comparator) {
            if(tag >= 304122790) {
               return;
            }

            Arrays.sort(list.nodes, 0, list.size * 248578769);
         } else {
            Arrays.sort(list.nodes, 0, list.size * 248578769, list.comparator);
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bz(" + ')');
      }
   }

   /**
    * Removes the entry whose current name matches; a match on a previous name is not removed, and
    * the method returns false when nothing matched. The flag passed to removeNode is not 204, so a
    * node missing from the array is ignored there. removeKey and removeKeyAlt behave the same.
    */
   public final boolean removeByKey(NameKey key, int tag) {
      try {
         NamedItem item = findPrimary(this, key, (byte)-34);
         if(item == null) {
            return false;
         } else {
            removeNode(this, item, (short)21114);
            return true;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bi(" + ')');
      }
   }

   public final boolean removeKey(NameKey key) {
      NamedItem item = findPrimary(this, key, (byte)-99);
      if(item == null) {
         return false;
      } else {
         removeNode(this, item, (short)-8767);
         return true;
      }
   }

   public final boolean removeKeyAlt(NameKey key) {
      NamedItem item = findPrimary(this, key, (byte)-37);
      if(item == null) {
         return false;
      } else {
         removeNode(this, item, (short)-160);
         return true;
      }
   }

   public boolean isFull(byte flag) {
      try {
         return capacity * -565681157 == this.size * 248578769;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bc(" + ')');
      }
   }

   /**
    * Static form of clearComparator; later sorts use natural ordering.
    */
   public static void dropComparator(KeyedNodeList list) {
      if(list == null) {
         list.isFilled();
      }

      list.comparator = null;
   }

   /**
    * Same steps as rebind without the exception wrapper.
    */
   public static void rekeyNode(KeyedNodeList list, NamedItem node, NameKey currentName, NameKey previousName) {
      if(list == null) {
         list.getPrimary(currentName);
      }

      list.unmapNode(node, (byte)8);
      NamedItem.setNamesAndNotify(node, currentName, previousName, -1312719213);
      list.indexNode(node, -1745722894);
   }

   NamedItem getPrimary(NameKey key) {
      return !key.isValid(1130973931)?null:(NamedItem)this.primaryIndex.get(key);
   }

   NamedItem insertKey(NameKey currentName) {
      return addNode(this, currentName, null, -677340337);
   }

   NamedItem addByKey(NameKey currentName, int tag) {
      try {
         return addNode(this, currentName, null, -398005876);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.by(" + ')');
      }
   }

   public static boolean hasKeyIn(KeyedNodeList list, NameKey key) {
      if(list == null) {
         list.getPrimary(key);
      }

      if(!key.isValid(640993412)) {
         return false;
      } else if(list.primaryIndex.containsKey(key)) {
         return true;
      } else {
         return list.secondaryIndex.containsKey(key);
      }
   }

   /**
    * A missing current name throws IllegalStateException before the previous name is touched. The
    * previous name is removed by key without checking which entry it now maps to; unlinkNode and
    * unlinkStatic are identical.
    */
   final void dropMappings(NamedItem node) {
      if(this.primaryIndex.remove(node.currentName) == null) {
         throw new IllegalStateException();
      } else {
         if(node.previousName != null) {
            this.secondaryIndex.remove(node.previousName);
         }

      }
   }

   /**
    * With flag 8, which every caller here passes, a missing current name throws. Any other flag
    * returns silently for a missing name but throws when the entry has a previous name.
    */
   final void unmapNode(NamedItem node, byte flag) {
      try {
         if(this.primaryIndex.remove(node.currentName) == null) {
            if(flag != 8) {
               return;
            }

            throw new IllegalStateException();
         } else {
            if(node.previousName != null) {
               if(flag != 8) {
                  throw new IllegalStateException();
               }

               this.secondaryIndex.remove(node.previousName);
            }

         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.bb(" + ')');
      }
   }

   final void unlinkNode(NamedItem node) {
      if(this.primaryIndex.remove(node.currentName) == null) {
         throw new IllegalStateException();
      } else {
         if(node.previousName != null) {
            this.secondaryIndex.remove(node.previousName);
         }

      }
   }

   public static void unlinkStatic(KeyedNodeList list, NamedItem node) {
      if(list.primaryIndex.remove(node.currentName) == null) {
         throw new IllegalStateException();
      } else {
         if(node.previousName != null) {
            list.secondaryIndex.remove(node.previousName);
         }

      }
   }

   /**
    * Indexes the current name, replacing any entry already stored under it, then the previous
    * name. If the previous name was held by a different entry, that entry loses its previous name
    * and is told through fireNameChanged(-1), so each previous name points to one entry. Tag
    * -882900141 skips the previous-name step.
    */
   final void indexNode(NamedItem node, int tag) {
      try {
         this.primaryIndex.put(node.currentName, node);
         if(null != node.previousName) {
            if(tag == -882900141) {
               return;
            }

            NamedItem existing = (NamedItem)this.secondaryIndex.put(node.previousName, node);
            if(null != existing) {
               if(tag == -882900141) {
                  throw new IllegalStateException();
               }

               if(node != existing) {
                  if(tag == -882900141) {
                     throw new IllegalStateException();
                  }

                  existing.previousName = null;
                  existing.fireNameChanged(-1);
               }
            }
         }

      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.cq(" + ')');
      }
   }

   /**
    * Instance form of rebind; rebindNode does the same without the exception wrapper.
    */
   final void rebindKeys(NamedItem node, NameKey currentName, NameKey previousName, int tag) {
      try {
         this.unmapNode(node, (byte)8);
         NamedItem.setNamesAndNotify(node, currentName, previousName, -1312719213);
         this.indexNode(node, 1073261993);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tv.br(" + ')');
      }
   }

   final void rebindNode(NamedItem node, NameKey currentName, NameKey previousName) {
      this.unmapNode(node, (byte)8);
      NamedItem.setNamesAndNotify(node, currentName, previousName, -1312719213);
      this.indexNode(node, 590792265);
   }
}
