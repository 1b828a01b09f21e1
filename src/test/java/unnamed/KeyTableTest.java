/*
 * Tests KeyTable's curve reading and baking, the text collation used to sort names, the shared
 * area setter and flag lookup. curve writes a record in the layout its comment gives, each key a
 * short and each value a float; baked parses one at key offset 0 and calls rebuild, which replaces
 * the entry list with a sample cache spanning the keys. assertFails expects a FormattedException
 * whose message is the given tag and whose cause is an IllegalStateException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.Test;

public class KeyTableTest {
	/** A curve record: count, registry id, start and end ref ids, wrapped, then key/value pairs. */
	static ByteReader curve(int record, int start, int end, int wrapped, float... keysAndValues) {
		// Six header bytes plus six per pair: the array holds two floats per pair, so length times
		// 3 gives 6 per pair, and two pairs need 18 bytes.
		ByteBuffer out = ByteBuffer.allocate(6 + keysAndValues.length * 3);
		out.putShort((short) (keysAndValues.length / 2)).put((byte) record).put((byte) start).put((byte) end).put((byte) wrapped);
		for (int i = 0; i < keysAndValues.length; i += 2) {
			out.putShort((short) keysAndValues[i]).putFloat(keysAndValues[i + 1]);
		}
		return new ByteReader(out.array());
	}

	static KeyTable baked(int start, int end, int wrapped, float... keysAndValues) {
		KeyTable table = new KeyTable();
		table.parse(curve(0, start, end, wrapped, keysAndValues), 0);
		KeyTable.rebuild(table);
		return table;
	}

	static void assertFails(String tag, Runnable call) {
		try {
			call.run();
			fail();
		} catch (FormattedException e) {
			assertEquals(tag, e.getMessage());
			assertTrue(e.getCause() instanceof IllegalStateException);
		}
	}

	@Test
	public void loadParseAndDecodeFromReadTheSameCurve() {
		for (int way = 0; way < 3; way++) {
			KeyTable table = new KeyTable();
			ByteReader in = curve(0, 1, 0, 1, 0, 1.5f, 10, -2f);
			// The three entry points are tried in turn on the same record with key offset 100;
			// each must return the count and leave the reader after the last pair.
			int count = way == 0 ? table.load(in, 100, (byte) 32) : way == 1 ? table.parse(in, 100) : KeyTable.decodeFrom(table, in, 100);
			assertEquals(2, count);
			assertEquals(18, in.getPosition());
			// Ref id 1 reads as EXTEND and 0 as CLAMP; keys are shifted by the offset, so 0 and 10
			// become 100 and 110.
			assertSame(KeyRef.EXTEND, table.startKey);
			assertSame(KeyRef.CLAMP, table.endKey);
			assertTrue(table.wrapped);
			assertEquals(100, table.entries[0].key * -1040369201);
			assertEquals(110, table.entries[1].key * -1040369201);
			assertEquals(-2f, table.entries[1].value, 0f);
			assertSame(table.entries[1], table.entries[0].next);
			assertNull(table.entries[1].next);
		}
	}

	@Test
	public void loadNeedsFlag32ForAnUnknownRecordOrAnyEntry() {
		// Without flag 32, load fails on the unknown record id 9 or on any entry, while an empty
		// record of id 0 loads.
		assertEquals(1, new KeyTable().load(curve(9, 0, 0, 0, 5, 1), 0, (byte) 32));
		assertEquals(0, new KeyTable().load(curve(0, 0, 0, 0), 0, (byte) 0));
		assertFails("fp.ac()", () -> new KeyTable().load(curve(9, 0, 0, 0), 0, (byte) 0));
		assertFails("fp.ac()", () -> new KeyTable().load(curve(0, 0, 0, 0, 5, 1), 0, (byte) 0));
		KeyTable table = new KeyTable();
		// Ref ids 2 and 255 map to no KeyRef, leaving both ends null.
		table.parse(curve(0, 2, 255, 0), 0);
		assertNull(table.startKey);
		assertNull(table.endKey);
	}

	@Test
	public void rebuildBakesLinearSamplesAndClampedEdges() {
		// Keys 10, 20, 30 with values 0, 10, 0 bake into one sample per key from 10 to 30, 21 in
		// all, linear between keys: 23 is 3 steps down from 10 toward 0, giving 7; keys outside
		// take the clamped edge value 0.
		KeyTable table = baked(0, 0, 0, 10, 0, 20, 10, 30, 0);
		assertNull(table.entries);
		assertEquals(21, table.sampleCache.length);
		assertEquals(0f, table.sampleAt(10), 0f);
		assertEquals(5f, table.sampleAt(15), 0f);
		assertEquals(10f, table.sampleAt(20), 0f);
		assertEquals(7f, table.sampleAt(23), 1e-6f);
		assertEquals(0f, table.sampleAt(9), 0f);
		assertEquals(0f, table.sampleAt(31), 0f);
	}

	@Test
	public void edgesFollowTheRefsAndWrapping() {
		// Extended edges continue the end slopes one key out: before key 0 the slope 2 gives -2,
		// after key 6 the slope -3 from 8 to 2 gives -1.
		KeyTable extended = baked(1, 1, 0, 0, 0, 4, 8, 6, 2);
		assertEquals(-2f, extended.minValue, 0f);
		assertEquals(-1f, extended.maxValue, 0f);
		// Wrapped, each edge takes the value at the other end: the minimum side gets 9 and the
		// maximum side 1.
		KeyTable wrapped = baked(1, 1, 1, 0, 1, 4, 9);
		assertEquals(9f, wrapped.minValue, 0f);
		assertEquals(1f, wrapped.maxValue, 0f);
		// An unknown ref id clamps; a single key has no slope to extend.
		KeyTable unknown = baked(7, 7, 0, 0, 0, 4, 8);
		assertEquals(0f, unknown.minValue, 0f);
		assertEquals(8f, unknown.maxValue, 0f);
		KeyTable single = baked(1, 1, 0, 3, 5);
		assertEquals(5f, single.sampleAt(2), 0f);
		assertEquals(5f, single.sampleAt(4), 0f);
	}

	@Test
	public void recomputeInstanceBakesLikeRebuildAndSampleOrEdgeGivesItsEdges() {
		KeyTable table = new KeyTable();
		// Keys 10, 14, 16 give 7 samples; 12 lies halfway from 0 to 8, so 4, and the extended
		// edges give -2 at 9 and -1 at 17.
		table.parse(curve(0, 1, 1, 0, 10, 0, 14, 8, 16, 2), 0);
		table.recomputeInstance((byte) 0);
		assertEquals(7, table.sampleCache.length);
		assertEquals(4f, table.sampleAt(12), 0f);
		assertEquals(-2f, table.sampleAt(9), 0f);
		assertEquals(-1f, table.sampleAt(17), 0f);
		// sampleOrEdge returns the edge value outside the key range and the sample inside it, 8 at
		// key 14.
		assertEquals(-2f, table.sampleOrEdge(9, Integer.MAX_VALUE), 0f);
		assertEquals(-1f, table.sampleOrEdge(17, 0), 0f);
		assertEquals(8f, table.sampleOrEdge(14, 0), 0f);
	}

	/**
	 * The result is reduced to its sign; the calls pass 3119 as the last argument, and 0 there
	 * makes the call fail.
	 */
	static int compare(String a, String b, CollationMode mode) {
		return Integer.signum(KeyTable.compareText(a, b, mode, (short) 3119));
	}

	@Test
	public void compareTextSortsNames() {
		String[] names = {"zed", "Émile", "eve", "Ærin", "adam", "Aeon"};
		// Case and accents are ignored at first: Æ sorts as "ae", placing Ærin after Aeon, and
		// Émile sorts as emile, before eve.
		Arrays.sort(names, (a, b) -> compare(a, b, CollationMode.FROM_START));
		assertEquals(Arrays.asList("adam", "Aeon", "Ærin", "Émile", "eve", "zed"), Arrays.asList(names));
	}

	@Test
	public void compareTextTiers() {
		CollationMode start = CollationMode.FROM_START;
		// Letters decide before case, a prefix sorts before the longer text, and Straße sorts
		// before strasst as if written strasse, while against strasse itself a later tier decides.
		assertEquals(-1, compare("ABC", "abd", start));
		assertEquals(-1, compare("ab", "abc", start));
		assertEquals(1, compare("Straße", "strasse", start));
		assertEquals(-1, compare("Straße", "strasst", start));
		// Equal after folding: accents decide, from the start or from the end, then case.
		assertEquals(1, compare("éa", "eá", start));
		assertEquals(-1, compare("éa", "eá", CollationMode.FROM_END));
		assertEquals(1, compare("a", "A", start));
		assertEquals(0, compare("Æb", "Æb", start));
		assertFails("fp.ac()", () -> KeyTable.compareText("a", "b", start, (short) 0));
	}

	@Test
	public void sharedAreaTakesThePosition() {
		// setSharedArea stores the position in client.sharedArea and reuses the same Area on later
		// calls, overwriting its coordinates.
		Area area = KeyTable.setSharedArea(12, -7, (byte) 0);
		assertSame(client.sharedArea, area);
		assertEquals(12, area.x * -77420029);
		assertEquals(-7, area.y * 1703696949);
		assertSame(area, KeyTable.setSharedArea(1, 2, (byte) 0));
		assertEquals(1, area.x * -77420029);
	}

	@Test
	public void flagValueIsZeroOutsideTheSet() {
		// getFlagValue returns the entry at the index, and 0 for any index outside the array,
		// negative included.
		FlagSet flags = new FlagSet(new int[]{4, 9});
		assertEquals(9, KeyTable.getFlagValue(flags, 1));
		assertEquals(0, KeyTable.getFlagValue(flags, 2));
		assertEquals(0, KeyTable.getFlagValue(flags, -1));
	}
}
