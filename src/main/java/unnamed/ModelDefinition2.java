/*
 * Builds indexed definitions by id: lookups check a shared cache and, on a miss, fetch bytes from
 * the static archive, decode them into a new ModelDefinition2 and cache it. Decoding reads opcode
 * bytes until a zero; opcode 1 fills a table of int arrays by slot, plus a parallel object table
 * for slots whose key has bit 7 set. The decode and lookup methods repeat one format, differing
 * only in flag checks and error wrapping. archive must be set before the first cache miss.
 */
package unnamed;

public class ModelDefinition2 extends Definition {

	static LruCache cache = new LruCache(64);

	public static Archive archive;

	public int[][] indices;

	public Object[][] objects;

	/**
	 * Loops over opcodes until a zero byte, passing decodeEntry a flag that clears its checks; a
	 * RuntimeException is wrapped again with a tag.
	 */
	public static void decode(ModelDefinition2 definition, ByteReader reader, int flag) {
		if(definition == null) {
			definition.decodeLoop(reader, flag);
		} else {
			try {
				while(true) {
					int op = reader.readUnsignedByte(977501421);
					if(0 == op) {
						return;
					}

					definition.decodeEntry(reader, op, -1792765982);
				}
			} catch (RuntimeException e) {
				throw ErrorWrapper.wrap(e, "wv.ah(" + ')');
			}
		}
	}

	ModelDefinition2() {
	}

