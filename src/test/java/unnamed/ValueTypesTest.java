/*
 * Tests small value types: IntWrapper's value and category list, ByteQuad's set, copy, reset and
 * active check, Rect's three ways of storing the same four fields, the size-bounded LruCache, and
 * FormattedException's message. Each test builds its own objects locally, so none depends on
 * another.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ValueTypesTest {
	@Test
	public void intWrapperGivesBackItsValue() {
		assertEquals(42, new IntWrapper(42, false).getAdjustedValue((byte) 0));
		assertEquals(-7, new IntWrapper(-7, true).getAdjustedValue((byte) 0));
		// allCategories gives the enum values in declaration order as a new array on each call, so
		// no two callers share one.
		Category[] first = IntWrapper.allCategories(0);
		assertArrayEquals(Category.values(), first);
		assertNotSame(first, IntWrapper.allCategories(0));
	}

	@Test
	public void byteQuadSetsCopiesAndClears() {
		ByteQuad quad = new ByteQuad();
		assertFalse(quad.isActive());
		// Setting values with a positive count makes the quad active.
		quad.setValues((byte) 1, (byte) 2, (byte) 3, (byte) 4);
		assertTrue(ByteQuad.isActiveOf(quad));
		ByteQuad copy = new ByteQuad();
		ByteQuad.copyInto(copy, quad);
		assertEquals(2, copy.second);
		assertEquals(4, copy.count);
		// reset puts first and third back to -1 and leaves the quad inactive.
		copy.reset();
		assertEquals(-1, copy.first);
		assertEquals(-1, copy.third);
		assertFalse(copy.isActive());
		// A negative count is inactive too.
		quad.assign((byte) 0, (byte) 0, (byte) 0, (byte) -3);
		assertFalse(quad.isActive());
		try {
			// copyInto throws NullPointerException when the target is null.
			ByteQuad.copyInto(null, quad);
			fail();
		} catch (NullPointerException expected) {
		}
	}

	@Test
	public void rectAssignAllAndResetStoreLikeTheConstructor() {
		Rect made = new Rect(1, 2, 3, 4), all = new Rect(0, 0, 0, 0), reset = new Rect(0, 0, 0, 0);
		// assignAll and reset must leave posX, posY, width and height as the constructor does for
		// the same four values.
		all.assignAll(1, 2, 3, 4, 0);
		reset.reset(1, 2, 3, 4);
		for (Rect rect : new Rect[] {all, reset}) {
			assertArrayEquals(new int[] {made.posX, made.posY, made.width, made.height}, new int[] {rect.posX, rect.posY, rect.width, rect.height});
		}
	}

	@Test
	public void lruCacheDropsTheLeastRecentlyUsed() {
		LruCache cache = new LruCache(2);
		cache.put("a", 1);
		cache.put("b", 2);
		// Reading key 1 makes a more recent than b, so putting c into the two-entry cache evicts
		// b.
		cache.get(1);
		cache.put("c", 3);
		assertEquals("a", cache.get(1));
		assertEquals(null, cache.get(2));
		assertEquals("c", cache.get(3));
		cache.clear();
		assertEquals(null, cache.get(1));
	}

	@Test
	public void formattedExceptionFormatsItsMessage() {
		assertEquals("id 7 of x", new FormattedException("id %d of %s", new Object[]{7, "x"}).getMessage());
	}
}
