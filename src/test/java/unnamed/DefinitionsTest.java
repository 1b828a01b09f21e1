/*
 * Tests definitions decoded from the sample cache that openSampleCache opens once for the class:
 * object definitions, map elements and their icons, world entities with image and bounds, model
 * slot definitions and textures with their scrolling. It also covers cache file probing, how
 * playSequence lets one sequence replace another on a component, and a ramp fill of a raster. The
 * tests share static state (the client instance, the opened cache, definition caches and
 * CacheConfig), so openSampleCache must run first and any test that changes a static puts it back.
 * Several tests decode hand-made byte records to check that alternate decoders give the same
 * result as the cached ones.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DefinitionsTest {
	@BeforeClass
	public static void openSampleCache() {
		// The client singleton, its callbacks and the preferences are set up before the "cache"
		// directory is opened; every lookup below reads from that cache.
		ClientHolder.instance = new client();
		ClientHolder.instance.callbacks = new net.runelite.api.hooks.Callbacks();
		GlobalSettings.preferences = new ClientPreferences(null);
		client.openCache(new File("cache"));
	}

	@Test
	public void objectDefinitionsAreDecodedAndCached() {
		// Id 0 is a static sample with model 1234 and a name; loadByIdChecked must hand back the
		// instance loadById cached.
		ObjectDefinition sample = ObjectDefinition.loadById(0);
		assertTrue(sample.isStatic());
		assertEquals(1234, sample.getModelId());
		assertEquals("Sample object", sample.getName());
		assertSame(sample, ObjectDefinition.loadByIdChecked(0));
		ObjectDefinition plain = ObjectDefinition.loadById(1);
		assertFalse(plain.isSolid());
		assertFalse(plain.solid);
		// Id 2 has no model, which getModelId reports as -1.
		assertEquals(-1, ObjectDefinition.loadById(2).getModelId());
		// Id 99 is absent from the cache, yet loadById still returns a definition: no name, solid
		// by default, and cached like the others so the same instance comes back.
		ObjectDefinition missing = ObjectDefinition.loadById(99);
		assertNull(missing.getName());
		assertTrue(missing.solid);
		assertTrue(missing.isSolid());
		assertSame(missing, ObjectDefinition.loadById(99));
		// An opcode with no meaning reads nothing, so the next byte is read as an opcode.
		ObjectDefinition unknown = new ObjectDefinition();
		unknown.readOpcodes(new ByteReader(new byte[]{3, 5, 'x', 0, 0}), -1436533312);
		assertEquals("x", unknown.getName());
	}

	@Test
	public void mapElementsAreDecodedAtStartWithTheirIcons() {
		MapElementDefinition sample = MapElementDefinition.get(0);
		assertEquals("Sample element", sample.name);
		assertEquals("Label", sample.label);
		assertEquals("Look", sample.actions[0]);
		assertTrue(sample.visible && sample.clickable);
		assertEquals(7, sample.getCategory());
		assertSame(ScreenConstants.END, sample.layoutMode);
		assertSame(BufferFactory.START, sample.alignment);
		// The icon is built once and cached, so a second call returns the same grid; the selected
		// icon (true) is a different grid whose first cell is white.
		PixelGrid icon = sample.getMapIcon(false);
		assertEquals(8, icon.getWidth());
		assertEquals(0, icon.cells[0]);
		assertEquals(0xd0a040, icon.cells[9]);
		assertSame(icon, sample.getMapIcon(false));
		assertEquals(0xffffff, sample.getMapIcon(true).cells[0]);
		// With END alignment this icon gives a vertical offset of -8.
		assertEquals(-8, MapElementDefinition.getVerticalOffset(new Surface(), icon, BufferFactory.END));

		// Element 1 is a polygon whose points are x,y pairs (10,20), (200,5) and (50,300); its
		// bounds are the per-axis extremes: minX 10, minY 5, maxX 200, maxY 300.
		MapElementDefinition polygon = MapElementDefinition.lookup(1);
		assertArrayEquals(new int[]{10, 20, 200, 5, 50, 300}, polygon.points);
		assertArrayEquals(new int[]{5, -6}, polygon.extraValues);
		assertArrayEquals(new byte[]{1, 2, 3}, polygon.pointData);
		assertEquals(10, polygon.minX * -413861519);
		assertEquals(5, polygon.minY * 141016277);
		assertEquals(200, polygon.maxX * -833497063);
		assertEquals(300, polygon.maxY * -1257349675);
		// The polygon has no selected icon of its own.
		assertNull(polygon.getMapIcon(true));

		// The copies store and read each field with the same factors as the decoders.
		PixelGrid selectedIcon = sample.getMapIcon(true);
		// spriteFor, iconSpriteFor and overlaySpriteFor on differently set up elements all resolve
		// to the very grid the sample's selected icon is.
		assertSame(selectedIcon, polygon.spriteFor(false));
		assertSame(selectedIcon, sample.spriteFor(true));
		assertSame(selectedIcon, sample.iconSpriteFor(true));
		MapElementDefinition overlay = new MapElementDefinition(9);
		overlay.decode(new ByteReader(new byte[]{4, 0, 1, 0}), -1556012889);
		assertSame(selectedIcon, overlay.overlaySpriteFor(false, 0));
		MapElementDefinition copy = new MapElementDefinition(9);
		// Five opcodes are read one at a time; each decodeOpcodeFor call is handed the opcode byte
		// just taken from the reader, so the record must be walked in order.
		ByteReader record = new ByteReader(new byte[]{1, 0, 0, 0, 1, 2, 0, 0, 0, 2, 4, 0, 1, 6, 2, 19, 0, 7});
		for (int i = 0; i < 5; i++) {
			MapElementDefinition.decodeOpcodeFor(copy, record, record.readUnsignedByte(0));
		}
		assertSame(selectedIcon, copy.getMapIcon(false));
		assertEquals(16, copy.getMapIcon(true).width);
		assertSame(selectedIcon, copy.overlaySpriteFor(false, 0));
		assertEquals(2, copy.displayPriority * -1029683451);
		assertEquals(7, copy.getCategory());
		copy.points = polygon.points;
		// recalculateBounds derives from the copied points the same bounds the decoder gave
		// element 1.
		copy.recalculateBounds();
		assertEquals(10, copy.minX * -413861519);
		assertEquals(200, copy.maxX * -833497063);
		assertEquals(300, copy.maxY * -1257349675);

		// Element 2 has no category (-1); element 3 is built afresh on each get, as two calls give
		// different instances, yet each keeps id 3.
		assertEquals(-1, MapElementDefinition.get(2).getCategory());
		assertNotSame(MapElementDefinition.get(3), MapElementDefinition.get(3));
		assertEquals(3, MapElementDefinition.get(3).getElementId());
	}

	@Test
	public void worldEntitiesAreDecodedWithTheirImage() {
		WorldEntity sample = WorldEntity.lookup(0);
		assertEquals(0, sample.getId());
		assertEquals("Sample entity", sample.name);
		assertEquals(3, sample.getRotation());
		assertEquals(200, sample.getSizeX());
		assertEquals(5, sample.getElevation(0));
		assertEquals(10, sample.getBoundsX());
		assertEquals(20, sample.getBoundsY());
		assertEquals(100, sample.getBoundsWidth());
		assertEquals(50, sample.getBoundsHeight());
		assertEquals(9, sample.getCategory());
		assertEquals("Board", sample.actions[0]);
		assertNull(sample.actions[1]);
		assertTrue(sample.hasOptions);
		assertSame(EntityType.THIRD, sample.getEntityTypeValue());
		assertSame(MenuOption.DEFAULT, sample.getInteractionType(0));
		assertEquals(30, sample.getBrightness());
		assertEquals(40, sample.getContourScale(0));
		assertEquals(100, sample.getBounds(0).width);
		// The first bounds variant is padded by 256: width 100 becomes 356.
		assertEquals(356, sample.boundsVariants[0].width);
		assertSame(sample.boundsVariants[1], sample.boundsVariants[3]);
		// The image is built on the first getModel and the same grid is returned afterwards.
		PixelGrid image = sample.getModel();
		assertEquals(16, image.width);
		assertSame(image, sample.getModel());
		assertSame(sample, WorldEntity.lookupCached(0));
		assertEquals(5, sample.getElevationAlt());
		assertEquals(40, sample.getContourScaleRaw());

		// readOpcode stores what the getters read, and the bounds builders pad by 256, 362 and 334.
		WorldEntity copy = new WorldEntity();
		// Six opcodes, each followed by its operand; the values read back are bounds x 10, y 20,
		// width 100, height 50 and contour scale 40.
		ByteReader record = new ByteReader(new byte[]{6, 10, 7, 20, 8, 0, 100, 9, 0, 50, 26, 0, 0, 0, 3, 27, 0, 40});
		for (int i = 0; i < 6; i++) {
			copy.readOpcode(record, record.readUByte(0));
		}
		assertEquals(40, copy.getContourScale(0));
		PixelGrid cached = copy.getModelCached();
		// getModelCached builds a 128-wide image for this record, and getModel then returns that
		// same cached grid.
		assertEquals(128, cached.width);
		assertSame(cached, copy.getModel());
		// resetBounds rebuilds bounds from the decoded fields, giving width 100, height 50, x 10,
		// y 20.
		copy.resetBounds();
		NibbleTable bounds = copy.getBounds(0);
		assertArrayEquals(new int[]{100, 50, 10, 20}, new int[]{bounds.width, bounds.height, bounds.x, bounds.y});
		copy.resetBoundsVariants();
		assertVariants(copy);
		// The static form rebuilds the same variants as the instance method.
		WorldEntity.resetBoundsStatic(copy);
		assertVariants(copy);

		// Id 7 is missing: it gets the default name, no image and zero-width bounds.
		WorldEntity missing = WorldEntity.lookup(7);
		assertEquals(PrefixTable.DEFAULT_NAME, missing.name);
		assertNull(missing.getModel());
		assertEquals(0, missing.getBounds(0).width);

		// The loaded record set is cached, so the second call returns the same object; with 0 as
		// second argument instead of 1950713293 the call throws.
		LoadedDefinition loaded = WorldEntity.loadDefinition(0, 1950713293);
		assertArrayEquals(new byte[]{1, 2}, loaded.records.get(3));
		assertSame(loaded, WorldEntity.loadDefinition(0, 1950713293));
		try {
			WorldEntity.loadDefinition(0, 0);
			fail();
		} catch (RuntimeException expected) {
		}
	}

	/**
	 * Each variant keeps x and y and grows width and height by one pad: 256 for variant 0 (100 to
	 * 356, 50 to 306), 334 for variant 1 (434, 384) and 362 for variant 2 (462, 412); slot 3 is
	 * the very object in slot 1.
	 */
	private static void assertVariants(WorldEntity entity) {
		NibbleTable[] variants = entity.boundsVariants;
		assertArrayEquals(new int[]{356, 306, 10, 20}, new int[]{variants[0].width, variants[0].height, variants[0].x, variants[0].y});
		assertArrayEquals(new int[]{434, 384, 10, 20}, new int[]{variants[1].width, variants[1].height, variants[1].x, variants[1].y});
		assertArrayEquals(new int[]{462, 412, 10, 20}, new int[]{variants[2].width, variants[2].height, variants[2].x, variants[2].y});
		assertSame(variants[1], variants[3]);
	}

	@Test
	public void modelSlotDefinitionsHoldIndicesAndObjects() {
		// Definition 0 has four slots: slot 1 holds indices and objects, slot 2 indices only and
		// no objects.
		ModelDefinition2 definition = ModelDefinition2.getDefinition(0);
		assertEquals(4, definition.getIndices().length);
		assertArrayEquals(new int[]{10, 11}, definition.getIndices()[1]);
		assertArrayEquals(new Object[]{5, "five"}, definition.getObjects()[1]);
		assertArrayEquals(new int[]{7}, definition.getIndices()[2]);
		assertNull(definition.getObjects()[2]);
		assertSame(definition, ModelDefinition2.loadDefinition(0));
		// Definition 5 decodes with no slots at all; fetchDefinition and openDefinition share one
		// cache and return the same instance.
		ModelDefinition2 empty = ModelDefinition2.fetchDefinition(5);
		assertNull(empty.getIndices());
		assertSame(empty, ModelDefinition2.openDefinition(5));
		// decodeArrays reads the same record: key 0x85 is slot 5 with objects, and 255 ends the keys.
		ModelDefinition2 direct = new ModelDefinition2();
		direct.decodeArrays(new ByteReader(new byte[]{8, (byte) 0x85, 1, 0, 10, 0, 0, 0, 0, 5, 2, 1, 0, 7, (byte) 255, 0}), 1);
		assertArrayEquals(new int[]{10}, direct.getIndices()[5]);
		assertArrayEquals(new Object[]{5}, direct.getObjects()[5]);
		assertArrayEquals(new int[]{7}, direct.getIndices()[2]);
	}

	@Test
	public void texturesAreLoadedAndScrolled() throws Exception {
		// On the event thread, where the cycles of a client another test started scroll them too.
		java.awt.EventQueue.invokeAndWait(() -> {
			// Texture 0 is 128 by 128 after loading, its colours passed through adjustBrightness
			// at 0.8, which here raises the blue channel above the stored 0x20.
			TextureDefinition stripes = client.textures[0];
			assertTrue(stripes.isLoaded());
			assertEquals(128 * 128, stripes.getPixels().length);
			int brightened = ColorUtil.adjustBrightness(0x305020, 0.8);
			assertEquals(brightened, stripes.getPixels()[0]);
			assertTrue((brightened & 0xff) > 0x20);
			// Direction 1 moves the rows down by the speed each tick, wrapping at the bottom.
			int top = stripes.getPixels()[0];
			int bottom = stripes.getPixels()[127 * 128];
			// Scrolling by 8 moves the top row to row 8, and the last row, 127, wraps round to row
			// 7.
			stripes.animateScroll(8);
			assertEquals(top, stripes.getPixels()[8 * 128]);
			assertEquals(bottom, stripes.getPixels()[7 * 128]);

			// A 64 wide sprite is drawn in 2 by 2 blocks at size 128; direction 4 moves along the rows.
			TextureDefinition columns = client.textures[1];
			int[] pixels = columns.getPixels().clone();
			// Equal neighbours across a row and down a column show one sprite pixel covering a 2
			// by 2 block.
			assertEquals(pixels[8], pixels[9]);
			assertEquals(pixels[8], pixels[8 + 128]);
			// One tick shifts each row left by two pixels with wrap: pixel 0 takes what was at 2,
			// and pixel 127 what was at 1.
			columns.animateScroll(1);
			assertEquals(pixels[2], columns.getPixels()[0]);
			assertEquals(pixels[1], columns.getPixels()[127]);

			// animateScrollBySprite scrolls as animateScroll does: down the rows, along them, or not at all.
			for (byte[] header : new byte[][]{{0, 3, 0, 0, 0, 2, 1}, {0, 4, 0, 0, 0, 3, 2}, {0, 3, 0, 0, 0, 0, 1}}) {
				TextureDefinition scrolled = new TextureDefinition(new ByteReader(header));
				TextureDefinition bySprite = new TextureDefinition(new ByteReader(header));
				// Both copies load at brightness 1.0 and size 128 from the same archive before
				// each scrolls by 3.
				scrolled.loadPixels(1.0, 128, ModelArchives.archive);
				bySprite.loadPixels(1.0, 128, ModelArchives.archive);
				scrolled.animateScroll(3);
				bySprite.animateScrollBySprite(3);
				assertArrayEquals(scrolled.getPixels(), bySprite.getPixels());
			}

			TextureDefinition copy = new TextureDefinition(new ByteReader(new byte[]{0, 4, 0, 0, 0, 0, 0}));
			// loadPixels returns true when the sprite is found and false for an archive over a
			// missing file; asking for size 32 throws.
			assertTrue(copy.loadPixels(1.0, 64, ModelArchives.archive));
			assertEquals(ColorUtil.adjustBrightness(0x204080, 1.0), copy.getPixels()[0]);
			assertFalse(copy.loadPixels(1.0, 64, new Archive(new File("missing"))));
			try {
				copy.loadPixels(1.0, 32, ModelArchives.archive);
				fail();
			} catch (RuntimeException expected) {
			}
		});
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void cacheFilesAreProbedOnceAndOnlyWhenCachingIsOn() throws Exception {
		File saved = CacheConfig.directory;
		// CacheConfig is static and shared with other tests, so the directory and the enabled flag
		// are restored in finally.
		CacheConfig.directory = folder.getRoot();
		try {
			// The first probe creates a one-byte file; the second call for the same name returns
			// the same File object.
			File file = ObjectDefinition.resolveCacheFile("probe", (byte) 0);
			assertEquals(1, file.length());
			assertSame(file, ObjectDefinition.resolveCacheFile("probe", (byte) 0));
			try {
				// A name under a directory that does not exist throws.
				ObjectDefinition.resolveCacheFile("missing/probe", (byte) 0);
				fail();
			} catch (RuntimeException expected) {
			}
			// With caching off, even the name resolved before throws.
			CacheConfig.enabled = false;
			try {
				ObjectDefinition.resolveCacheFile("probe", (byte) 0);
				fail();
			} catch (RuntimeException expected) {
			}
		} finally {
			CacheConfig.enabled = true;
			CacheConfig.directory = saved;
		}
		// formatCount gives "*" for 999999999 and the plain digits for 12.
		assertEquals("*", MapElementDefinition.formatCount(999999999, 0));
		assertEquals("12", MapElementDefinition.formatCount(12, -1494625250));
	}

	@Test
	public void aComponentSwitchesToAnIdUnlessItsRegionOutweighsIt() {
		ChildComponent component = new ChildComponent();
		component.scene = new Scene();
		component.tickCount = 4;
		// With nothing playing, the id starts at once, the destination is 30 and the step ticks
		// come from the component's tickCount of 4.
		WorldEntity.playSequence(component, 5, 30, 0);
		assertEquals(5, component.scene.current);
		assertEquals(30, component.destination * 1634412541);
		assertEquals(4, component.stepTicks * -511109123);

		// A lighter id does not replace a heavier one that is playing.
		EntityLookup.lookup(5, 0).weight = 2 * -1272211835;
		component.scene.progress = 9;
		WorldEntity.playSequence(component, 6, 40, 0);
		assertEquals(5, component.scene.current);
		// With weight 3 against 2 the new id wins and its progress restarts at 0.
		EntityLookup.lookup(6, 0).weight = 3 * -1272211835;
		WorldEntity.playSequence(component, 6, 40, 0);
		assertEquals(6, component.scene.current);
		assertEquals(0, component.scene.progress);

		// Asking again for the id playing acts by its region's mode: 1 restarts it.
		component.scene.progress = 9;
		EntityLookup.lookup(6, 0).mode = 1 * 387165705;
		WorldEntity.playSequence(component, 6, 50, 0);
		assertEquals(0, component.scene.progress);
		assertEquals(50, component.destination * 1634412541);

		Scene scene = new Scene();
		component.plane = 2;
		// attachPart links the component in just after the sentinel of the scene plane its plane
		// field names, here plane 2.
		TextureDefinition.attachPart(scene, component);
		assertSame(component, scene.planes[2].sentinel.next);
	}

	@Test
	public void aRasterIsFilledWithARampWithinItsBounds() {
		Canvas raster = new Canvas(4, 2);
		// A 4 by 2 raster: this call writes only the last two cells, 10 and 12, stepping by 2, and
		// the rest stay 0.
		ModelDefinition2.fillArray(raster, 10, 2, 6, 5, (byte) 0);
		assertArrayEquals(new int[]{0, 0, 0, 0, 0, 0, 10, 12}, raster.pixels);
		// This call writes all eight cells, 1 to 8, stepping by 1, overwriting the earlier values.
		ModelDefinition2.fillArray(raster, 1, 1, -3, -1, (byte) 0);
		assertArrayEquals(new int[]{1, 2, 3, 4, 5, 6, 7, 8}, raster.pixels);
	}
}
