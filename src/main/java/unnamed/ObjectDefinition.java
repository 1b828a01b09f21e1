/*
 * Holds one object's config record (a type char, a scaled model id, a name and a solid flag)
 * decoded from an opcode stream fetched from configArchive. The two loaders check the shared
 * static cache, fetch and decode on a miss, then cache the result, so repeat lookups return the
 * same instance until clearAll or clearCache empties it. Every read loop consumes opcode bytes
 * until a zero and hands each other opcode to readOpcode. Two static helpers write shared state
 * elsewhere: CacheConfig.files and ClientContext.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

public class ObjectDefinition extends Definition {

    /**
     * Every writer stores the read int times -366068305, and getModelId multiplies by 1454455119
     * on the way out, so a writer that skipped the scaling would change what getModelId returns.
     */
    public int modelId;
    public static Archive configArchive;
    /**
     * Set only by opcode 1; without it the field stays the zero char, so isStatic, isSwappable,
     * isTall and isSpecial all report false.
     */
    char type;
    /**
     * Keyed by id and filled on every miss, including ids with no data; built with 64 in the
     * static block.
     */
    static LruCache cache;
    public String name;
    /**
     * The constructor sets it true; opcode 4 is the only path that clears it, and that opcode
     * carries no payload.
     */
    boolean solid;

    /**
     * Same mapping as readOpcode without its guard: 1 reads a byte decoded to a char, 2 an int, 4
     * nothing, 5 a string; any other opcode reads no bytes.
     */
    void readValue(ByteReader buffer, int opcode) {
        if (1 == opcode) {
            this.type = CharCodec.decodeChar(buffer.readByte(-1015530770), 1327339234);
        } else {
            if (opcode == 2) {
                this.modelId = buffer.readInt(1541660018) * -366068305;
            } else if (opcode == 4) {
                this.solid = false;
            } else if (opcode == 5) {
                this.name = buffer.readString(1400431138);
            }

        }
    }

    void finishLoad(byte guard) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iq.ah(" + ')');
        }
    }

    /**
     * The guard is checked only at the zero terminator, where any value but -1436533312 throws
     * IllegalStateException; both loaders pass that value, and each opcode goes on with 11.
     */
    void readOpcodes(ByteReader buffer, int guard) {
        try {
            while (true) {
                int opcode = buffer.readUnsignedByte(1735376009);
                if (0 == opcode) {
                    if (guard != -1436533312) {
                        throw new IllegalStateException();
                    }
                    break;
                }

                this.readOpcode(buffer, opcode, (byte) 11);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iq.af(" + ')');
        }
    }

    void reset() {
    }

    /**
     * Every caller passes 11. With another guard, opcodes 2 and 4 throw and opcode 5 returns
     * without reading its string. Opcodes other than 1, 2, 4 and 5 read nothing, so any payload
     * behind one would be read as the next opcode.
     */
    void readOpcode(ByteReader buffer, int opcode, byte guard) {
        try {
            if (1 == opcode) {
                this.type = CharCodec.decodeChar(buffer.readByte(-1015530770), 1327339234);
            } else {
                if (opcode == 2) {
                    if (guard != 11) {
                        throw new IllegalStateException();
                    }

                    this.modelId = buffer.readInt(-879963158) * -366068305;
                } else {
                    if (opcode == 4) {
                        if (guard != 11) {
                            throw new IllegalStateException();
                        }

                        this.solid = false;
                        return;
                    }

                    if (opcode == 5) {
                        if (guard != 11) {
                            return;
                        }

                        this.name = buffer.readString(1400431138);
                    }
                }

            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iq.ao(" + ')');
        }
    }

    /**
     * Same loop as readOpcodes without the guard; readSections, readEntries and readPairs repeat
     * it. A stream that starts with 0 keeps the defaults.
     */
    void readRecords(ByteReader buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1253352930);
            if (0 == opcode) {
                return;
            }

            this.readOpcode(buffer, opcode, (byte) 11);
        }
    }

    /**
     * Example: the first call for an id decodes and caches it; a second call returns that same
     * instance without touching the archive.
     */
    public static ObjectDefinition loadById(int id) {
        ObjectDefinition definition = (ObjectDefinition) cache.get(id);
        if (definition != null) {
            return definition;
        } else {
            byte[] data = configArchive.getFile(11, id, 1117055657);
            definition = new ObjectDefinition();
            // Null data still produces a cached default: solid, null name, zero-char type,
            // getModelId 0.
            if (data != null) {
                definition.readOpcodes(new ByteReader(data), -1436533312);
            }

            definition.finishLoad((byte) -16);
            cache.put(definition, id);
            return definition;
        }
    }

    public boolean isSolid() {
        return this.solid;
    }

    /**
     * Same steps as loadById; only the constant given to getFile and the byte given to finishLoad
     * differ.
     */
    public static ObjectDefinition loadByIdChecked(int id) {
        ObjectDefinition definition = (ObjectDefinition) cache.get(id);
        if (definition != null) {
            return definition;
        } else {
            byte[] data = configArchive.getFile(11, id, 530350122);
            definition = new ObjectDefinition();
            if (data != null) {
                definition.readOpcodes(new ByteReader(data), -1436533312);
            }

            definition.finishLoad((byte) -123);
            cache.put(definition, id);
            return definition;
        }
    }

    public int getModelId() {
        return this.modelId * 1454455119;
    }

    public String getName() {
        return this.name;
    }

    public boolean isStatic() {
        return 's' == this.type;
    }

    public static void clearAll() {
        cache.clear();
    }

    void unload() {
    }

    public boolean isSwappable() {
        return 's' == this.type;
    }

    void release() {
    }

    /**
     * Answers like isStatic, but for type 's' a guard of 1 or more throws IllegalStateException.
     */
    public boolean isSpecial(byte guard) {
        try {
            boolean special;
            if ('s' == this.type) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }

                special = true;
            } else {
                special = false;
            }

            return special;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iq.ad(" + ')');
        }
    }

    void readSections(ByteReader buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1205333635);
            if (0 == opcode) {
                return;
            }

            this.readOpcode(buffer, opcode, (byte) 11);
        }
    }

    void readEntries(ByteReader buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(1970193895);
            if (0 == opcode) {
                return;
            }

            this.readOpcode(buffer, opcode, (byte) 11);
        }
    }

    void readPairs(ByteReader buffer) {
        while (true) {
            int opcode = buffer.readUnsignedByte(877033241);
            if (0 == opcode) {
                return;
            }

            this.readOpcode(buffer, opcode, (byte) 11);
        }
    }

    public static void clearCache() {
        cache.clear();
    }

    void readField(ByteReader buffer, int opcode) {
        if (1 == opcode) {
            this.type = CharCodec.decodeChar(buffer.readByte(-1015530770), 1327339234);
        } else if (opcode == 2) {
            this.modelId = buffer.readInt(1144575974) * -366068305;
        } else if (opcode == 4) {
            this.solid = false;
        } else if (opcode == 5) {
            this.name = buffer.readString(1400431138);
        }
    }

    ObjectDefinition() {
        this.solid = true;
    }

    public boolean isTall() {
        return 's' == this.type;
    }

    // Probes the file for write access before remembering it.
    static File resolveCacheFile(String fileName, byte guard) {
        // When CacheConfig.enabled is false it throws: IllegalStateException for guard 13,
        // otherwise RuntimeException. A name already in CacheConfig.files returns its File without
        // touching the disk.
        try {
            if (!CacheConfig.enabled) {
                if (guard == 13) {
                    throw new IllegalStateException();
                } else {
                    throw new RuntimeException("");
                }
            } else {
                File cached = (File) CacheConfig.files.get(fileName);
                if (cached != null) {
                    return cached;
                } else {
                    File file = new File(CacheConfig.directory, fileName);
                    RandomAccessFile access = null;

                    try {
                        if (!(new File(file.getParent())).exists()) {
                            if (guard == 13) {
                                throw new IllegalStateException();
                            }

                            throw new RuntimeException("");
                        }

                        // Mode "rw" creates a missing file. The first byte is read and written
                        // back at offset 0; on an empty file read returns -1 and write keeps its
                        // low 8 bits, leaving one byte 0xFF.
                        access = new RandomAccessFile(file, "rw");
                        int first = access.read();
                        access.seek(0L);
                        access.write(first);
                        access.seek(0L);
                        access.close();
                        // Only a file that passed the write probe is remembered, so a failed probe
                        // is retried on the next call.
                        CacheConfig.files.put(fileName, file);
                        return file;
                    } catch (Exception e) {
                        try {
                            if (access != null) {
                                if (guard == 13) {
                                    throw new IllegalStateException();
                                }

                                access.close();
                            }
                        } catch (Exception closeError) {
                        }

                        throw new RuntimeException();
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iq.ac(" + ')');
        }
    }

    static {
        cache = new LruCache(64);
    }

    /**
     * The stored value is the argument times -1972774573, with int overflow wrapping.
     */
    static void setContext(int value, String text, int guard) {
        try {
            ClientContext.contextText = text;
            ClientContext.contextValue = -1972774573 * value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "iq.ap(" + ')');
        }
    }
}
