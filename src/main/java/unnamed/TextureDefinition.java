/*
 * Implements the Texture interface for one texture record whose header the constructor reads from
 * a ByteReader. The loadPixels variants look up spriteId in an Archive, brighten the bitmap
 * palette and expand its indices into a size by size int array, resampling between 64 and 128 when
 * widths differ. The animate variants rotate pixels by whole rows or columns into the static
 * scratch array and then swap the two, so scratch is shared by all instances and a texture's old
 * pixel array becomes the next call's output buffer.
 */
package unnamed;

import net.runelite.api.Texture;

public class TextureDefinition extends LinkedElement implements Texture {

	@Override
	public float getU() {
		return u;
	}

	@Override
	public void setU(float u) {
		this.u = u;
	}

	@Override
	public float getV() {
		return v;
	}

	@Override
	public void setV(float v) {
		this.v = v;
	}

	@Override
	public int getAnimationDirection() {
		return animationDirection;
	}

	@Override
	public int getAnimationSpeed() {
		return animationSpeed;
	}

	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public int[] getPixels() {
		return pixels;
	}

	public float u;
	public float v;

	boolean loaded;

	int animationDirection;

	/**
	 * Grown when null or shorter than the pixels being animated, never shrunk. After an animate
	 * call it holds the array the texture gave up, and the next animate call on any texture
	 * overwrites it, so an old pixels reference goes stale.
	 */
	static int[] scratch;

	int animationSpeed;

	int spriteId;

	int secondarySpriteId;

	int[] pixels;

	boolean opaque;

	// Shifts the pixels by the animation speed times the given tick count.
	void animateScroll(int ticks) {
		// Null pixels or a direction outside 1 to 4 leaves everything unchanged.
		if (this.pixels != null) {
			if (this.animationDirection >= 1 && this.animationDirection <= 4) {
				if (scratch == null || scratch.length < this.pixels.length) {
					scratch = new int[this.pixels.length];
				}

				int rowWidth;
				// A length of 4096 means 64-wide rows; any other length is taken as 128-wide.
				if (this.pixels.length == 64 * 64) {
					rowWidth = 64;
				} else {
					rowWidth = 128;
				}

				int length = this.pixels.length;
				int offset;
				if (this.animationDirection == 1 || this.animationDirection == 2) {
					// Directions 1 and 2 move whole rows: rowWidth 64, ticks 2 and speed 3 give
					// 384, six rows, so direction 2 shows old row r+6 at row r and direction 1 old
					// row r-6.
					offset = rowWidth * ticks * this.animationSpeed;
					// Masking wraps only because 4096 and 16384 are powers of two; negative
					// offsets wrap too, so with -384 index 0 reads 3712.
					int mask = length - 1;
					if (this.animationDirection == 1) {
						offset = -offset;
					}

					for (int index = 0; index < length; index++) {
						scratch[index] = this.pixels[index + offset & mask];
					}
				}

				if (this.animationDirection == 3 || this.animationDirection == 4) {
					// Directions 3 and 4 shift columns inside each row: direction 4, ticks 1,
					// speed 5 on a 64-wide texture puts old column (65 & 63) = 1 at column 60.
					offset = ticks * this.animationSpeed;
					int rowMask = rowWidth - 1;
					if (this.animationDirection == 3) {
						offset = -offset;
					}

					for (int row = 0; row < length; row += rowWidth) {
						for (int column = 0; column < rowWidth; column++) {
							scratch[row + column] = this.pixels[row + (column + offset & rowMask)];
						}
					}
				}

				// Swapping avoids a copy: pixels takes the filled buffer and scratch keeps the old
				// array for reuse.
				int[] previous = this.pixels;
				this.pixels = scratch;
				scratch = previous;
				return;
			}
			return;
		}
	}

