/*
 * Holds four grid ints whose getters each return the stored field multiplied by a fixed int
 * constant, wrapping on overflow, so a raw field differs from its getter value. The copy
 * constructor copies raw fields, so the copy's getters give the same results. dispatchQuery hands
 * its arguments to engine.run along with the engine's first layer.
 */
package unnamed;

public class GridPosition {
	public static final int LAYER_COUNT = 11;
	int startX;
	int startY;
	int rowIndex;
	int columnIndex;
	static final int SPACING = 5;
	static final int BASE_OFFSET = 54;
	
	static State sharedConfig;
	
	public int getRowIndex() {
		return -1948031277 * this.rowIndex;
	}
	
	public int getColumnIndex() {
		return (-1666275227 * this.columnIndex);
	}
	
	public static int dispatchQuery(QueryEngine engine, int x, int y, int size, QueryStrategy strategy, Renderer renderer,
	                                boolean inclusive, int[] bufferX, int[] bufferY) {
		return engine.run(x, y, size, strategy, renderer, inclusive, bufferX, bufferY, engine.layers[0], 1560381806);
	}
	
	public int getStartX() {
		return 862397393 * this.startX;
	}
	
	public int getStartY() {
		return -504585535 * this.startY;
	}
	
	GridPosition() {
		
	}
	
	GridPosition(GridPosition other) {
		this.startX = (other.startX * 1);
		this.startY = (other.startY * 1);
		this.rowIndex = (other.rowIndex * 1);
		this.columnIndex = (other.columnIndex * 1);
	}
	
}
