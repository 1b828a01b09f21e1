/*
 * Tests two jobs: stepping a frame cursor through a registered frame sequence with listener
 * callbacks and loop counting, and placing, changing and removing an object on a scene tile along
 * with its collision flags and visible list. The helpers register sequences in
 * EntityLookup.regions and object definitions in ObjectDefLoader.definitions. Both are static
 * maps, so each test registers under its own ids.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SequenceAndTileTest {
	/** Three lines of widths 2, 3 and 4, a line step of 1 and two rows, registered under id. */
	static MapRegion region(int id) {
		// The region is stored in a static map, so animationStepping and
		// animationSteppingAltMatches use different ids, 700 and 701.
		MapRegion region = new MapRegion();
		region.frames = new int[] {10, 11, 12};
		region.frameLengths = new int[] {2, 3, 4};
		region.totalLength = 9 * 1370871375;
		region.loopBack = -936963479;
		region.maxLoops = 2 * -706257201;
		EntityLookup.regions.put(id, region);
		return region;
	}

	@Test
	public void animationStepping() {
		MapRegion region = region(700);
		Cursor cursor = new Cursor();
		cursor.current = 700;
		List<Integer> frames = new ArrayList<>();
		Listener listener = (r, frame, flag) -> frames.add(frame);
		// The listener gets each frame the cursor moves to, and advance returns flag bits; after
		// three calls the frames reported are 1, 2, 2 and the loop count is 3.
		assertEquals(TextLayout.FLAG_NEW_FRAME, TextLayout.advance(cursor, 6, listener));
		assertEquals(1, cursor.getProgress((byte) 0));
		assertEquals(TextLayout.FLAG_NEW_FRAME | TextLayout.FLAG_LOOPED, TextLayout.advance(cursor, 4, listener));
		assertEquals(7, TextLayout.advance(cursor, 17, listener));
		assertEquals(List.of(1, 2, 2), frames);
		assertEquals(3, cursor.getLoops((byte) 0));

		// With frameLengths null, a cursor reset by set reports the same frames after only 3
		// ticks.
		region.frameLengths = null;
		cursor.set(0, 0, 0, 0);
		frames.clear();
		assertEquals(TextLayout.FLAG_NEW_FRAME | TextLayout.FLAG_LOOPED, TextLayout.advance(cursor, 3, listener));
		assertEquals(List.of(1, 2, 2), frames);
	}

	@Test
	public void animationSteppingAltMatches() {
		// advanceWrapped and advanceWrappedAlt get the same tick counts on separate cursors and
		// must agree on every result, on the cursor's frame, progress and loops after each call,
		// and on the frames reported.
		region(701);
		Cursor cursor = new Cursor();
		Cursor alt = new Cursor();
		cursor.current = alt.current = 701;
		List<Integer> frames = new ArrayList<>();
		List<Integer> altFrames = new ArrayList<>();
		for (int ticks : new int[] {6, 4, 17, 3}) {
			assertEquals(TextLayout.advanceWrapped(cursor, ticks, (r, frame, flag) -> frames.add(frame)),
					TextLayout.advanceWrappedAlt(alt, ticks, (r, frame, flag) -> altFrames.add(frame)));
			assertEquals(List.of(cursor.frame, cursor.progress, cursor.loops), List.of(alt.frame, alt.progress, alt.loops));
		}
		assertEquals(frames, altFrames);
	}

	static ObjectDef def(int id, int type, int width, int length, boolean visible) {
		// Registers an object definition under id in the static definitions map and returns it.
		ObjectDef def = new ObjectDef();
		def.type = type * -1135262255;
		def.sizeWidth = width * 1320853163;
		def.sizeLength = length * -136133547;
		def.visible = visible;
		ObjectDefLoader.definitions.put(id, def);
		return def;
	}

	@Test
	public void tileObjectChange() {
		ObjectCollection scene = new ObjectCollection(10, 10);
		// Level 0 of the scene's collision grid, read directly to check the flags each change sets
		// and clears.
		int[][] collision = scene.collisionMaps[0].flags;
		def(5, 1, 2, 1, true);
		// Placing definition 5, two tiles wide, at (3,3) records its key on the tile, sets OBJECT
		// in cell [4][3] and adds one visible entry.
		TextSpan.changeTileObject(scene, 0, 2, 3, 3, 5, 0, 10, 0, 0);
		assertEquals(5, ObjectIndex.idOf(scene.sortContext.findObjectKey(0, 3, 3)));
		ModelRef model = scene.sortContext.modelAt(0, 3, 3).model;
		assertEquals(CollisionMap.OBJECT, collision[4][3]);
		assertEquals(1, scene.visible.size());

		// Changing only the argument after the id keeps the same model on the tile, clears [4][3]
		// and sets [3][4]; the visible list still holds one entry, so the old entry was replaced,
		// not added to.
		TextSpan.changeTileObject(scene, 0, 2, 3, 3, 5, 1, 10, 0, 0);
		assertSame(model, scene.sortContext.modelAt(0, 3, 3).model);
		assertEquals(0, collision[4][3]);
		assertEquals(CollisionMap.OBJECT, collision[3][4]);
		assertEquals(1, scene.visible.size());

		// An id of -1 removes the object: the tile's key reads 0, both cells are cleared and the
		// visible list is empty.
		TextSpan.changeTileObject(scene, 0, 2, 3, 3, -1, 0, 10, 0, 0);
		assertEquals(0L, scene.sortContext.findObjectKey(0, 3, 3));
		assertEquals(0, collision[3][3] | collision[3][4]);
		assertTrue(scene.visible.isEmpty());

		def(6, 1, 1, 1, false);
		// With type 0 and definition 6, the tile gets two WALL flags, shifted by 2 and 3; removing
		// the object clears them.
		TextSpan.changeTileObject(scene, 0, 0, 5, 5, 6, 2, 2, 0, 0);
		assertEquals(CollisionMap.WALL << 2 | CollisionMap.WALL << 3, collision[5][5]);
		TextSpan.changeTileObject(scene, 0, 0, 5, 5, -1, 0, 0, 0, 0);
		assertEquals(0, collision[5][5]);
		// The same placement at column 9, the last of ten, leaves no key on that tile.
		TextSpan.changeTileObject(scene, 0, 2, 9, 5, 5, 0, 10, 0, 0);
		assertEquals(0L, scene.sortContext.findObjectKey(0, 9, 5));

		// While a frame is drawn, only the level drawn changes.
		scene.activeLevel = 1 * 48355029;
		client.drawing = true;
		try {
			TextSpan.changeTileObject(scene, 0, 2, 3, 3, 5, 0, 10, 0, 0);
			assertEquals(0L, scene.sortContext.findObjectKey(0, 3, 3));
			TextSpan.changeTileObject(scene, 1, 2, 3, 3, 5, 0, 10, 0, 0);
			assertEquals(5, ObjectIndex.idOf(scene.sortContext.findObjectKey(1, 3, 3)));
			// The change must not touch the drawing flag; finally turns it off so later tests do
			// not run mid-frame.
			assertTrue(client.drawing);
		} finally {
			client.drawing = false;
		}
	}
}