	/**
	 * Returns false and leaves pixels alone when the archive has no group for spriteId. Otherwise
	 * pixels is replaced before decoding, so the size-mismatch exception below leaves an all-zero
	 * array in place.
	 */
	boolean loadPixels(double brightness, int size, Archive archive) {
		if (archive.getGroup(this.spriteId, -2036583181) == null) {
			return false;
		} else {
			int area = size * size;
			this.pixels = new int[area];
			IndexedBitmap bitmap = SpriteLoader.loadIndexed(archive, this.spriteId, -298785311);
			IndexedBitmap.normalize(bitmap);
			int[] palette = bitmap.palette;

			int index;
			for (index = 0; index < palette.length; index++) {
				// Brightness is applied in place to the bitmap's own palette before any lookup.
				palette[index] = ColorUtil.adjustBrightness(palette[index], brightness);
			}

			byte[] indices = bitmap.indices;
			int pixel;
			if (bitmap.width == size) {
				for (pixel = 0; pixel < area; pixel++) {
					// The & 255 reads each index byte as unsigned, so byte -1 selects entry 255.
					this.pixels[pixel] = palette[indices[pixel] & 255];
				}
			} else if (bitmap.width == 64 && size == 128) {
				pixel = 0;

				for (int y = 0; y < size; y++) {
					for (int x = 0; x < size; x++) {
						// Upscale 64 to 128 repeats each source pixel over a 2x2 block; x 5, y 3
						// reads source index 2 + (1 << 6) = 66.
						this.pixels[pixel++] = palette[indices[(x >> 1) + (y >> 1 << 6)] & 255];
					}
				}
			} else {
				// Only equal widths, 64 to 128 and 128 to 64 are handled; any other pair throws.
				if (bitmap.width != 128 || size != 64) {
					throw new RuntimeException();
				}

				pixel = 0;

				for (int y = 0; y < size; y++) {
					for (int x = 0; x < size; x++) {
						// Downscale 128 to 64 keeps every other pixel of every other row; x 5, y 3
						// reads source index 10 + (6 << 7) = 778.
						this.pixels[pixel++] = palette[indices[(x << 1) + (y << 1 << 7)] & 255];
					}
				}
			}

			return true;
		}
	}

	/**
	 * Same steps as animateScroll, including the shared scratch swap.
	 */
	void animateScrollSecondary(int ticks) {
		if (this.pixels != null) {
			if (this.animationDirection >= 1 && this.animationDirection <= 4) {
				if (scratch == null || scratch.length < this.pixels.length) {
					scratch = new int[this.pixels.length];
				}

				int rowWidth;
				if (this.pixels.length == 64 * 64) {
					rowWidth = 64;
				} else {
					rowWidth = 128;
				}

				int length = this.pixels.length;
				int offset;
				if (this.animationDirection == 1 || this.animationDirection == 2) {
					offset = rowWidth * ticks * this.animationSpeed;
					int mask = length - 1;
					if (this.animationDirection == 1) {
						offset = -offset;
					}

					for (int index = 0; index < length; index++) {
						scratch[index] = this.pixels[index + offset & mask];
					}
				}

				if (this.animationDirection == 3 || this.animationDirection == 4) {
					offset = ticks * this.animationSpeed;
					int rowMask = rowWidth - 1;
					if (this.animationDirection == 3) {
						offset = -offset;
					}

					for (int row = 0; row < length; row += rowWidth) {
						for (int column = 0; column < rowWidth; column++) {
							scratch[row + column] = this.pixels[row + (column + offset & rowMask)];
						}
					}
				}

				int[] previous = this.pixels;
				this.pixels = scratch;
				scratch = previous;
				return;
			}
			return;
		}
	}

	void releasePixels() {
		this.pixels = null;
	}

	/**
	 * Same steps as loadPixels.
	 */
	boolean loadPixelsCopy(double brightness, int size, Archive archive) {
		if (archive.getGroup(this.spriteId, -777028930) == null) {
			return false;
		} else {
			int area = size * size;
			this.pixels = new int[area];
			IndexedBitmap bitmap = SpriteLoader.loadIndexed(archive, this.spriteId, 1371180192);
			IndexedBitmap.normalize(bitmap);
			int[] palette = bitmap.palette;

			int index;
			for (index = 0; index < palette.length; index++) {
				palette[index] = ColorUtil.adjustBrightness(palette[index], brightness);
			}

			byte[] indices = bitmap.indices;
			int pixel;
			if (bitmap.width == size) {
				for (pixel = 0; pixel < area; pixel++) {
					this.pixels[pixel] = palette[indices[pixel] & 255];
				}
			} else if (bitmap.width == 64 && size == 128) {
				pixel = 0;

				for (int y = 0; y < size; y++) {
					for (int x = 0; x < size; x++) {
						this.pixels[pixel++] = palette[indices[(x >> 1) + (y >> 1 << 6)] & 255];
					}
				}
			} else {
				if (bitmap.width != 128 || size != 64) {
					throw new RuntimeException();
				}

				pixel = 0;

				for (int y = 0; y < size; y++) {
					for (int x = 0; x < size; x++) {
						this.pixels[pixel++] = palette[indices[(x << 1) + (y << 1 << 7)] & 255];
					}
				}
			}

			return true;
		}
	}

	void discardPixels() {
		this.pixels = null;
	}

