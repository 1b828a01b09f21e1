/*
 * Tests the pixel raster: its optional depth buffer, clipped drawing of rectangles, lines and
 * 16-bit pixels, and copying the pixel array to the AWT component held in RasterOps.target. The
 * output tests swap that static target for a Canvas whose getGraphics draws into a BufferedImage,
 * read the pixels back, and restore the saved target in finally so later tests keep the original.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RasterBufferTest {
	@Test
	public void depthBufferHasOneFloatPerPixelPlusOne() {
		Canvas raster = new Canvas(100, 50);
		raster.setDepthEnabled(true);
		// A 100 by 50 raster gets 100 * 50 + 1 = 5001 depth entries.
		assertEquals(5001, raster.depthBuffer.length);
		float[] kept = raster.depthBuffer;
		// Mode 4 leaves an existing buffer; disabling always drops it.
		RasterBuffer.allocateDepth(raster, true, (byte) 4);
		assertSame(kept, raster.depthBuffer);
		raster.reallocDepth(false, (byte) 4);
		assertNull(raster.depthBuffer);
		// Enabling again after the drop allocates a new buffer of the same size.
		raster.setDepthBuffer(true);
		assertEquals(5001, raster.depthBuffer.length);
	}

	@Test
	public void drawingIsClippedToTheRaster() {
		Canvas raster = new Canvas(4, 3);
		raster.color = 0xff0000;
		// The rectangle starts two columns left of the raster and is ten rows tall, so it is
		// clipped to columns 0 and 1 and rows 1 and 2: (0,1) and (1,2) are filled, while (2,1) and
		// (0,0) are not.
		raster.fillRect(-2, 1, 4, 10, (byte) 0);
		assertEquals(0xff0000, raster.pixels[4]);
		assertEquals(0xff0000, raster.pixels[1 + 2 * 4]);
		assertEquals(0, raster.pixels[2 + 4]);
		assertEquals(0, raster.pixels[0]);
		raster.color = 0x00ff00;
		// The line from (0,0) toward (6,3) runs past the right edge; the part inside still covers
		// (0,0) and (2,1).
		raster.drawLine(0, 0, 6, 3);
		assertEquals(0x00ff00, raster.pixels[0]);
		assertEquals(0x00ff00, raster.pixels[2 + 4]);
		// The 16-bit colour 0xf800 is widened to 0xff0000 in the int pixel array.
		raster.setPixel(3, 2, (short) 0xf800);
		assertEquals(0xff0000, raster.pixels[3 + 2 * 4]);
	}

	@Test
	public void drawAndFlushToPutTheWholeRasterOnTheTarget() {
		Canvas raster = new Canvas(3, 2);
		java.awt.image.BufferedImage shown = new java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB);
		java.awt.Component saved = RasterOps.target;
		// The override makes every draw land in the BufferedImage, so the test can read back what
		// the raster put on screen.
		RasterOps.target = new java.awt.Canvas() {
			@Override
			public java.awt.Graphics getGraphics() {
				return shown.getGraphics();
			}
		};
		try {
			raster.pixels[5] = 0x123456;
			raster.draw();
			// Masked to 24 bits because getRGB also returns the alpha byte.
			assertEquals(0x123456, shown.getRGB(2, 1) & 0xffffff);
			raster.pixels[5] = 0x654321;
			raster.flushTo(0);
			assertEquals(0x654321, shown.getRGB(2, 1) & 0xffffff);
		} finally {
			RasterOps.target = saved;
		}
	}

	@Test
	public void aFailedFlushIsWrappedWithItsTag() {
		Canvas raster = new Canvas(2, 2);
		// A one-element pixel array for a 2 by 2 raster makes the flush read past its end.
		raster.pixels = new int[1];
		java.awt.Component saved = RasterOps.target;
		RasterOps.target = new java.awt.Canvas() {
			@Override
			public java.awt.Graphics getGraphics() {
				return new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).getGraphics();
			}
		};
		try {
			RasterBuffer.flushBuffer(raster, 0);
		} catch (RuntimeException e) {
			// flushBuffer rethrows the failure as a RuntimeException whose message is a fixed tag
			// and whose cause is the original exception.
			assertEquals("xr.aa()", e.getMessage());
			assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
			return;
		} finally {
			RasterOps.target = saved;
		}
		// Reached only if flushBuffer returned normally.
		throw new AssertionError("no failure");
	}
}