	/**
	 * Only opcode 1 reads further bytes; any other opcode consumes nothing more, so the next byte
	 * is read as the next opcode. Every caller here passes a flag below -576951554; a flag at or
	 * above it throws IllegalStateException (wrapped by the catch) before anything is read.
	 */
	void decodeEntry(ByteReader reader, int op, int flag) {
		try {
			if(1 == op) {
				if(flag >= -576951554) throw new IllegalStateException();

				// The count sizes the table only while indices is null; a later opcode 1 keeps the
				// existing table and ignores its count.
				int indicesCount = reader.readUnsignedByte(1341275675);
				if(null == this.indices) {
					if(flag >= -576951554) {
						throw new IllegalStateException();
					}

					this.indices = new int[indicesCount][];
				}

				// Each key holds the slot in its low 7 bits and an "has objects" flag in bit 7; 255 ends the list
				for(int key = reader.readUnsignedByte(1830868714); key != 255; key = reader.readUnsignedByte(1076305912)) {
					// Key 133 gives slot 5 with objects and key 5 gives slot 5 without; a slot not
					// below the table size throws ArrayIndexOutOfBoundsException, which the catch
					// wraps.
					int index = key & 127;
					boolean hasObjects = 0 != (key & 128);
					int objectsFlag;
					if(hasObjects) {
						if(flag >= -576951554) {
							return;
						}

						objectsFlag = 1;
					} else {
						objectsFlag = 0;
					}

					hasObjects = objectsFlag != 0;
					// A single unsigned byte gives each slot's length, so 0 to 255 values; a
					// repeated slot replaces its earlier array.
					int[] indices = new int[reader.readUnsignedByte(795188183)];

					for(int i = 0; i < indices.length; ++i) {
						if(flag >= -576951554) throw new IllegalStateException();
						indices[i] = ByteReader.readIndex(reader, 1913534364);
					}

					this.indices[index] = indices;
					if(hasObjects) {
						if(flag >= -576951554) {
							throw new IllegalStateException();
						}

						if(null == this.objects) {
							if(flag >= -576951554) {
								throw new IllegalStateException();
							}

							// Allocated on the first flagged key with the index table's size, so
							// both tables share slot numbers; unflagged slots stay null.
							this.objects = new Object[this.indices.length][];
						}

						// A slot's object data follows its indices in the stream and is decoded
						// with them.
						this.objects[index] = DecodeUtil.decodeObjects(reader, indices, (byte) 43);
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wv.af(" + ')');
		}
	}

	/**
	 * Applies one opcode in the same layout as decodeEntry, without flag checks or wrapping;
	 * decodeArrays and decodeFrames do the same on this instance.
	 */
	public static void decodeSingle(ModelDefinition2 definition, ByteReader reader, int op) {
		if(definition == null) {
			definition.decodeFrames(reader, op);
		} else {
			if(1 == op) {
				int indicesCount = reader.readUnsignedByte(1915123089);
				if(null == definition.indices) {
					definition.indices = new int[indicesCount][];
				}

				for(int key = reader.readUnsignedByte(517534232); key != 255; key = reader.readUnsignedByte(1327502043)) {
					int index = key & 127;
					boolean hasObjects = 0 != (key & 128);
					int[] indices = new int[reader.readUnsignedByte(1271500864)];

					for(int i = 0; i < indices.length; ++i) {
						indices[i] = ByteReader.readIndex(reader, 2080611309);
					}

					definition.indices[index] = indices;
					if(hasObjects) {
						if(null == definition.objects) {
							definition.objects = new Object[definition.indices.length][];
						}

						definition.objects[index] = DecodeUtil.decodeObjects(reader, indices, (byte) 10);
					}
				}
			}

		}
	}

	void decodeArrays(ByteReader reader, int op) {
		if(1 == op) {
			int indicesCount = reader.readUnsignedByte(635891599);
			if(null == this.indices) {
				this.indices = new int[indicesCount][];
			}

			for(int key = reader.readUnsignedByte(821263024); key != 255; key = reader.readUnsignedByte(1603661018)) {
				int index = key & 127;
				boolean hasObjects = 0 != (key & 128);
				int[] indices = new int[reader.readUnsignedByte(2143258795)];

				for(int i = 0; i < indices.length; ++i) {
					indices[i] = ByteReader.readIndex(reader, 1854605799);
				}

				this.indices[index] = indices;
				if(hasObjects) {
					if(null == this.objects) {
						this.objects = new Object[this.indices.length][];
					}

					this.objects[index] = DecodeUtil.decodeObjects(reader, indices, (byte) 116);
				}
			}
		}

	}

	public int[][] getIndices() {
		return this.indices;
	}

	/**
	 * On a miss with no archive data the definition stays empty (null tables) and is still cached,
	 * so the archive is not asked again for that id. loadDefinition, fetchDefinition and
	 * openDefinition behave the same.
	 */
	public static ModelDefinition2 getDefinition(int id) {
		ModelDefinition2 entry = (ModelDefinition2)cache.get(id);
		if(entry != null) {
			return entry;
		} else {
			byte[] data = archive.getData(39, id, 1411048303);
			entry = new ModelDefinition2();
			if(data != null) {
				decode(entry, new ByteReader(data), 462592442);
			}

			// reset's body is empty, so the entry is cached exactly as decoded.
			entry.reset((byte) 38);
			cache.put(entry, id);
			return entry;
		}
	}

	public static ModelDefinition2 loadDefinition(int id) {
		ModelDefinition2 entry = (ModelDefinition2) cache.get(id);
		if(entry != null) {
			return entry;
		} else {
			byte[] data = archive.getData(39, id, 1729005918);
			entry = new ModelDefinition2();
			if(data != null) {
				decode(entry, new ByteReader(data), 8316737);
			}

			entry.reset((byte) 65);
			cache.put(entry, id);
			return entry;
		}
	}

	/**
	 * Null unless some key had bit 7 set; slots match those of getIndices.
	 */
	public Object[][] getObjects() {
		return this.objects;
	}

	/**
	 * Writes value, value + increment and so on into the raster's pixels from offset, clamped to
	 * the raster size: offset 2, length 3, value 10, increment 5 sets pixels 2 to 4 to 10, 15 and
	 * 20. A negative offset starts at 0, and the int running value wraps on overflow.
	 */
	public static void fillArray(Raster raster, int value, int increment, int offset, int length, byte flag) {
		try {
			Checker.verify(raster, Config.current, (byte) 64);
			if(offset < 0) {
				if(flag == 1) {
					throw new IllegalStateException();
				}

				offset = 0;
			}

			// A negative length, or a sum that overflows, fills to the end: offset 10 with length
			// Integer.MAX_VALUE wraps negative, so end becomes the raster size.
			int end = offset + length;
			if(length < 0 || end < 0) {
				end = Raster.getSize(raster, -226974897);
			} else {
				// flag must not be 1; with 1 the method returns or throws without writing any
				// pixel.
				if(flag == 1) {
					return;
				}

				if(end > Raster.getSize(raster, -226974897)) {
					if(flag == 1) {
						throw new IllegalStateException();
					}

					end = Raster.getSize(raster, -226974897);
				}
			}

			int[] pixels = Raster.getPixels(raster, -321694453);
			int fillValue = value;

			for(int i = offset; i < end; ++i) {
				if(flag == 1) {
					return;
				}

				pixels[i] = fillValue;
				fillValue += increment;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wv.al(" + ')');
		}
	}

	public static ModelDefinition2 fetchDefinition(int id) {
		ModelDefinition2 entry = (ModelDefinition2) cache.get(id);
		if(entry != null) {
			return entry;
		} else {
			byte[] data = archive.getData(39, id, 180520321);
			entry = new ModelDefinition2();
			if(data != null) {
				decode(entry, new ByteReader(data), 1712723726);
			}

			entry.reset((byte) 76);
			cache.put(entry, id);
			return entry;
		}
	}

	/**
	 * resetCache, flushCache and clearCache all empty the cache, so the next lookup of any id
	 * decodes from the archive again.
	 */
	public static void resetCache() {
		cache.clear();
	}

	void reset(byte flag) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wv.ao(" + ')');
		}
	}

	public static void flushCache() {
		cache.clear();
	}

	/**
	 * decodeAll, decodeRest and decodeTail run decode's loop on this instance without its outer
	 * wrapping.
	 */
	void decodeAll(ByteReader reader) {
		while(true) {
			int op = reader.readUnsignedByte(602855191);
			if(0 == op) {
				return;
			}

			this.decodeEntry(reader, op, -2065716775);
		}
	}

	void decodeRest(ByteReader reader) {
		while(true) {
			int op = reader.readUnsignedByte(1318327202);
			if(0 == op) {
				return;
			}

			this.decodeEntry(reader, op, -1239615396);
		}
	}

	void decodeTail(ByteReader reader) {
		while(true) {
			int op = reader.readUnsignedByte(1812396387);
			if(0 == op) {
				return;
			}

			this.decodeEntry(reader, op, -1791144566);
		}
	}

	public static ModelDefinition2 openDefinition(int id) {
		ModelDefinition2 entry = (ModelDefinition2) cache.get(id);
		if(entry != null) {
			return entry;
		} else {
			byte[] data = archive.getData(39, id, 1237664810);
			entry = new ModelDefinition2();
			if(data != null) {
				decode(entry, new ByteReader(data), 77616950);
			}

			entry.reset((byte) 95);
			cache.put(entry, id);
			return entry;
		}
	}

	void decodeFrames(ByteReader reader, int op) {
		if(1 == op) {
			int indicesCount = reader.readUnsignedByte(872149548);
			if(null == this.indices) {
				this.indices = new int[indicesCount][];
			}

			for(int key = reader.readUnsignedByte(1262470966); key != 255; key = reader.readUnsignedByte(1432376354)) {
				int index = key & 127;
				boolean hasObjects = 0 != (key & 128);
				int[] indices = new int[reader.readUnsignedByte(571036829)];

				for(int i = 0; i < indices.length; ++i) {
					indices[i] = ByteReader.readIndex(reader, 1506038944);
				}

				this.indices[index] = indices;
				if(hasObjects) {
					if(null == this.objects) {
						this.objects = new Object[this.indices.length][];
					}

					this.objects[index] = DecodeUtil.decodeObjects(reader, indices, (byte) 56);
				}
			}
		}

	}

	public static void clearCache() {
		cache.clear();
	}

	/**
	 * Same loop as decode, but opcodes come from readOpcode; it still stops on 0.
	 */
	void decodeLoop(ByteReader reader, int flag) {
		try {
			while(true) {
				int op = reader.readOpcode(977501421);
				if(0 == op) {
					return;
				}

				this.decodeEntry(reader, op, -1792765982);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "wv.ah(" + ')');
		}
	}
}
