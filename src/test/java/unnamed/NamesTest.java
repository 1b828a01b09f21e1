/*
 * Tests the name lists: records read from messages add, rename, merge and remove entries, and each
 * change posts a NameableNameChanged event through the client's callbacks, which the host installs
 * a recorder for. message builds the byte form, read feeds it to readLocationsChecked, and names
 * prints each entry as name/previous name. The tests also cover lookups by loosely written names,
 * a list filling to its 400 capacity, removal by slot, the clan message and the menu option rules.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.runelite.api.clan.ClanRank;
import net.runelite.api.hooks.Callbacks;
import org.junit.Before;
import org.junit.Test;

public class NamesTest {
	/**
	 * Filled by the callbacks hook with each posted event's text, class name removed, so
	 * assertions compare only the field list.
	 */
	final List<String> events = new ArrayList<>();

	@Before
	public void host() {
		client host = new client();
		host.callbacks = new Callbacks() {
			@Override
			public void post(Object event) {
				events.add(event.toString().replace("NameableNameChanged", ""));
			}
		};
		ClientHolder.instance = host;
	}

	/** Numbers as bytes, texts as Latin-1 ended by a 0. */
	static ByteReader message(Object... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object part : parts) {
			if (part instanceof String) {
				out.writeBytes(((String) part).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
				out.write(0);
			} else {
				out.write((Integer) part);
			}
		}
		return new ByteReader(out.toByteArray());
	}

	static SceneTiles read(SceneTiles list, Object... records) {
		ByteReader reader = message(records);
		list.readLocationsChecked(reader, reader.array.length, -2000000000);
		return list;
	}

	static String names(KeyedNodeList list) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			text.append(list.getAt(i).getName()).append('/').append(list.getAt(i).getPrevName()).append(' ');
		}
		return text.toString().trim();
	}

	static NameKey key(String name) {
		return new NameKey(name, ExceptionWrapper.nameMode);
	}

	@Test
	public void serverRecordsFillTheClientsList() {
		client.names.clear();
		// Each record is a flag byte, a name, a previous name and a third text; flag 1 renames Bob
		// to Bobby, and the trailing 4 with "Carol" adds no entry but leaves Carol as the last
		// output line.
		Connection.decoders.get(client.NAMES_MESSAGE).accept(message(0, "Alice", "", "", 0, "Bob", "", "", 1, "Bobby", "Bob", "", 4, "Carol"));
		assertEquals("Alice/ Bobby/Bob", names(client.names));
		assertEquals(List.of("(name=Alice, prevName=)", "(name=Bob, prevName=)", "(name=Bobby, prevName=Bob)"), events);
		assertEquals("Carol", Output.messages.lines.get(Output.messages.lines.size() - 1));
		assertEquals(1, ((TileImpl) client.names.getAt(1)).value * -488015107);
		// findByName matches " BOBBY_" to Bobby, while the old name Bob finds nothing.
		assertSame(client.names.getAt(1), client.names.findByName(" BOBBY_"));
		assertNull(client.names.findByName("Bob"));
		// Two members in a list sized for 400.
		assertEquals(2, client.names.getMembers().length);
		assertEquals(400, client.names.getSize());
		read(client.names, 0, "aaron", "", "");
		// After sort the entries run aaron, Alice, Bobby, with case not deciding the order.
		client.names.sort();
		assertEquals("aaron/ Alice/ Bobby/Bob", names(client.names));
	}

	@Test
	public void addRenameAndRemoveKeepTheRules() {
		SceneTiles list = read(new SceneTiles(ExceptionWrapper.nameMode), 0, "A", "", "", 0, "B", "", "", 0, "C", "", "");
		// Adding a key already present throws.
		assertThrows(RuntimeException.class, () -> KeyedNodeList.addNode(list, key("b"), null, 0));
		// A rename keeps the entry in its slot, Bee where B was, and lookup by the old key b still
		// finds it.
		read(list, 1, "Bee", "B", "");
		assertEquals("A/ Bee/B C/", names(list));
		assertSame(list.getAt(1), list.lookup(key("b"), -1000000000));

		events.clear();
		// A new entry D claiming previous name B takes it from Bee, which now shows null; the
		// events come in that order, D's add first.
		read(list, 0, "D", "B", "");
		assertEquals("A/ Bee/null C/ D/B", names(list));
		assertEquals(List.of("(name=D, prevName=B)", "(name=Bee, prevName=null)"), events);
		assertSame(list.getAt(3), list.lookup(key("b"), -1000000000));

		// removeByKey returns true once and false when nothing matches; with D gone no entry holds
		// the key b.
		assertTrue(list.removeByKey(key("d"), 0));
		assertFalse(list.removeByKey(key("d"), 0));
		assertEquals("A/ Bee/null C/", names(list));
		assertNull(list.lookup(key("b"), -1000000000));
	}

	@Test
	public void mergeJoinsTwoEntriesOrReusesTheSecond() {
		SceneTiles list = read(new SceneTiles(ExceptionWrapper.nameMode), 0, "A", "", "", 0, "B", "", "");
		// Renaming A from B while both exist leaves one entry, A/B; a later record adding Other
		// from New leaves New/A untouched.
		read(list, 1, "A", "B", "");
		assertEquals("A/B", names(list));
		read(list, 1, "New", "A", "");
		assertEquals("New/A", names(list));
		read(list, 0, "Other", "New", "");
		assertEquals("New/A Other/New", names(list));
	}

	@Test
	public void invalidNamesAndAFullList() {
		SceneTiles list = new SceneTiles(ExceptionWrapper.nameMode);
		// The blank name " _ " makes the read throw after A was added, so B is never read.
		assertThrows(RuntimeException.class, () -> read(list, 0, "A", "", "", 0, " _ ", "", "", 0, "B", "", ""));
		assertEquals("A/", names(list));
		// An empty key is not valid and differs from a blank one, and lookup finds nothing for it.
		assertFalse(key("").isValid(0));
		assertNotEquals(key(""), key(" "));
		assertNull(list.lookup(key(""), -1000000000));

		events.clear();
		// A is already there, so only n0 to n398 fit: the count reaches 400, n399 is dropped and
		// 399 add events fire.
		Object[] records = new Object[4 * 400];
		for (int i = 0; i < 400; i++) {
			System.arraycopy(new Object[]{0, "n" + i, "", ""}, 0, records, 4 * i, 4);
		}
		read(list, records);
		assertEquals(400, list.getCount());
		assertTrue(list.isFilled());
		assertNull(list.findByName("n399"));
		assertEquals(399, events.size());
	}

	@Test
	public void everyRecordReaderAddsNewNamesInOrder() {
		List<BiConsumer<SceneTiles, ByteReader>> readers = List.of(
				(list, reader) -> list.readLocations(reader, reader.array.length),
				(list, reader) -> list.readSection(reader, reader.array.length),
				(list, reader) -> list.readLayer(reader, reader.array.length),
				(list, reader) -> list.readLayerDt(reader, reader.array.length));
		// Each reader is fed the same message and must build the same list.
		for (BiConsumer<SceneTiles, ByteReader> reader : readers) {
			SceneTiles list = new SceneTiles(ExceptionWrapper.nameMode);
			reader.accept(list, message(0, "A", "", "", 0, "B", "", "", 1, "Bee", "B", ""));
			assertEquals("A/ Bee/B", names(list));
			assertEquals(1, ((TileImpl) list.getAt(1)).value * -488015107);
		}
	}

	@Test
	public void removingBySlotShiftsTheRestDown() {
		SceneTiles list = read(new SceneTiles(ExceptionWrapper.nameMode), 0, "A", "", "", 0, "B", "", "", 0, "C", "", "", 0, "D", "", "");
		// Each removal takes one slot and shifts the later entries down.
		KeyedNodeList.removeAt(list, 1);
		assertEquals("A/ C/ D/", names(list));
		list.removeIndex(0);
		assertEquals("C/ D/", names(list));
		list.removeIndexChecked(0);
		assertEquals("D/", names(list));
	}

	@Test
	public void clanMessageFillsTheMembers() {
		// Each member is a name, a rank byte and a two-byte day count; rank 0xff reads as -1, and
		// the join date is that count after epoch day 11745, so 100 gives 11845.
		Connection.decoders.get(client.CLAN_MESSAGE).accept(message("Alice", 3, 0, 100, "Bob", 0xff, 0, 0));
		// The two members land as the last two names of the clan.
		int last = client.clan.getMemberNames().length - 1;
		ClanMemberEntry alice = new ClanMemberEntry(client.clan, last - 1);
		ClanMemberEntry bob = new ClanMemberEntry(client.clan, last);
		assertEquals("Alice", alice.getName());
		assertEquals(new ClanRank(3), alice.getRank());
		assertEquals(LocalDate.ofEpochDay(11845), alice.getJoinDate());
		assertEquals(new ClanRank(-1), bob.getRank());
		assertEquals(LocalDate.ofEpochDay(11745), bob.getJoinDate());
		assertNotEquals(alice, bob);
		// An entry built again for the same clan and index equals the first.
		assertEquals(bob, new ClanMemberEntry(client.clan, last));
	}

	@Test
	public void menuOptionsFollowRulesVisibilityAndInteraction() {
		OptionContext context = client.optionContext = new OptionContext();
		client.localIndex = 7 * -307466397;
		int H = OptionRules.HIDDEN, N = OptionRules.NONE, L = OptionRules.LOCAL;
		context.rules.put(5, new OptionRules(H, 0, 0, 0, H, H, H));
		context.rules.put(7, new OptionRules(L, L, 0, 0, L, L, L));
		Item hidden = new Item();
		hidden.visibility = Visibility.HIDDEN;
		hidden.options = new ItemOptions(new InteractionType(false, true));
		context.registry.items.insert(hidden, 5);
		Item local = new Item();
		local.options = new ItemOptions(new InteractionType(false, false));
		context.registry.items.insert(local, 7);
		OptionFilter.secondary.set(30);
		OptionChecks.flagged.set(8);
		// The calls below pass this value as the third argument; with 0 instead the call throws.
		int ok = 1101101845;

		// Under item 5's hidden rules only 2001 and the secondary option 30 pass; item 7 with
		// local rules allows 30 and 1003 but not the flagged option 8; id -1 allows 14 and throws
		// for option 1.
		assertTrue(SceneTiles.canUseMenuOption(5, 2001, ok));
		assertFalse(SceneTiles.canUseMenuOption(5, 17, ok));
		assertFalse(SceneTiles.canUseMenuOption(5, 1002, ok));
		assertTrue(SceneTiles.canUseMenuOption(5, 30, ok));
		assertTrue(SceneTiles.canUseMenuOption(7, 30, ok));
		assertTrue(SceneTiles.canUseMenuOption(7, 1003, ok));
		assertFalse(SceneTiles.canUseMenuOption(7, 8, ok));
		assertTrue(SceneTiles.canUseMenuOption(-1, 14, ok));
		assertThrows(RuntimeException.class, () -> SceneTiles.canUseMenuOption(-1, 1, ok));
		assertThrows(RuntimeException.class, () -> SceneTiles.canUseMenuOption(5, 1, 0));
	}
}