	void clearPixels() {
		this.pixels = null;
	}

	/**
	 * Same steps as animateScroll, including the shared scratch swap.
	 */
	void animateScrollBySprite(int ticks) {
		if (this.pixels != null) {
			if (this.animationDirection >= 1 && this.animationDirection <= 4) {
				if (scratch == null || scratch.length < this.pixels.length) {
					scratch = new int[this.pixels.length];
				}

				int rowWidth;
				if (this.pixels.length == 64 * 64) {
					rowWidth = 64;
				} else {
					rowWidth = 128;
				}

				int length = this.pixels.length;
				int offset;
				if (this.animationDirection == 1 || this.animationDirection == 2) {
					offset = rowWidth * ticks * this.animationSpeed;
					int mask = length - 1;
					if (this.animationDirection == 1) {
						offset = -offset;
					}

					for (int index = 0; index < length; index++) {
						scratch[index] = this.pixels[index + offset & mask];
					}
				}

				if (this.animationDirection == 3 || this.animationDirection == 4) {
					offset = ticks * this.animationSpeed;
					int rowMask = rowWidth - 1;
					if (this.animationDirection == 3) {
						offset = -offset;
					}

					for (int row = 0; row < length; row += rowWidth) {
						for (int column = 0; column < rowWidth; column++) {
							scratch[row + column] = this.pixels[row + (column + offset & rowMask)];
						}
					}
				}

				int[] previous = this.pixels;
				this.pixels = scratch;
				scratch = previous;
				return;
			}
			return;
		}
	}

	/**
	 * Read order: primary and secondary sprite ids as unsigned shorts, an opaque byte that counts
	 * only when exactly 1, then direction and speed as unsigned bytes.
	 */
	TextureDefinition(ByteReader buffer) {
		this.loaded = false;
		this.spriteId = buffer.readUnsignedShort(-986513430);
		this.secondarySpriteId = buffer.readUnsignedShort(-986513430);
		this.opaque = buffer.readUnsignedByte(1337320726) == 1;
		this.animationDirection = buffer.readUnsignedByte(1135186670);
		this.animationSpeed = buffer.readUnsignedByte(1784589097);
		this.pixels = null;
	}

	// Dereferences the element only when it is null.
	public static void ensurePresent(Renderable element) {
		if (element == null) {
			element.validate();
		}
	}

	public static void attachPart(Scene scene, ChildComponent component) {
		if (scene == null) {
			scene.validate();
		}

		if (null != component) {
			// A non-null component goes into the scene.planes entry at its own plane index.
			scene.planes[component.plane].add(component, 495108071);
		}
	}

	/**
	 * These values match the animationDirection cases: 1 and 2 scroll rows, 3 and 4 columns, with
	 * 1 and 3 negating the offset.
	 */
	static final int DIR_REVERSE = 3;
	static final int DIR_LOOP_BACK = 2;
	static final int DIR_PING_PONG = 4;
	static final int DIR_FORWARD = 1;

	/**
	 * Static form of loadPixels that fills the given texture rather than this.
	 */
	public static boolean loadPixelsFor(TextureDefinition texture, double brightness, int size, Archive archive) {
		if (archive.getGroup(texture.spriteId, -1676581939) == null) {
			return false;
		} else {
			int area = size * size;
			texture.pixels = new int[area];
			IndexedBitmap bitmap = SpriteLoader.loadIndexed(archive, texture.spriteId, 391001413);
			IndexedBitmap.normalize(bitmap);
			int[] palette = bitmap.palette;

			int index;
			for (index = 0; index < palette.length; index++) {
				palette[index] = ColorUtil.adjustBrightness(palette[index], brightness);
			}

			byte[] indices = bitmap.indices;
			int pixel;
			if (bitmap.width == size) {
				for (pixel = 0; pixel < area; pixel++) {
					texture.pixels[pixel] = palette[indices[pixel] & 255];
				}
			} else if (bitmap.width == 64 && size == 128) {
				pixel = 0;

				for (int y = 0; y < size; y++) {
					for (int x = 0; x < size; x++) {
						texture.pixels[pixel++] = palette[indices[(x >> 1) + (y >> 1 << 6)] & 255];
					}
				}
			} else {
				if (bitmap.width != 128 || size != 64) {
					throw new RuntimeException();
				}

				pixel = 0;

				for (int y = 0; y < size; y++) {
					for (int x = 0; x < size; x++) {
						texture.pixels[pixel++] = palette[indices[(x << 1) + (y << 1 << 7)] & 255];
					}
				}
			}

			return true;
		}
	}
}
