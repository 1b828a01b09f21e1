/*
 * Tests the intrusive node containers: a linked list with a walking cursor, a queue with a
 * removing iterator, two int-keyed tables, and the flag check on an item stack. Each test links
 * nodes into the container under test. It then compares the container's iteration order against an
 * expected list built by listOf, so every check depends on the order in which the container yields
 * its nodes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class NodeListTest {
	/**
	 * Copies whatever the Iterable yields, in order, into a new list so a container can be
	 * compared with List.of; an empty container gives an empty list, and PreferencesTest reuses
	 * this to count queued nodes.
	 */
	static List<Object> listOf(Iterable<?> nodes) {
		List<Object> out = new ArrayList<>();
		for (Object node : nodes) {
			out.add(node);
		}
		return out;
	}

	@Test
	public void linkedNodeListKeepsOrderWalksAndPolls() {
		LinkedNodeList<Definition> list = new LinkedNodeList<>();
		Definition a = new Definition(), b = new Definition(), c = new Definition();
		list.appendNode(a);
		list.addLast(b);
		list.addTail(c);
		assertEquals(List.of(a, b, c), listOf(list));

		// head resets the cursor to the first node and returns it; each nextCursor then steps one
		// node on and gives null once it passes the tail.
		assertSame(a, list.head());
		assertSame(b, list.nextCursor());
		assertSame(c, list.nextCursor());
		assertNull(list.nextCursor());

		// Appending a linked node moves it to the tail.
		list.appendNode(a);
		assertEquals(List.of(b, c, a), listOf(list));
		// linkAfter puts its first argument after its second.
		LinkedNodeList.linkAfter(b, c);
		assertEquals(List.of(c, b, a), listOf(list));

		// pollFirst unlinks and returns the first node, and the check on c.prev shows the removed
		// node's back link is cleared as well.
		assertSame(c, list.pollFirst());
		assertNull(c.prev);
		// On the emptied list removeFirst and peekFirst give null rather than throwing.
		list.clear();
		assertNull(list.removeFirst());
		assertNull(list.peekFirst());
		assertEquals(List.of(), listOf(list));
	}

	@Test
	public void nodeQueueIteratesAndRemoves() {
		NodeQueue queue = new NodeQueue();
		LinkedElement a = new LinkedElement(), b = new LinkedElement(), c = new LinkedElement();
		queue.add(a);
		queue.add(b);
		queue.add(c);
		// The iterator rejects remove before any next with IllegalStateException; after next it
		// removes the node last returned, here b.
		Iterator it = queue.iterator();
		try {
			it.remove();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertSame(a, it.next());
		assertSame(b, it.next());
		it.remove();
		assertEquals(List.of(a, c), listOf(queue));
		// add takes a node out of the list it was in.
		queue.add(a);
		assertEquals(List.of(c, a), listOf(queue));
		// head starts the walk that pollNode goes on with.
		assertSame(c, queue.head());
		assertSame(a, EntryRegistry.pollNode(queue));
		assertNull(EntryRegistry.pollNode(queue));
		// head on a queue that never held a node gives null.
		assertNull(new NodeQueue().head());
	}

	@Test
	public void readCursorWalksEveryBucketFromTheStart() {
		ReadCursor table = new ReadCursor(4);
		LinkedElement a = new LinkedElement(), b = new LinkedElement(), c = new LinkedElement();
		table.insert(a, 1);
		table.insert(b, 5);
		table.insert(c, -2);
		// get finds a node by the int key it was inserted under, including a negative key; a key
		// never inserted gives null.
		assertSame(b, table.get(5));
		assertSame(c, table.get(-2));
		assertNull(table.get(9));

		// resetAndRead restarts the table's read cursor and returns the first node; read then
		// continues through every bucket in the order a, b, c and gives null once all are visited,
		// and rewind returns to the first node again.
		assertSame(a, IntWrapper.resetAndRead(table));
		assertSame(b, table.read());
		assertSame(c, table.read());
		assertNull(table.read());
		assertSame(a, table.rewind());

		// clear empties every bucket, so no key is found and a fresh read gives null.
		table.clear();
		assertNull(table.get(1));
		assertNull(IntWrapper.resetAndRead(table));
		// Nodes cleared out can be put back, in any order.
		table.insert(a, 1);
		table.insert(c, 9);
		table.insert(b, 5);
		assertSame(a, table.get(1));
		assertSame(c, table.get(9));
		assertSame(b, table.get(5));
	}

	@Test
	public void aDefinitionIsInATableAndAListAtOnce() {
		// A Definition is held by the table and the list through separate links: polling a from
		// the list leaves it in the table, and clearing the table leaves b in the list.
		ReadCursor table = new ReadCursor(8);
		LinkedNodeList<Definition> list = new LinkedNodeList<>();
		Definition a = new Definition(), b = new Definition();
		table.insert(a, 3);
		list.appendNode(a);
		table.insert(b, 11);
		list.appendNode(b);
		list.pollFirst();
		assertSame(a, table.get(3));
		assertSame(b, table.get(11));
		assertEquals(List.of(b), listOf(list));
		table.clear();
		assertEquals(List.of(b), listOf(list));
	}

	@Test
	public void nodeTableIteratesEveryBucket() {
		NodeTable table = new NodeTable(4);
		LinkedElement a = new LinkedElement(), b = new LinkedElement(), c = new LinkedElement();
		table.insert(a, 2);
		table.insert(b, 6);
		table.insert(c, 3);
		// Iteration walks the buckets, giving a, b, c for keys 2, 6 and 3 in a four-bucket table;
		// a table with no nodes yields nothing.
		assertEquals(List.of(a, b, c), listOf(table));
		assertEquals(List.of(), listOf(new NodeTable(2)));

		ItemStack stack = new ItemStack();
		stack.flags = 0b10100 * -2116435235;
		// These three checks fix which bit indexes hasFlag reports for the stored value: 2 and 7
		// set, 3 clear.
		assertTrue(NodeTableIterator.hasFlag(stack, 2));
		assertFalse(NodeTableIterator.hasFlag(stack, 3));
		assertTrue(NodeTableIterator.hasFlag(stack, 7));
	}
}
