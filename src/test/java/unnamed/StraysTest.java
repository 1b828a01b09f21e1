/*
 * Tests a set of unrelated static helpers: URL encoding, record reading and bit packing in Tier,
 * script stack pops and var lookups in ValueType, minimap drawing, a triangle fill, a chain
 * iterator with region expansion, and the file, option and script lookups in PixelData. Several of
 * these draw to Canvas.main. The field keeps the client's frame from construction, and the After
 * method restores it after each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class StraysTest {
	final Canvas frame = Canvas.main;

	@org.junit.After
	public void keepTheClientsFrame() {
		Canvas.main = frame;
	}

	@Test
	public void tierEncodesUrlsReadsRecordsAndPacksBits() {
		// encodeUrl keeps letters, digits and . - * _, turns a space into +, writes the e-acute as
		// the single byte %E9, and writes the euro sign, which has no such byte, as %3F.
		assertEquals("a+b%2F%26%3D%2B%E9%3F.-*_", Tier.encodeUrl("a b/&=+\u00e9\u20ac.-*_", -295378201));
		ByteReader reader = new ByteReader(new byte[] {2, 2, 9, 9, 60, 1, 7, 7});
		// readRecords consumes all eight bytes of the first buffer but only two of the second,
		// leaving its last byte unread.
		Tier.readRecords(reader, (byte) 0);
		assertEquals(8, reader.getPosition());
		reader = new ByteReader(new byte[] {60, 0, 7});
		Tier.readRecords(reader, (byte) 0);
		assertEquals(2, reader.getPosition());
		assertEquals(0xf1, Tier.packBits(1, 4, 7, (byte) 0));
	}

	/**
	 * Builds a Config of the given type for popValueOfType; the assertions show that type 2 pops
	 * from the int stack and type 1 from the object stack.
	 */
	static Config type(int type) {
		Config config = new Config();
		config.type = type * 1381228937;
		return config;
	}

	@Test
	public void scriptStacksPopToTheBottomThenFail() {
		// Each stack gets one value at index 0, so one pop of each kind succeeds; the loop then
		// shows that every further pop, a type 3 pop and a null config all throw.
		Locals.intStack[0] = 5;
		Locals.intStackPtr = -743223397;
		Locals.objStack[0] = "s";
		VarNode.stackPtr = 76880915;
		assertEquals(5, ValueType.popValueOfType(type(2), (byte) 0));
		assertEquals("s", ValueType.popValueOfType(type(1), (byte) 0));
		for (Config config : new Config[] {type(2), type(1), type(3), null}) {
			try {
				ValueType.popValueOfType(config, (byte) 0);
				fail();
			} catch (RuntimeException expected) {
			}
		}
		VarNode node = new VarNode();
		node.values = new int[] {8, 9};
		// intValueAt reads the given index of the values stored under a key; an index past the
		// array or a key with nothing stored gives -1.
		VarNode.KIND.insert(node, 3);
		assertEquals(9, ValueType.intValueAt(3, 1, Integer.MIN_VALUE));
		assertEquals(-1, ValueType.intValueAt(3, 2, Integer.MIN_VALUE));
		assertEquals(-1, ValueType.intValueAt(4, 0, Integer.MIN_VALUE));
	}

	@Test
	public void minimapDrawsAPlainTileOrTheMapWithTheMarker() {
		Canvas.main = new Canvas(60, 60);
		Widget widget = new Widget();
		// A widget without a sprite must not make drawMinimap throw.
		ValueType.drawMinimap(widget, 0, 0, 0, (byte) 0);
		widget.sprites[0] = new Sprite(20, 20, 0, 0);
		java.util.Arrays.fill(Canvas.main.pixels, 0x123456);
		// In mode 2 the 20 by 20 sprite area at (10,10) is cleared to black, while pixels outside
		// it keep their fill.
		ClientMode.mode = 2 * 2082622351;
		ValueType.drawMinimap(widget, 10, 10, 0, (byte) 0);
		assertEquals(0, Canvas.main.pixels[15 + 15 * 60]);
		assertEquals(0x123456, Canvas.main.pixels[35 + 15 * 60]);

		ClientMode.mode = 0;
		// In mode 0 the renderer's pixels are copied in, and (20,20) carries the white marker.
		ClientMode.renderer = new PixelGrid(1000, 1000);
		ClientMode.renderer.fill(0xff0000);
		ValueType.drawMinimap(widget, 10, 10, 0, (byte) 0);
		assertEquals(0xff0000, Canvas.main.pixels[12 + 12 * 60]);
		assertEquals(0xffffff, Canvas.main.pixels[20 + 20 * 60]);

		// Hidden minimap with an empty tile colour grid: the marker is still drawn at (21,21); the
		// globals are reset before asserting so later tests start clean.
		client.hideMinimap = true;
		World.current = new World();
		World.current.data = new WorldData();
		World.current.data.tileColors = new int[1][0][0];
		ValueType.drawMinimap(widget, 10, 10, 0, (byte) 0);
		client.hideMinimap = false;
		World.current = null;
		assertEquals(0xffffff, Canvas.main.pixels[21 + 21 * 60]);
		assertNotEquals("the marker is 3x3 at any zoom", 0xffffff, Canvas.main.pixels[22 + 20 * 60]);
	}

	@Test
	public void rectFillsAShadedTriangleOnTheMainCanvas() {
		Canvas.main = new Canvas(10, 10);
		// Point (1,1) lies inside the filled triangle and (8,8) outside it.
		Rect.drawTriangle(0, 8, 0, 0, 8, (short) 0, 0xff0000, (short) 255, 0xff0000, 0xff0000, 0);
		assertEquals(0xff0000, Canvas.main.pixels[1 + 10]);
		assertEquals(0, Canvas.main.pixels[8 + 8 * 10]);
	}

	@Test
	public void chainIteratorWalksAndRemovesAndRegionsExpand() {
		NodeChain chain = new NodeChain();
		List<ChainElement> all = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			ChainElement e = new ChainElement();
			// Links each element in just before the sentinel by hand, so the chain holds them in
			// insertion order.
			e.prev = chain.sentinel.prev;
			e.next = chain.sentinel;
			e.prev.next = e;
			chain.sentinel.prev = e;
			all.add(e);
		}
		Iterator it = new ChainIterator(chain);
		assertSame(all.get(0), it.next());
		// remove unlinks the element last returned, so a fresh iterator sees only the other two.
		it.remove();
		List<Object> rest = new ArrayList<>();
		new ChainIterator(chain).forEachRemaining(rest::add);
		assertEquals(all.subList(1, 3), rest);

		PixelGrid grid = new PixelGrid(3, 2);
		grid.cells[1] = 5;
		// expandRegion writes 9 into cells 0, 2 and 4 of the 3 by 2 grid and leaves the rest,
		// including the 5, unchanged.
		ChainIterator.expandRegion(grid, 9);
		assertArrayEquals(new int[] {9, 5, 9, 0, 9, 0}, grid.cells);
	}

	@Test
	public void pixelDataFindsFilesOptionsAndScripts() throws Exception {
		// getFile resolves a cache name against the static cache directory.
		CacheConfig.directory = new File("target");
		assertEquals(new File("target", "pixels.dat"), PixelData.getFile(new Cache("pixels.dat")));
		Widget widget = new Widget();
		// setOption grows the options array to reach index 2, leaving the lower slots null.
		PixelData.setOption(widget, 2, "x");
		assertArrayEquals(new String[] {null, null, "x"}, widget.options);
		ScriptTable table = new ScriptTable();
		Script script = new Script();
		table.entries.put("f", script);
		assertSame(script, PixelData.getScript(table, "f"));
		assertEquals(42, new IntWrapper(42, false).getValue());
	}
}
