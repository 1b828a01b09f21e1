package unnamed;

import java.awt.Dimension;

/**
 * Holds the canvas the game draws on, and its size as a CanvasResizeListener last saw it.
 */
abstract class CanvasContainer extends TaskRunner {
	java.awt.Canvas canvas;
	volatile Dimension size = new Dimension();
}
