/*
 * Decodes map element definitions (icon sprite ids, name, label, five action strings, polygon
 * points, display flags, layout and alignment) from an opcode byte stream and serves their icon
 * sprites. init reads every file of group 35 in a config archive into the shared
 * LongCodec.definitions table. Each file passes through decode, which hands each opcode to
 * decodeOpcode until a zero byte, and then through computeBounds to fit a bounding box around the
 * polygon. The lookup methods return a table entry or a fresh default definition. The icon methods
 * pick a sprite id from the selected flag and load it through the shared spriteCache, falling back
 * to the archive that init stored.
 */
package unnamed;

import net.runelite.api.worldmap.MapElementConfig;

public class MapElementDefinition extends Definition implements MapElementConfig {
	// Int fields are stored multiplied by a key and read back through its inverse.
	public int iconId = 1233851961;
	/**
	 * One LRU cache of sprites keyed by sprite id, shared by every definition. CACHE_SIZE is a
	 * compile-time constant, so it is already 256 here even though it is declared further down.
	 */
	static LruCache spriteCache = new LruCache(MapElementDefinition.CACHE_SIZE);
	/**
	 * Archive that sprites load from on a cache miss; init sets it.
	 */
	static Archive spriteArchive;
	public String name;
	int maxX;
	int selectedIconId = -2036929261;
	/**
	 * Held in encoded form; getId, getIdentifier and getElementId all return the same decoded
	 * value.
	 */
	public final int elementId;
	/**
	 * Sprite id that overlaySpriteFor loads when the element is not selected; opcode 4 sets it.
	 */
	public int overlayId;
	public int displayPriority = 0;
	public boolean visible = true;
	public boolean clickable = false;
	/**
	 * One slot per opcode 10 to 14, so opcode 12 fills actions[2]; slots that no opcode sets stay
	 * null.
	 */
	public String[] actions = new String[5];
	public String label;
	/**
	 * Interleaved x,y pairs from opcode 15: points[2k] is the x and points[2k+1] the y of point k.
	 */
	int[] points;
	public static final int DEFAULT_LAYER = 48;
	int minY;
	/**
	 * Encoded count of definitions; init multiplies it by 1333239599 to size and walk the table.
	 */
	public static int count;
	/**
	 * Its mode picks the vertical offset in getVerticalOffset; set by opcode 30.
	 */
	public BufferFactory alignment;
	public ScreenConstants layoutMode;
	/**
	 * One byte per polygon point, read after the coordinates and extra values of opcode 15.
	 */
	byte[] pointData;
	public int category;
	int minX = 1987663983;
	int maxY;
	/**
	 * The number of sprites spriteCache holds.
	 */
	public static final int CACHE_SIZE = 256;
	public static final String UPDATING_DOB_MESSAGE = "Updating date of birth...";
	/**
	 * Int32 values from opcode 15; their count comes from a byte just before them.
	 */
	int[] extraValues;

