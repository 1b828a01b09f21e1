/*
 * Checks the caches and the entry registry. It covers TimedCache's put, get and replace, its
 * eviction by policy once over capacity and its expiry by age, and CacheEntry's ordering. It also
 * covers EntryRegistry's groups, linked order and cycle stamps, UpdateTask applying the rest of a
 * buffer, and EntryComparator's order by value.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Executors;
import org.junit.Test;

public class CachesTest {
	/**
	 * Flag values handed to the synced put and get.
	 */
	static final int PUT = -1366503685, GET = 2000000000;

	/**
	 * With room for two, a is put and read (two touches), b is put once, then c overflows, so one
	 * of a and b must go; the sleeps give each step a later access time.
	 */
	static TimedCache touchedTwiceThenNewer(CachePolicy policy) throws Exception {
		TimedCache cache = new TimedCache(2, policy);
		cache.putSynced("a", 1, PUT);
		cache.getValueSynced("a", GET);
		Thread.sleep(5);
		cache.putValueAlt("b", 2);
		Thread.sleep(5);
		cache.putSynced("c", 3, PUT);
		return cache;
	}

	@Test
	public void timedCacheGetsReplacesAndEvictsByPolicy() throws Exception {
		// Capacity -1 and no policy: nothing is evicted here, and each put returns the value it
		// replaced.
		TimedCache cache = new TimedCache(-1, null);
		assertNull(cache.putSynced("k", "v", PUT));
		assertEquals("v", cache.putValueAlt("k", "w"));
		assertEquals("w", TimedCache.getValue(cache, "k", GET));
		assertNull(cache.getValueSynced("x", GET));

		// Fewest touches evicts b, touched once; oldest access evicts a, whose read came before
		// b's put.
		TimedCache fewest = touchedTwiceThenNewer(CachePolicy.FEWEST_TOUCHES);
		assertEquals(Set.of("a", "c"), fewest.entries.keySet());
		TimedCache oldest = touchedTwiceThenNewer(CachePolicy.OLDEST_ACCESS);
		assertEquals(Set.of("b", "c"), oldest.entries.keySet());
		// At capacity one the second put evicts the first.
		TimedCache one = new TimedCache(1, CachePolicy.OLDEST_ACCESS);
		one.putValue("a", 1);
		one.putValue("b", 2);
		assertEquals(Set.of("b"), one.entries.keySet());
	}

	@Test
	public void entriesOfEqualWeightCompareEqualWhateverTheirAccess() {
		CacheEntry a = new CacheEntry(1, "a"), b = new CacheEntry(2, "b");
		// lastAccess is stored multiplied; the test expects a tie even though b's access time was
		// changed.
		b.lastAccess = 5 * -6760369425396293759L;
		assertEquals(0, a.compareWeightChecked(b, (byte) 0));
	}

	@Test
	public void timedCacheExpiresOnlyEntriesPastTheExpiry() {
		// Entries expire 60000 ms after their last access: old is 1 ms past that, fresh is 5 s
		// short of it.
		TimedCache cache = new TimedCache(60000L, -1, null);
		cache.putSynced("old", 1, PUT);
		cache.putSynced("fresh", 2, PUT);
		long now = System.currentTimeMillis();
		setAccess(cache, "old", now - 60001);
		setAccess(cache, "fresh", now - 55000);
		assertNull(cache.getValueSynced("old", GET));
		assertEquals(2, cache.getValueSynced("fresh", GET));
	}

	/**
	 * The entry leaves the expiry queue before its time changes and is added back, so the queue
	 * places it by the new time rather than the old one.
	 */
	static void setAccess(TimedCache cache, Object key, long millis) {
		CacheEntry entry = (CacheEntry) cache.entries.get(key);
		cache.expiryQueue.remove(entry);
		entry.lastAccess = millis * -6760369425396293759L;
		cache.expiryQueue.add(entry);
	}

	@Test
	public void registryKeepsGroupsTableAndOrder() throws Exception {
		EntryRegistry.clearAll();
		// a and c go to group 1 and b to group 2; indices are read with the factor, and the next
		// and previous chain follows the order of adding, across groups, ending in -1.
		EntryRegistry.addEntry(1, "a", "x", null);
		EntryRegistry.addEntryAlt(2, "b", "y", null);
		EntryRegistry.addDefault(1, "c", "z");
		Entry a = EntryRegistry.entryAt(1, 0), b = EntryRegistry.entryAtAlt(2, 0), c = EntryRegistry.entryAtOther(1, 1);
		int ia = a.index * -644506093, ib = b.index * -644506093, ic = c.index * -644506093;
		assertEquals(2, EntryRegistry.groupCount(1));
		assertEquals(0, EntryRegistry.countEntries(9));
		assertSame(b, EntryRegistry.lookupEntry(ib));
		assertEquals(ib, EntryRegistry.nextIndex(ia));
		assertEquals(ic, EntryRegistry.nextIndexScaled(ib));
		assertEquals(-1, EntryRegistry.nextIndexAlt(ic));
		assertEquals(ia, EntryRegistry.prevIndex(ib));
		assertEquals(-1, EntryRegistry.prevIndex(ia));

		// Unlinking b joins a and c directly in both directions.
		b.unlink();
		assertEquals(ic, EntryRegistry.nextIndex(ia));
		assertEquals(ia, EntryRegistry.prevIndex(ic));

		// run adds 660557603 per cycle, so this is the stored value after seven cycles; refreshAll
		// stamps that count on each entry.
		client.cycle = 7 * 660557603;
		EntryRegistry.refreshAll();
		assertEquals(7, c.cycle);
		EntryRegistry.clearAll();
		assertNull(EntryRegistry.lookupEntry(ia));
		assertEquals(-1, EntryRegistry.nextIndex(ia));

		// readBytes(77) reads 77.dat from the file store's directory.
		File dir = FileStore.directory();
		dir.mkdirs();
		Files.write(new File(dir, "77.dat").toPath(), new byte[] {4, 5});
		assertArrayEquals(new byte[] {4, 5}, EntryRegistry.readBytes(77, 0));
	}

	@Test
	public void updateTaskAppliesTheRestOfItsBufferOnAnExecutor() throws Exception {
		UpdateHost host = new UpdateHost();
		ByteReader buffer = new ByteReader(new byte[] {1, 2, 3});
		// The task must apply only the bytes after the position, {2, 3}, with version 5; get
		// returns null once it has run.
		buffer.setPosition(1);
		assertNull(Executors.newSingleThreadExecutor().submit(new UpdateTask(host, buffer, 5)).get());
		assertArrayEquals(new byte[] {2, 3}, host.data);
		assertEquals(5, host.version);
	}

	@Test
	public void entryComparatorSortsMapEntriesByValue() {
		// Sorted ascending by value: b (1), c (2), a (3).
		List<Map.Entry<String, Integer>> list = new ArrayList<>(Map.of("a", 3, "b", 1, "c", 2).entrySet());
		list.sort(new EntryComparator());
		assertEquals("b", list.get(0).getKey());
		assertEquals("a", list.get(2).getKey());
	}
}
