/*
 * Starts the whole client and checks on the live window that frames are drawn, that the screen
 * matches the frame buffer, and that a resize refits the buffer and the viewport. It needs a
 * display and screen capture.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import javax.swing.SwingUtilities;
import org.junit.Test;

public class ClientTest {
	/**
	 * Polls every 20 ms, up to 250 times (about 5 s), then asserts the condition once more.
	 */
	static void waitFor(java.util.function.BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static int cycles() {
		// The counter is stored multiplied; this reads the number of cycles run.
		return client.cycle * -1702602613;
	}

	@Test
	public void windowDrawsFramesAndFollowsResize() throws Exception {
		client.main(new String[0]);
		waitFor(() -> ClientHolder.instance != null && Canvas.main != null && cycles() > 2);
		java.awt.Canvas canvas = ClientHolder.instance.canvas;
		assertEquals(765, Canvas.main.getWidth());
		assertEquals(503, Canvas.main.getHeight());

		// What the BufferProvider holds is what the canvas shows.
		int start = cycles();
		// Waits a few more cycles so that the captured frame has been drawn.
		waitFor(() -> cycles() > start + 2);
		Point at = canvas.getLocationOnScreen();
		BufferedImage shot = new Robot().createScreenCapture(new Rectangle(at.x, at.y, 765, 503));
		int[] pixels = Canvas.main.getPixels();
		for (int[] p : new int[][]{{0, 0}, {764, 502}, {300, 200}, {764, 100}}) {
			// Alpha is masked off because the capture returns ARGB.
			assertEquals(pixels[p[0] + p[1] * 765], shot.getRGB(p[0], p[1]) & 0xffffff);
		}
		assertEquals(client.BORDER, pixels[764 + 100 * 765]);
		assertEquals(client.BACKGROUND, pixels[300 + 200 * 765]);

		Window window = SwingUtilities.getWindowAncestor(canvas);
		// The window is resized on the event thread, where the cycles also run.
		EventQueue.invokeAndWait(() -> window.setSize(400, 300));
		waitFor(() -> Canvas.main.getWidth() == canvas.getWidth() && Canvas.main.getHeight() == canvas.getHeight());
		assertEquals(canvas.getWidth(), client.viewportWidth * -1455555169);
		assertEquals(canvas.getHeight(), client.viewportHeight * 1005783733);
		// The test expects a zoom of 256 after refitting.
		assertEquals(256, client.viewportZoom * 266199759);
		int right = Canvas.main.getWidth() - 1;
		// Polls until the right column at row 10 is redrawn in the border color at the new size.
		waitFor(() -> Canvas.main.getPixels()[right + 10 * Canvas.main.getWidth()] == client.BORDER);
	}
}