	/**
	 * Reads opcodes until the zero terminator. The guard it passes is below the decodeOpcode
	 * threshold, so those checks do not fire.
	 */
	void readOpcodes(ByteReader buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1434465145);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, -1746685261);
		}
	}

	/**
	 * Drives decodeOpcode over the whole stream and stops at opcode 0. Any RuntimeException is
	 * rethrown through ErrorWrapper with a fixed tag. init passes a guard below 340980301, so the
	 * terminator simply returns.
	 */
	void decode(ByteReader buffer, int guard) {
		try {
			while (true) {
				int opcode = buffer.readUnsignedByte(1285259409);
				if (opcode == 0) {
					if (guard >= 340980301) {
						throw new IllegalStateException();
					}

					return;
				}

				this.decodeOpcode(buffer, opcode, -2107511169);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.af(" + ')');
		}
	}

	/**
	 * Applies one opcode's payload to this definition. Opcodes that set no field still read their
	 * bytes so the next opcode starts at the right offset. Opcodes not listed (for example 9, 20
	 * or anything above 30) read nothing.
	 */
	void decodeOpcode(ByteReader buffer, int opcode, int guard) {
		try {
			if (1 == opcode) {
				// Stored through the field's encoding multiplier; the icon methods decode it
				// before use.
				this.iconId = buffer.readInt(-748821697) * -1233851961;
			} else if (opcode == 2) {
				this.selectedIconId = buffer.readInt(728623323) * 2036929261;
			} else if (3 == opcode) {
				if (guard >= -1482608876) {
					throw new IllegalStateException();
				}

				this.name = buffer.readString(1400431138);
			} else if (4 == opcode) {
				if (guard >= -1482608876) {
					throw new IllegalStateException();
				}

				this.overlayId = buffer.readUnsignedShort((byte) 56) * -969102191;
			} else if (opcode == 5) {
				if (guard >= -1482608876) {
					throw new IllegalStateException();
				}

				// Opcode 5 carries an unsigned short that is read and dropped.
				buffer.readUnsignedShort((byte) 39);
			} else if (6 == opcode) {
				if (guard >= -1482608876) {
					throw new IllegalStateException();
				}

				this.displayPriority = buffer.readUnsignedByte(1528789458) * 1910664653;
			} else if (7 == opcode) {
				if (guard >= -1482608876) {
					throw new IllegalStateException();
				}

				// Bit 0 clear hides the element and bit 1 set makes it clickable. For example,
				// flags 2 gives visible false and clickable true, and flags 1 leaves both at their
				// current values.
				int flags = buffer.readUnsignedByte(1787017179);
				if ((flags & 1) == 0) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					this.visible = false;
				}

				if ((flags & 2) == 2) {
					this.clickable = true;
				}
			} else if (8 == opcode) {
				if (guard >= -1482608876) {
					throw new IllegalStateException();
				}

				buffer.readUnsignedByte(623942942);
			} else {
				// Opcodes 10 through 14 map straight to actions[0..4], which fits the five-slot
				// array.
				if (opcode >= 10) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					if (opcode <= 14) {
						if (guard >= -1482608876) {
							throw new IllegalStateException();
						}

						this.actions[opcode - 10] = buffer.readString(1400431138);
						return;
					}
				}

				if (15 == opcode) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					// Opcode 15 layout: a point-count byte, count*2 smart coordinates, one int32
					// that is skipped, an extra-value count byte with that many int32s, and then
					// count bytes of point data. A count of 3 gives 6 coordinates and 3 point-data
					// bytes.
					int pointCount = buffer.readUnsignedByte(958545279);
					this.points = new int[pointCount * 2];

					for (int i = 0; i < pointCount * 2; ++i) {
						if (guard >= -1482608876) {
							throw new IllegalStateException();
						}

						this.points[i] = ByteReader.readSmart(buffer, (byte) -93);
					}

					// This int32 is consumed only to keep the buffer aligned.
					buffer.readInt32(-863218690);
					this.extraValues = new int[buffer.readUnsignedByte(796548934)];

					for (int i = 0; i < this.extraValues.length; ++i) {
						this.extraValues[i] = buffer.readInt32(1225381393);
					}

					this.pointData = new byte[pointCount];

					for (int i = 0; i < pointCount; ++i) {
						if (guard >= -1482608876) {
							return;
						}

						this.pointData[i] = buffer.readByte(-1015530770);
					}
				} else if (opcode == 16) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}
				} else if (opcode == 17) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					this.label = buffer.readString(1400431138);
				} else if (opcode == 18) {
					if (guard >= -1482608876) {
						return;
					}

					buffer.readInt(-1425370015);
				} else if (19 == opcode) {
					// Category arrives as a variable-length int and is kept in encoded form;
					// getCategory decodes it.
					this.category = buffer.readVarInt(-986513430) * 133632689;
				} else if (21 == opcode) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					buffer.readInt32(-628840935);
				} else if (22 == opcode) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					buffer.readInt32(-1305765514);
				} else if (opcode == 23) {
					// Opcode 23 carries three bytes that are all dropped.
					buffer.readUnsignedByte(761215997);
					buffer.readUnsignedByte(1522612761);
					buffer.readUnsignedByte(1257598090);
				} else if (opcode == 24) {
					if (guard >= -1482608876) {
						return;
					}

					// Opcode 24 carries two smart values that are consumed and dropped.
					ByteReader.readSmart(buffer, (byte) -21);
					ByteReader.readSmart(buffer, (byte) -123);
				} else if (25 == opcode) {
					buffer.readInt(-1914985106);
				} else if (28 == opcode) {
					buffer.readUnsignedByte(1572716791);
				} else if (29 == opcode) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					// The byte read picks one of START, MIDDLE or END through ArrayUtils.select.
					this.layoutMode = (ScreenConstants) ArrayUtils.select(new ScreenConstants[]{ScreenConstants.START, ScreenConstants.MIDDLE, ScreenConstants.END}, buffer.readUnsignedByte(1911985780), -1714372497);
				} else if (30 == opcode) {
					if (guard >= -1482608876) {
						throw new IllegalStateException();
					}

					// The candidate order here is MIDDLE, START, END, which differs from the
					// layoutMode list, so the same byte can land on a different constant.
					this.alignment = (BufferFactory) ArrayUtils.select(new BufferFactory[]{BufferFactory.MIDDLE, BufferFactory.START, BufferFactory.END}, buffer.readUnsignedByte(1532199062), 293619778);
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.ao(" + ')');
		}
	}

	// Grows the bounding box so that it covers every polygon point.
	void computeBounds(short guard) {
		try {
			// Compares each decoded coordinate against the decoded bound and stores a new bound
			// through the write multiplier. A definition without opcode 15 keeps the bounds set by
			// the constructor.
			if (null != this.points) {
				if (guard == 321) {
					throw new IllegalStateException();
				}

				// Steps by 2 so that i is always an x index and i + 1 its y.
				for (int i = 0; i < this.points.length; i += 2) {
					if (this.points[i] < -413861519 * this.minX) {
						if (guard == 321) {
							return;
						}

						this.minX = 159819665 * this.points[i];
					} else if (this.points[i] > -833497063 * this.maxX) {
						this.maxX = -635173847 * this.points[i];
					}

					if (this.points[i + 1] < 141016277 * this.minY) {
						if (guard == 321) {
							return;
						}

						this.minY = 1554750589 * this.points[1 + i];
					} else if (this.points[i + 1] > this.maxY * -1257349675) {
						if (guard == 321) {
							return;
						}

						this.maxY = this.points[1 + i] * -1480592515;
					}
				}
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.ad(" + ')');
		}
	}

	/**
	 * Has the same opcode mapping as decodeOpcode, without guard checks or exception wrapping.
	 */
	void decodeLegacy(ByteReader buffer, int opcode) {
		if (1 == opcode) {
			this.iconId = buffer.readInt(-568902232) * -1233851961;
		} else if (opcode == 2) {
			this.selectedIconId = buffer.readInt(-507620696) * 2036929261;
		} else if (3 == opcode) {
			this.name = buffer.readString(1400431138);
		} else if (4 == opcode) {
			this.overlayId = buffer.readUnsignedShort((byte) 125) * -969102191;
		} else if (opcode == 5) {
			buffer.readUnsignedShort((byte) 35);
		} else if (6 == opcode) {
			this.displayPriority = buffer.readUnsignedByte(871816880) * 1910664653;
		} else if (7 == opcode) {
			int flags = buffer.readUnsignedByte(807148465);
			if ((flags & 1) == 0) {
				this.visible = false;
			}

			if ((flags & 2) == 2) {
				this.clickable = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(2031732968);
		} else if (opcode >= 10 && opcode <= 14) {
			// Opcode 10 lands in actions[0] and opcode 14 in actions[4].
			this.actions[opcode - 10] = buffer.readString(1400431138);
		} else if (15 == opcode) {
			int pointCount = buffer.readUnsignedByte(1514217406);
			this.points = new int[pointCount * 2];

			for (int i = 0; i < pointCount * 2; ++i) {
				this.points[i] = ByteReader.readSmart(buffer, (byte) -106);
			}

			buffer.readInt32(1576244461);
			this.extraValues = new int[buffer.readUnsignedByte(1834830919)];

			for (int i = 0; i < this.extraValues.length; ++i) {
				this.extraValues[i] = buffer.readInt32(1075142761);
			}

			this.pointData = new byte[pointCount];

			for (int i = 0; i < pointCount; ++i) {
				this.pointData[i] = buffer.readByte(-1015530770);
			}
		} else if (opcode != 16) {
			if (opcode == 17) {
				this.label = buffer.readString(1400431138);
			} else if (opcode == 18) {
				buffer.readInt(-570362797);
			} else if (19 == opcode) {
				this.category = buffer.readVarInt(-986513430) * 133632689;
			} else if (21 == opcode) {
				buffer.readInt32(188624401);
			} else if (22 == opcode) {
				buffer.readInt32(464401786);
			} else if (opcode == 23) {
				buffer.readUnsignedByte(528571151);
				buffer.readUnsignedByte(1008190478);
				buffer.readUnsignedByte(1165829216);
			} else if (opcode == 24) {
				ByteReader.readSmart(buffer, (byte) -54);
				ByteReader.readSmart(buffer, (byte) -20);
			} else if (25 == opcode) {
				buffer.readInt(106311151);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(2035637325);
			} else if (29 == opcode) {
				// The byte chooses among START, MIDDLE and END.
				this.layoutMode = (ScreenConstants) ArrayUtils.select(new ScreenConstants[]{ScreenConstants.START, ScreenConstants.MIDDLE, ScreenConstants.END},
						buffer.readUnsignedByte(555690743), -730270678);
			} else if (30 == opcode) {
				// Listed in the order MIDDLE, START, END.
				this.alignment = (BufferFactory) ArrayUtils.select(new BufferFactory[]{BufferFactory.MIDDLE, BufferFactory.START, BufferFactory.END}, buffer.readUnsignedByte(2105464733), -453041488);
			}
		}

	}

	/**
	 * Returns the table entry when id is in range and loaded. Otherwise, for example for id -1 or
	 * an id past the table, it builds a new default definition that is not stored back.
	 */
	public static MapElementDefinition get(int id) {
		if (id >= 0 && id < LongCodec.definitions.length && null != LongCodec.definitions[id]) {
			return LongCodec.definitions[id];
		} else {
			return new MapElementDefinition(id);
		}
	}

	/**
	 * Empties the shared sprite cache so later icon requests reload from the archive.
	 */
	public static void clearCache() {
		spriteCache.clear();
	}

	public static MapElementDefinition lookup(int id) {
		if (id >= 0 && id < LongCodec.definitions.length && null != LongCodec.definitions[id]) {
			return LongCodec.definitions[id];
		} else {
			return new MapElementDefinition(id);
		}
	}

	public static void releaseTexture(TextureDefinition texture) {
		if (texture == null) {
			texture.releasePixels();
			return;
		}

		// Drops the texture's reference to its pixel array.
		texture.pixels = null;
	}

	/**
	 * Uses the selected icon id when selected is true and the normal icon id otherwise, then loads
	 * that sprite through loadSprite. getMapIcon passes a guard other than 190020837, so the
	 * selected branch does not throw.
	 */
	public static PixelGrid iconFor(MapElementDefinition definition, boolean selected, int guard) {
		if (definition == null) {
			return definition.overlaySpriteFor(selected, guard);
		}

		try {
			int spriteId;
			if (selected) {
				if (guard == 190020837) {
					throw new IllegalStateException();
				}

				// Decodes the stored selected icon id back to a plain sprite id.
				spriteId = definition.selectedIconId * -861005083;
			} else {
				spriteId = definition.iconId * -1765668873;
			}

			return loadSprite(definition, spriteId, (byte) -75);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.ay(" + ')');
		}
	}

	/**
	 * Decodes the stored category. The constructor seeds a default, and opcode 19 replaces it.
	 */
	@Override
	public int getCategory() {
		return this.category * 300807761;
	}

	/**
	 * Same terminator loop as readOpcodes, with another guard that is below the decodeOpcode
	 * threshold.
	 */
	void decodeOpcodes(ByteReader buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(1633547386);
			if (opcode == 0) {
				return;
			}

			this.decodeOpcode(buffer, opcode, -2140510477);
		}
	}

	/**
	 * Same lookup rule as get: a loaded table entry, or else a fresh unstored default.
	 */
	public static MapElementDefinition forId(int id) {
		if (id >= 0 && id < LongCodec.definitions.length && null != LongCodec.definitions[id]) {
			return LongCodec.definitions[id];
		} else {
			return new MapElementDefinition(id);
		}
	}

	/**
	 * Same bounding-box pass as computeBounds, without guard checks.
	 */
	void updateBounds() {
		if (null != this.points) {
			for (int i = 0; i < this.points.length; i += 2) {
				if (this.points[i] < -413861519 * this.minX) {
					this.minX = 159819665 * this.points[i];
				} else if (this.points[i] > -833497063 * this.maxX) {
					this.maxX = -635173847 * this.points[i];
				}

				if (this.points[i + 1] < 141016277 * this.minY) {
					this.minY = 1554750589 * this.points[1 + i];
				} else if (this.points[i + 1] > this.maxY * -1257349675) {
					this.maxY = this.points[1 + i] * -1480592515;
				}
			}
		}

	}

	/**
	 * Clears the same shared cache as clearCache.
	 */
	public static void resetCache() {
		spriteCache.clear();
	}

	/**
	 * Stores the sprite archive, sizes LongCodec.definitions from the file count of group 35, and
	 * builds one definition per index. Lookups return unstored defaults for ids outside the table
	 * that this builds.
	 */
	public static void init(Archive configArchive, Archive spriteArchive) {
		MapElementDefinition.spriteArchive = spriteArchive;
		// Stored encoded, then decoded through 1333239599 wherever it is used as a length.
		count = configArchive.getFileCount(35, (byte) 5) * 986974159;
		LongCodec.definitions = new MapElementDefinition[count * 1333239599];

		for (int i = 0; i < 1333239599 * count; ++i) {
			byte[] data = configArchive.getFile(35, i, 1441830496);
			LongCodec.definitions[i] = new MapElementDefinition(i);
			// A missing file leaves a default definition in its slot, so after this loop every
			// table slot is non-null.
			if (null != data) {
				LongCodec.definitions[i].decode(new ByteReader(data), -1556012889);
				// Bounds are computed only after decoding, because opcode 15 is what fills points.
				LongCodec.definitions[i].computeBounds((short) 2124);
			}
		}

	}

	/**
	 * Static form of the opcode mapping that writes into the given definition instead of this.
	 */
	public static void decodeOpcodeFor(MapElementDefinition definition, ByteReader buffer, int opcode) {
		if (definition == null) {
			definition.decodeLegacy(buffer, opcode);
			return;
		}

		if (1 == opcode) {
			definition.iconId = buffer.readInt(908140836) * -1233851961;
		} else if (opcode == 2) {
			definition.selectedIconId = buffer.readInt(-914893363) * 2036929261;
		} else if (3 == opcode) {
			definition.name = buffer.readString(1400431138);
		} else if (4 == opcode) {
			definition.overlayId = buffer.readUnsignedShort((byte) 85) * -969102191;
		} else if (opcode == 5) {
			buffer.readUnsignedShort((byte) 109);
		} else if (6 == opcode) {
			definition.displayPriority = buffer.readUnsignedByte(1663347298) * 1910664653;
		} else if (7 == opcode) {
			int flags = buffer.readUnsignedByte(2040487913);
			if ((flags & 1) == 0) {
				definition.visible = false;
			}

			if ((flags & 2) == 2) {
				definition.clickable = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(1371828762);
		} else if (opcode >= 10 && opcode <= 14) {
			// Opcode 13, for example, writes definition.actions[3].
			definition.actions[opcode - 10] = buffer.readString(1400431138);
		} else if (15 == opcode) {
			int pointCount = buffer.readUnsignedByte(2099072169);
			definition.points = new int[pointCount * 2];

			for (int i = 0; i < pointCount * 2; ++i) {
				definition.points[i] = ByteReader.readSmart(buffer, (byte) -17);
			}

			buffer.readInt32(-1828862748);
			definition.extraValues = new int[buffer.readUnsignedByte(1165819443)];

			for (int i = 0; i < definition.extraValues.length; ++i) {
				definition.extraValues[i] = buffer.readInt32(2132754272);
			}

			definition.pointData = new byte[pointCount];

			for (int i = 0; i < pointCount; ++i) {
				definition.pointData[i] = buffer.readByte(-1015530770);
			}
		} else if (opcode != 16) {
			if (opcode == 17) {
				definition.label = buffer.readString(1400431138);
			} else if (opcode == 18) {
				buffer.readInt(1979510478);
			} else if (19 == opcode) {
				definition.category = buffer.readVarInt(-986513430) * 133632689;
			} else if (21 == opcode) {
				buffer.readInt32(2098049525);
			} else if (22 == opcode) {
				buffer.readInt32(1152090477);
			} else if (opcode == 23) {
				buffer.readUnsignedByte(1552165970);
				buffer.readUnsignedByte(1023939483);
				buffer.readUnsignedByte(732986135);
			} else if (opcode == 24) {
				ByteReader.readSmart(buffer, (byte) -48);
				ByteReader.readSmart(buffer, (byte) -37);
			} else if (25 == opcode) {
				buffer.readInt(1407897324);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(1767684321);
			} else if (29 == opcode) {
				definition.layoutMode = (ScreenConstants) ArrayUtils.select(new ScreenConstants[]{ScreenConstants.START, ScreenConstants.MIDDLE, ScreenConstants.END},
						buffer.readUnsignedByte(958450056), -22648542);
			} else if (30 == opcode) {
				definition.alignment = (BufferFactory) ArrayUtils.select(new BufferFactory[]{BufferFactory.MIDDLE, BufferFactory.START, BufferFactory.END}, buffer.readUnsignedByte(1076925658), -976885025);
			}
		}

	}

	/**
	 * Same lookup rule as get.
	 */
	public static MapElementDefinition byId(int id) {
		if (id >= 0 && id < LongCodec.definitions.length && null != LongCodec.definitions[id]) {
			return LongCodec.definitions[id];
		} else {
			return new MapElementDefinition(id);
		}
	}

	/**
	 * Another copy of the opcode mapping, applied to this definition without guards.
	 */
	void applyOpcode(ByteReader buffer, int opcode) {
		if (1 == opcode) {
			this.iconId = buffer.readInt(421109901) * -1233851961;
		} else if (opcode == 2) {
			this.selectedIconId = buffer.readInt(1921843178) * 2036929261;
		} else if (3 == opcode) {
			this.name = buffer.readString(1400431138);
		} else if (4 == opcode) {
			this.overlayId = buffer.readUnsignedShort((byte) 114) * -969102191;
		} else if (opcode == 5) {
			buffer.readUnsignedShort((byte) 14);
		} else if (6 == opcode) {
			this.displayPriority = buffer.readUnsignedByte(1754850283) * 1910664653;
		} else if (7 == opcode) {
			int flags = buffer.readUnsignedByte(1527517682);
			if ((flags & 1) == 0) {
				this.visible = false;
			}

			if ((flags & 2) == 2) {
				this.clickable = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(973506983);
		} else if (opcode >= 10 && opcode <= 14) {
			this.actions[opcode - 10] = buffer.readString(1400431138);
		} else if (15 == opcode) {
			int pointCount = buffer.readUnsignedByte(874541406);
			this.points = new int[pointCount * 2];

			for (int i = 0; i < pointCount * 2; ++i) {
				this.points[i] = ByteReader.readSmart(buffer, (byte) -11);
			}

			buffer.readInt32(1152368307);
			this.extraValues = new int[buffer.readUnsignedByte(1973454574)];

			for (int i = 0; i < this.extraValues.length; ++i) {
				this.extraValues[i] = buffer.readInt32(1983723017);
			}

			this.pointData = new byte[pointCount];

			for (int i = 0; i < pointCount; ++i) {
				this.pointData[i] = buffer.readByte(-1015530770);
			}
		} else if (opcode != 16) {
			if (opcode == 17) {
				this.label = buffer.readString(1400431138);
			} else if (opcode == 18) {
				buffer.readInt(-967810044);
			} else if (19 == opcode) {
				this.category = buffer.readVarInt(-986513430) * 133632689;
			} else if (21 == opcode) {
				buffer.readInt32(1324423134);
			} else if (22 == opcode) {
				buffer.readInt32(-1633271047);
			} else if (opcode == 23) {
				buffer.readUnsignedByte(2110451647);
				buffer.readUnsignedByte(2121548418);
				buffer.readUnsignedByte(1578510125);
			} else if (opcode == 24) {
				ByteReader.readSmart(buffer, (byte) -119);
				ByteReader.readSmart(buffer, (byte) -44);
			} else if (25 == opcode) {
				buffer.readInt(-468891802);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(1087739523);
			} else if (29 == opcode) {
				this.layoutMode = (ScreenConstants) ArrayUtils.select(new ScreenConstants[]{ScreenConstants.START, ScreenConstants.MIDDLE, ScreenConstants.END},
						buffer.readUnsignedByte(568415558), -1968338240);
			} else if (30 == opcode) {
				this.alignment = (BufferFactory) ArrayUtils.select(new BufferFactory[]{BufferFactory.MIDDLE, BufferFactory.START, BufferFactory.END}, buffer.readUnsignedByte(1672230039), -453534741);
			}
		}

	}

	/**
	 * Decodes elementId through 917990275.
	 */
	public int getId() {
		return 917990275 * this.elementId;
	}

	/**
	 * Same opcode mapping as applyOpcode.
	 */
	void readOpcode(ByteReader buffer, int opcode) {
		if (1 == opcode) {
			this.iconId = buffer.readInt(-1320780311) * -1233851961;
		} else if (opcode == 2) {
			this.selectedIconId = buffer.readInt(6449893) * 2036929261;
		} else if (3 == opcode) {
			this.name = buffer.readString(1400431138);
		} else if (4 == opcode) {
			this.overlayId = buffer.readUnsignedShort((byte) 70) * -969102191;
		} else if (opcode == 5) {
			buffer.readUnsignedShort((byte) 74);
		} else if (6 == opcode) {
			this.displayPriority = buffer.readUnsignedByte(1810472264) * 1910664653;
		} else if (7 == opcode) {
			int flags = buffer.readUnsignedByte(1863420447);
			if ((flags & 1) == 0) {
				this.visible = false;
			}

			if ((flags & 2) == 2) {
				this.clickable = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(1813047380);
		} else if (opcode >= 10 && opcode <= 14) {
			this.actions[opcode - 10] = buffer.readString(1400431138);
		} else if (15 == opcode) {
			int pointCount = buffer.readUnsignedByte(769378634);
			this.points = new int[pointCount * 2];

			for (int i = 0; i < pointCount * 2; ++i) {
				this.points[i] = ByteReader.readSmart(buffer, (byte) -101);
			}

			buffer.readInt32(1204919137);
			this.extraValues = new int[buffer.readUnsignedByte(820095711)];

			for (int i = 0; i < this.extraValues.length; ++i) {
				this.extraValues[i] = buffer.readInt32(518333993);
			}

			this.pointData = new byte[pointCount];

			for (int i = 0; i < pointCount; ++i) {
				this.pointData[i] = buffer.readByte(-1015530770);
			}
		} else if (opcode != 16) {
			if (opcode == 17) {
				this.label = buffer.readString(1400431138);
			} else if (opcode == 18) {
				buffer.readInt(675823169);
			} else if (19 == opcode) {
				this.category = buffer.readVarInt(-986513430) * 133632689;
			} else if (21 == opcode) {
				buffer.readInt32(1745626202);
			} else if (22 == opcode) {
				buffer.readInt32(9904472);
			} else if (opcode == 23) {
				buffer.readUnsignedByte(1412391484);
				buffer.readUnsignedByte(1681755908);
				buffer.readUnsignedByte(823068825);
			} else if (opcode == 24) {
				ByteReader.readSmart(buffer, (byte) -90);
				ByteReader.readSmart(buffer, (byte) -29);
			} else if (25 == opcode) {
				buffer.readInt(1594001934);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(569314773);
			} else if (29 == opcode) {
				this.layoutMode = (ScreenConstants) ArrayUtils.select(new ScreenConstants[]{ScreenConstants.START, ScreenConstants.MIDDLE, ScreenConstants.END},
						buffer.readUnsignedByte(1173805487), -1136516414);
			} else if (30 == opcode) {
				this.alignment = (BufferFactory) ArrayUtils.select(new BufferFactory[]{BufferFactory.MIDDLE, BufferFactory.START, BufferFactory.END}, buffer.readUnsignedByte(1931362527), 158841224);
			}
		}

	}

	/**
	 * Returns the same decoded id as getId. The guard is not used, and the try only wraps
	 * unexpected runtime errors.
	 */
	public int getIdentifier(int guard) {
		try {
			return 917990275 * this.elementId;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.as(" + ')');
		}
	}

	/**
	 * Map icon entry point: delegates to iconFor with this definition and the selected flag.
	 */
	@Override
	public PixelGrid getMapIcon(boolean selected) {
		return iconFor(this, selected, 475389597);
	}

	// Values of 999999999 and above are shown as "*".
	static final String formatCount(int value, int guard) {
		try {
			// Below the limit, a guard other than -1494625250 throws. ErrorWrapper then wraps that
			// exception.
			if (value < 999999999) {
				if (guard != -1494625250) {
					throw new IllegalStateException();
				}

				return Integer.toString(value);
			}

			return "*";
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.ma(" + ')');
		}
	}

	/**
	 * Shared sprite loader. A negative id gives null, a cached id returns the cached grid, and
	 * otherwise the grid loads from spriteArchive and is cached. The callers in this file pass
	 * guards other than 3, so the guard branches do not fire.
	 */
	public static PixelGrid loadSprite(MapElementDefinition definition, int spriteId, byte guard) {
		if (definition == null) {
			definition.fetchSprite(spriteId, guard);
		}

		try {
			// A negative sprite id means no icon, and it never reaches the cache or the archive.
			if (spriteId < 0) {
				if (guard == 3) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				PixelGrid cached = (PixelGrid) spriteCache.get(spriteId);
				if (cached != null) {
					if (guard == 3) {
						throw new IllegalStateException();
					}

					return cached;
				} else {
					// Reads sprite file spriteId, sub-file 0, from the archive that init stored.
					PixelGrid sprite = PixelGridLoader.load(spriteArchive, spriteId, 0, (byte) -113);
					// Null results are not cached, so a missing sprite is looked up again on each
					// request.
					if (null != sprite) {
						spriteCache.put(sprite, spriteId);
					}

					return sprite;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.al(" + ')');
		}
	}

	// Offset that aligns the sprite vertically according to the alignment mode.
	public static int getVerticalOffset(Surface surface, PixelGrid sprite, BufferFactory alignment) {
		if (surface == null) {
			surface.reset();
		}

		// The alignment mode is decoded before the switch. Mode 0 centres the sprite, mode 1 keeps
		// its top edge, and any other mode places it above the anchor.
		switch (1958491635 * alignment.mode) {
			case 0:
				// A height of 15 gives -15 / 2 = -7, since integer division truncates toward zero.
				return -sprite.height / 2;
			case 1:
				return 0;
			default:
				return -sprite.height;
		}
	}

	/**
	 * Another copy of the bounding-box pass over points.
	 */
	void recalculateBounds() {
		if (null != this.points) {
			for (int i = 0; i < this.points.length; i += 2) {
				if (this.points[i] < this.minX * -413861519) {
					this.minX = 159819665 * this.points[i];
				} else if (this.points[i] > this.maxX * -833497063) {
					this.maxX = -635173847 * this.points[i];
				}

				if (this.points[i + 1] < this.minY * 141016277) {
					this.minY = 1554750589 * this.points[1 + i];
				} else if (this.points[i + 1] > this.maxY * -1257349675) {
					this.maxY = this.points[1 + i] * -1480592515;
				}
			}
		}

	}

	/**
	 * Loads the selected or normal icon sprite with guard 38, which differs from 3, so no guard
	 * branch fires.
	 */
	public PixelGrid spriteFor(boolean selected) {
		return loadSprite(this, selected ? this.selectedIconId * -861005083 : this.iconId * -1765668873, (byte) 38);
	}

	/**
	 * Same sprite choice as spriteFor, with a different guard byte.
	 */
	public PixelGrid iconSpriteFor(boolean selected) {
		return loadSprite(this, selected ? this.selectedIconId * -861005083 : this.iconId * -1765668873, (byte) -16);
	}

	/**
	 * Same cache-then-archive rule as loadSprite, without guards or wrapping.
	 */
	PixelGrid getSprite(int spriteId) {
		if (spriteId < 0) {
			return null;
		} else {
			PixelGrid cached = (PixelGrid) spriteCache.get(spriteId);
			if (cached != null) {
				return cached;
			} else {
				PixelGrid sprite = PixelGridLoader.load(spriteArchive, spriteId, 0, (byte) -100);
				if (null != sprite) {
					spriteCache.put(sprite, spriteId);
				}

				return sprite;
			}
		}
	}

	/**
	 * Third accessor for the decoded element id.
	 */
	public int getElementId() {
		return 917990275 * this.elementId;
	}

	/**
	 * Seeds the defaults that decoding can overwrite: the bounds, layoutMode and alignment MIDDLE,
	 * the encoded category, and the encoded element id.
	 */
	MapElementDefinition(int id) {
		this.minY = 592733059;
		// Integer.MIN_VALUE times any odd multiplier is still Integer.MIN_VALUE in 32-bit
		// arithmetic, so the decoded maxX and maxY start at Integer.MIN_VALUE and any point's
		// coordinate exceeds them.
		this.maxX = Integer.MIN_VALUE;
		this.maxY = Integer.MIN_VALUE;
		this.layoutMode = ScreenConstants.MIDDLE;
		this.alignment = BufferFactory.MIDDLE;
		this.category = -133632689;
		// The id is kept encoded; the id getters multiply by 917990275 to read it.
		this.elementId = 604207915 * id;
	}

	/**
	 * Yet another copy of the bounding-box pass, matching updateBounds.
	 */
	void calculateBounds() {
		if (null != this.points) {
			for (int i = 0; i < this.points.length; i += 2) {
				if (this.points[i] < -413861519 * this.minX) {
					this.minX = 159819665 * this.points[i];
				} else if (this.points[i] > -833497063 * this.maxX) {
					this.maxX = -635173847 * this.points[i];
				}

				if (this.points[i + 1] < 141016277 * this.minY) {
					this.minY = 1554750589 * this.points[1 + i];
				} else if (this.points[i + 1] > this.maxY * -1257349675) {
					this.maxY = this.points[1 + i] * -1480592515;
				}
			}
		}

	}

	/**
	 * Uses the selected icon id when selected is true and the overlay id otherwise, and differs
	 * from iconFor only in that unselected case.
	 */
	public PixelGrid overlaySpriteFor(boolean selected, int guard) {
		try {
			int spriteId;
			if (selected) {
				if (guard == 190020837) {
					throw new IllegalStateException();
				}

				spriteId = this.selectedIconId * -861005083;
			} else {
				// The overlay id is decoded with its own multiplier before the sprite lookup.
				spriteId = this.overlayId * 2117375089;
			}

			return loadSprite(this, spriteId, (byte) -75);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.ay(" + ')');
		}
	}

	/**
	 * Instance form of loadSprite, with the same id, cache and archive rules.
	 */
	PixelGrid fetchSprite(int spriteId, byte guard) {
		try {
			if (spriteId < 0) {
				if (guard == 3) {
					throw new IllegalStateException();
				}

				return null;
			} else {
				PixelGrid cached = (PixelGrid) spriteCache.get(spriteId);
				if (cached != null) {
					if (guard == 3) {
						throw new IllegalStateException();
					}

					return cached;
				} else {
					PixelGrid sprite = PixelGridLoader.load(spriteArchive, spriteId, 0, (byte) -113);
					if (null != sprite) {
						// Stores the loaded grid under spriteId through the cache's insert method
						// rather than put.
						spriteCache.insert(sprite, spriteId);
					}

					return sprite;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ha.al(" + ')');
		}
	}
}
