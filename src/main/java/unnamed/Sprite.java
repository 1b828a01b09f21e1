package unnamed;

/**
 * A sprite's area: its size and where it sits in the image it is cut from.
 */
class Sprite {
	final int width;
	final int height;
	final int srcX;
	final int srcY;

	Sprite(int width, int height, int srcX, int srcY) {
		this.width = width;
		this.height = height;
		this.srcX = srcX;
		this.srcY = srcY;
	}

	int getWidth() {
		return width;
	}

	int getHeight() {
		return height;
	}

	int getSrcX() {
		return srcX;
	}

	int getSrcY() {
		return srcY;
	}
}
