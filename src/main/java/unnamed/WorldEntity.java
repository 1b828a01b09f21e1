/*
 * Holds one world entity definition, decoded from an archive record made of one-byte opcodes, each
 * followed by its data, until a zero opcode ends it. lookup and lookupCached fetch the record by
 * id, run the decode loop (which hands each opcode to applyOpcode), build the bounds tables from
 * the decoded offsets and sizes, and keep the result in a shared 64-entry cache keyed by id. Most
 * numeric fields are multiplied by a fixed constant when stored and by another when read, so each
 * getter must use the read constant for its field. loadModel and getModelCached fetch the entity's
 * model through a second shared cache keyed by model id. The last three fields and two methods map
 * points between a live entity's local frame and the outer frame.
 */
package unnamed;

import net.runelite.api.WorldEntityConfig;

public class WorldEntity extends Definition implements WorldEntityConfig {

    int boundsY;

    /**
     * Shared by every definition and keyed by the model id, not the entity id; it holds loaded
     * PixelGrid objects and is created with 64 entries in the static block below.
     */
    public static LruCache modelCache;

    /**
     * Set only by readAuxiliary when opcode 20 appears, and stored without a multiplier, so
     * getCategory returns it as read; it stays 0 when the record has no opcode 20.
     */
    public int category;

    /**
     * Length of actions, matching the five opcodes 15 to 19 that fill indices 0 to 4.
     */
    static final int ACTION_COUNT = 5;

    static final int FLAG_A = 14;

    EntityType entityType;

    int contourScale;

    /**
     * Keeps this default until opcode 12 replaces it with the string read from the record.
     */
    public String name = PrefixTable.DEFAULT_NAME;

    public static final int NONE = -1;

    /**
     * Set true by opcode 14 and by each of opcodes 15 to 19, even when the action just read is
     * turned back into null.
     */
    public boolean hasOptions;

    int sizeX;

    int elevation;

    /**
     * Slots stay null unless opcodes 15 to 19 fill them; a read string equal to
     * PrefixTable.NULL_MARK, ignoring case, is stored as null as well.
     */
    public String[] actions = new String[ACTION_COUNT];

    /**
     * Decoded definitions keyed by entity id, 64 entries, shared by lookup and lookupCached, so
     * either one returns an instance the other built.
     */
    static LruCache instanceCache = new LruCache(64);

    int boundsWidth;

    int boundsHeight;

    int brightness;

    /**
     * Null until initBounds or resetBounds builds it from the decoded width, height, x and y.
     */
    NibbleTable bounds;

    /**
     * Four slots filled by the bounds-variant builders; slot 3 holds the same object as slot 1,
     * not a copy.
     */
    NibbleTable[] boundsVariants;

    int entityId;

    int rotation;

    static final int FLAG_B = 2;

    MenuOption interactionType;

    /**
     * Filled by opcode 26 from a full int, so it can go negative; loadModel and getModelCached
     * treat a negative id as no model.
     */
    int modelId;

    static final int FLAG_C = 4;

    int boundsX;

    static {
        // Built here rather than inline, but like instanceCache it is ready before any lookup
        // runs.
        modelCache = new LruCache(64);
    }

    /**
     * getSizeXValue, getSizeXRaw and getSizeXDirect return the same value through the same
     * multiplier.
     */
    public int getSizeX() {
        return sizeX * 1675233955;
    }

    /**
     * The guard argument is not read; any runtime exception is rethrown through ErrorWrapper with
     * a tag.
     */
    public int getRawId(int guard) {
        try {
            return 1087958517 * entityId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ax(" + ')');
        }
    }

    /**
     * Each nonzero opcode goes to applyOpcode, which must consume exactly that opcode's data so
     * the next byte read is the next opcode.
     */
    void decodeFields(ByteReader reader, int guard) {
        try {
            // Opcodes are read until the terminating zero
            while (true) {
                int opcode = reader.readUByte(2101793061);
                if (opcode == 0) {
                    if (guard == 67653105) {
                        throw new IllegalStateException();
                    }
                    break;
                }

                // An opcode applyOpcode has no case for reads no data, so the bytes after it are
                // taken as the next opcode.
                applyOpcode(this, reader, opcode, (short) 18778);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ah(" + ')');
        }
    }

    /**
     * Either reacts to the id already playing without switching, or switches to sequenceId. It
     * records destination and the step tick only on the paths that reach the end, and on mode 1.
     */
    static void playSequence(ChildComponent component, int sequenceId, int destination, int guard) {
        try {
            // The region supplies the mode and weight the checks below compare against.
            MapRegion region = component.scene.getRegion(182609103);
            // An id equal to the one playing, other than -1, never switches. Mode 1 restarts it
            // and keeps the new destination. Mode 2 only clears the cursor. Other modes do
            // nothing.
            if (sequenceId == component.scene.getCurrent((short) 19555)) {
                if (guard == -1493391582) {
                    throw new IllegalStateException();
                }

                if (sequenceId != -1) {
                    if (guard == -1493391582) {
                        return;
                    }

                    // Only modes 1 and 2 act on a repeated id; with any other mode the method
                    // returns having changed nothing.
                    int mode = region.mode * -1355005895;
                    if (mode == 1) {
                        if (guard == -1493391582) {
                            throw new IllegalStateException();
                        }

                        component.scene.restart(-1445124887);
                        component.destination = destination * 1971940693;
                    }

                    if (2 == mode) {
                        if (guard == -1493391582) {
                            return;
                        }

                        Cursor.clear(component.scene, 591201303);
                    }

                    return;
                }
            }

            // A sequenceId of -1 skips this check and always switches.
            if (sequenceId != -1) {
                if (guard == -1493391582)
                {
                    return;
                }

                // When nothing is playing the weight is not looked up and the switch below always
                // goes ahead.
                if (component.scene.isPlaying(1480190033)) {
                    // Returns without switching when an id is playing and the looked-up weight
                    // compares below the region's. Both sides are scaled by the same constant.
                    if (EntityLookup.lookup(sequenceId, -822478762).weight * 340980301 < 340980301 * region.weight) {
                        return;
                    }

                    if (guard == -1493391582) {
                        throw new IllegalStateException();
                    }
                }
            }

            // The new id is set before it is restarted. stepTicks is then restarted
            // from the component's current tick count.
            Cursor.play(component.scene, sequenceId, (byte) 65);
            component.scene.restart(-2017556419);
            component.destination = destination * 1971940693;
            component.stepTicks = 264174933 * component.tickCount;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.iq(" + ')');
        }
    }

    /**
     * Builds slots 0 to 2 from the decoded bounds with width and height each grown by one fixed
     * offset while x and y stay unchanged. For a width of 100 and height of 50, slot 0 is 356 by
     * 306, slot 2 is 462 by 412 and slot 1 is 434 by 384. It reads the decoded fields, so it must
     * run after decoding; the guard is not read.
     */
    void initBoundsVariants(int guard) {
        try {
            int variant0Offset = 256;

            boundsVariants[0] = new NibbleTable(variant0Offset + boundsWidth * -941173411, 1488160045 * boundsHeight + variant0Offset, boundsX * 1309514917, boundsY * -227746127);
            int variant2Offset = 362;
            boundsVariants[2] = new NibbleTable(-941173411 * boundsWidth + variant2Offset, boundsHeight * 1488160045 + variant2Offset, boundsX * 1309514917, -227746127 * boundsY);
            int variant1Offset = 334;
            boundsVariants[1] = new NibbleTable(variant1Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant1Offset, 1309514917 * boundsX, -227746127 * boundsY);
            // Variant 3 shares variant 1
            boundsVariants[3] = boundsVariants[1];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ad(" + ')');
        }
    }

    @Override
    public int getBoundsHeight() {
        return boundsHeight * 1488160045;
    }

    /**
     * lookup and lookupCached call this after decoding and before caching, even when no record
     * data was found, in which case every size and offset is still 0.
     */
    void initBounds(int guard) {
        try {
            bounds = new NibbleTable(boundsWidth * -941173411, 1488160045 * boundsHeight, 1309514917 * boundsX, boundsY * -227746127);
            initBoundsVariants(-472665001);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ao(" + ')');
        }
    }

    /**
     * Passes 64 as the guard, which is above 1, so loadModel's guard checks never throw on this
     * path.
     */
    public PixelGrid getModel() {
        return loadModel((byte) 64);
    }

    public static EntityType getEntityTypeOf(WorldEntity entity) {
        return entity.entityType;
    }

    /**
     * Maps opcodes to fields exactly as applyOpcode does but without calling readAuxiliary first,
     * so opcode 20 here reads its two bytes without setting category.
     */
    void readOpcode(ByteReader reader, int opcode) {
        switch (opcode) {
            case 2:
                rotation = reader.readUByte(1361167198) * -633642939;
                break;

            case 4:
                sizeX = ByteReader.readSmart(reader, (byte) -38) * -282855157;
                break;

            case 5:
                elevation = ByteReader.readSmart(reader, (byte) -44) * -767561851;
                break;

            case 6:
                boundsX = ByteReader.readSmart(reader, (byte) -9) * 1016130349;
                break;

            case 7:
                boundsY = ByteReader.readSmart(reader, (byte) -128) * 493660753;
                break;

            case 8:
                boundsWidth = reader.readUShort(-986513430) * 2104633077;
                break;

            case 9:
                boundsHeight = reader.readUShort(-986513430) * -647621979;
                break;

            case 12:
                name = reader.readString(1400431138);
                break;

            case 14:
                hasOptions = true;
                break;

            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // Opcode 15 fills slot 0 and 19 fills slot 4; for example, opcode 17 writes
                // actions[2].
                int index = opcode - 15;

                actions[index] = reader.readString(1400431138);
                if (actions[index].equalsIgnoreCase(PrefixTable.NULL_MARK)) {
                    actions[index] = null;
                }

                hasOptions = true;
                break;

            case 20:
                // The two bytes are read and thrown away only to keep the stream in step.
                reader.readUShort(-986513430);
                break;

            case 23:
                // Picks one of the four listed values using the byte read next.
                entityType = (EntityType) Enums.lookup(new EntityType[]{EntityType.FIRST, EntityType.SECOND, EntityType.THIRD, EntityType.FOURTH}, reader.readUByte(1607508030), -225064988);
                break;

            case 24:
                interactionType = (MenuOption) Enums.lookup(MenuOptions.getAll((byte) 1), reader.readUByte(1135101722), -949790813);
                break;

            case 25:
                brightness = reader.readUShort(-986513430) * -544960427;
                break;

            case 26:
                // A full int is read, so a negative model id can come from the record itself.
                modelId = reader.readInt(134333411) * 2046015233;
                break;

            case 27:
                contourScale = reader.readUShort(-986513430) * 1096378323;
        }

    }

    /**
     * A cache hit returns the same shared instance; changes made to it are seen by every later
     * caller of either lookup method.
     */
    public static WorldEntity lookup(int id) {
        WorldEntity definition = (WorldEntity) instanceCache.get(id);
        if (null != definition) {
            return definition;
        } else {
            // When the archive has no entry for the id, the definition keeps its constructor
            // defaults but is still given bounds and cached, so the id is not fetched again while
            // it stays cached.
            byte[] data = Archives.entityArchive.fetch(72, id, -1114862390);
            definition = new WorldEntity();
            // Stored in the scaled form that getId and getRawId read back.
            definition.entityId = 3446365 * id;
            if (data != null) {
                definition.decodeFields(new ByteReader(data), -716238520);
            }

            definition.initBounds(-2133880313);
            // Cached only after bounds are built, so a cached definition always has bounds set.
            instanceCache.put(definition, id);
            return definition;
        }
    }

    public int getSizeXValue() {
        return sizeX * 1675233955;
    }

    public int getRotation() {
        return rotation * -559107443;
    }

    @Override
    public int getBoundsWidth() {
        return boundsWidth * -941173411;
    }

    public int getSizeXRaw() {
        return sizeX * 1675233955;
    }

    /**
     * A negative model id means there is no model and returns null. A null load result is not
     * cached, so later calls retry the load. Any guard of 1 or less throws once the id check passes.
     */
    public PixelGrid loadModel(byte guard) {
        try {
            if (modelId * 199051521 < 0) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }

                return null;
            } else {
                PixelGrid model = (PixelGrid) modelCache.get(199051521 * modelId);
                if (model != null) {
                    if (guard <= 1) {
                        throw new IllegalStateException();
                    }

                    return model;
                } else {
                    model = ModelLoader.load(ModelArchives.archive, 199051521 * modelId, 0, (byte) -24);
                    if (null != model) {
                        modelCache.put(model, modelId * 199051521);
                    }

                    return model;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ag(" + ')');
        }
    }

    public int getContourScale(int guard) {
        try {
            return contourScale * 1739622491;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.au(" + ')');
        }
    }

    public NibbleTable getBounds(int guard) {
        try {
            return bounds;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ab(" + ')');
        }
    }

    /**
     * Takes the same steps as lookup and shares its cache and archive.
     */
    public static WorldEntity lookupCached(int id) {
        WorldEntity definition = (WorldEntity) instanceCache.get(id);
        if (null != definition) {
            return definition;
        } else {
            byte[] data = Archives.entityArchive.fetch(72, id, -770095262);
            definition = new WorldEntity();
            definition.entityId = 3446365 * id;
            if (data != null) {
                definition.decodeFields(new ByteReader(data), -100882304);
            }

            definition.initBounds(-151862033);
            instanceCache.put(definition, id);
            return definition;
        }
    }

    public int getIdRaw() {
        return 1087958517 * entityId;
    }

    /**
     * readParams, readExtra and readSection run the same loop as decodeFields, each with its own
     * guard value, without the guard check or the exception wrapping; each stops at the first zero
     * opcode.
     */
    void readParams(ByteReader reader) {
        while (true) {
            int opcode = reader.readUByte(1722738394);
            if (opcode == 0) {
                return;
            }

            applyOpcode(this, reader, opcode, (short) 6081);
        }
    }

    void readExtra(ByteReader reader) {
        while (true) {
            int opcode = reader.readUByte(1214972620);
            if (opcode == 0) {
                return;
            }

            applyOpcode(this, reader, opcode, (short) -15431);
        }
    }

    void readSection(ByteReader reader) {
        while (true) {
            int opcode = reader.readUByte(1747966625);
            if (opcode == 0) {
                return;
            }

            applyOpcode(this, reader, opcode, (short) -1224);
        }
    }

    @Override
    public int getBoundsX() {
        return boundsX * 1309514917;
    }

    public EntityType getEntityTypeAlt(byte guard) {
        try {
            return entityType;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.av(" + ')');
        }
    }

    /**
     * Same opcode-to-field mapping as readOpcode, and like it does not set category.
     */
    void readOpcodeLegacy(ByteReader reader, int opcode) {
        switch (opcode) {
            case 2:
                rotation = reader.readUByte(1630851600) * -633642939;
                break;

            case 4:
                sizeX = ByteReader.readSmart(reader, (byte) -37) * -282855157;
                break;

            case 5:
                elevation = ByteReader.readSmart(reader, (byte) -61) * -767561851;
                break;

            case 6:
                boundsX = ByteReader.readSmart(reader, (byte) -70) * 1016130349;
                break;

            case 7:
                boundsY = ByteReader.readSmart(reader, (byte) -67) * 493660753;
                break;

            case 8:
                boundsWidth = reader.readUShort(-986513430) * 2104633077;
                break;

            case 9:
                boundsHeight = reader.readUShort(-986513430) * -647621979;
                break;

            case 12:
                name = reader.readString(1400431138);
                break;

            case 14:
                hasOptions = true;
                break;

            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                int index = opcode - 15;

                actions[index] = reader.readString(1400431138);
                if (actions[index].equalsIgnoreCase(PrefixTable.NULL_MARK)) {
                    actions[index] = null;
                }

                hasOptions = true;
                break;

            case 20:
                reader.readUShort(-986513430);
                break;

            case 23:
                entityType = (EntityType) Enums.lookup(new EntityType[]{EntityType.FIRST, EntityType.SECOND, EntityType.THIRD, EntityType.FOURTH}, reader.readUByte(2048429209), -370241974);
                break;

            case 24:
                interactionType = (MenuOption) Enums.lookup(MenuOptions.getAll((byte) 1), reader.readUByte(1704727324), -2025312647);
                break;

            case 25:
                brightness = reader.readUShort(-986513430) * -544960427;
                break;

            case 26:
                modelId = reader.readInt(-1258021520) * 2046015233;
                break;

            case 27:
                contourScale = reader.readUShort(-986513430) * 1096378323;
        }

    }

    /**
     * Rebuilds bounds and all four variants from the current fields, so it must be called again
     * after any change to width, height, x or y or the tables keep the old sizes.
     */
    void resetBounds() {
        bounds = new NibbleTable(boundsWidth * -941173411, 1488160045 * boundsHeight, 1309514917 * boundsX, boundsY * -227746127);
        initBoundsVariants(2060623954);
    }

    /**
     * Builds the same four slots as initBoundsVariants, with the same offsets, without the
     * exception wrapping.
     */
    void resetBoundsVariants() {
        int variant0Offset = 256;

        boundsVariants[0] = new NibbleTable(variant0Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant0Offset, boundsX * 1309514917, boundsY * -227746127);
        int variant2Offset = 362;
        boundsVariants[2] = new NibbleTable(variant2Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant2Offset, boundsX * 1309514917, -227746127 * boundsY);
        int variant1Offset = 334;
        boundsVariants[1] = new NibbleTable(variant1Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant1Offset, 1309514917 * boundsX, -227746127 * boundsY);
        boundsVariants[3] = boundsVariants[1];
    }

    public static void resetBoundsStatic(WorldEntity entity) {
        if (entity == null) {
            entity.resetBoundsVariants();
        } else {
            // Builds the same tables as initBoundsVariants, but on the given entity from outside
            // it.
            int variant0Offset = 256;

            entity.boundsVariants[0] = new NibbleTable(variant0Offset + entity.boundsWidth * -941173411, 1488160045 * entity.boundsHeight + variant0Offset, entity.boundsX * 1309514917, entity.boundsY * -227746127);
            int variant2Offset = 362;
            entity.boundsVariants[2] = new NibbleTable(-941173411 * entity.boundsWidth + variant2Offset, entity.boundsHeight * 1488160045 + variant2Offset, entity.boundsX * 1309514917, -227746127 * entity.boundsY);
            int variant1Offset = 334;
            entity.boundsVariants[1] = new NibbleTable(variant1Offset + entity.boundsWidth * -941173411, entity.boundsHeight * 1488160045 + variant1Offset, 1309514917 * entity.boundsX, -227746127 * entity.boundsY);
            entity.boundsVariants[3] = entity.boundsVariants[1];
        }
    }

    /**
     * Same tables and offsets as resetBoundsVariants; slot 3 again shares slot 1.
     */
    void initBoundsDefaults() {
        int variant0Offset = 256;

        boundsVariants[0] = new NibbleTable(variant0Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant0Offset, boundsX * 1309514917, boundsY * -227746127);
        int variant2Offset = 362;
        boundsVariants[2] = new NibbleTable(variant2Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant2Offset, boundsX * 1309514917, -227746127 * boundsY);
        int variant1Offset = 334;
        boundsVariants[1] = new NibbleTable(variant1Offset + boundsWidth * -941173411, boundsHeight * 1488160045 + variant1Offset, 1309514917 * boundsX, -227746127 * boundsY);
        boundsVariants[3] = boundsVariants[1];
    }

    /**
     * Maps i to -i - 1, so 0 becomes -1 and 5 becomes -6, and applying it twice gives i back. Each
     * non-negative value maps to a negative one; Integer.MIN_VALUE and Integer.MAX_VALUE map to
     * each other through int overflow.
     */
    static int invertIndex(int index, int guard) {
        try {
            return -index - 1;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ax(" + ')');
        }
    }

    public int getRotationAlt(int guard) {
        try {
            return rotation * -559107443;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ay(" + ')');
        }
    }

    public int getElevation(int guard) {
        try {
            return -861753011 * elevation;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.as(" + ')');
        }
    }

    public int getBrightness() {
        return -1808536323 * brightness;
    }

    public EntityType getEntityTypeValue() {
        return entityType;
    }

    public MenuOption getInteractionType(int guard) {
        try {
            return interactionType;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ai(" + ')');
        }
    }

    /**
     * applyOpcode calls this before its switch, so opcode 20's short is seen here first and then
     * read again and discarded there.
     */
    public void readAuxiliary(ByteReader reader, int opcode) {
        // Peeks the category without consuming the opcode's data
        if (opcode == 20) {
            // The position is restored after the read so the switch in applyOpcode sees the same
            // two bytes; without it those bytes would be consumed twice and the stream would fall
            // out of step.
            int position = reader.getPosition();
            category = reader.readShortValue();
            reader.setPosition(position);
        }
    }

    public int getElevationAlt() {
        return -861753011 * elevation;
    }

    public int getRotationRaw() {
        return rotation * -559107443;
    }

    /**
     * getIdRaw and getRawId return the same value.
     */
    @Override
    public int getId() {
        return entityId * 1087958517;
    }

    /**
     * Entry point for every decode loop shown, which always passes this as the entity.
     */
    public static void applyOpcode(WorldEntity entity, ByteReader reader, int opcode, short guard) {
        if (entity == null) {
            entity.applyOpcodeField(reader, opcode, guard);
        } else {
            // Runs before the switch so category is captured from opcode 20's bytes while the
            // position is still at them.
            entity.readAuxiliary(reader, opcode);

            try {
                switch (opcode) {
                    case 2:
                        entity.rotation = reader.readUByte(557910826) * -633642939;
                        break;

                    case 4:
                        entity.sizeX = ByteReader.readSmart(reader, (byte) -104) * -282855157;
                        break;

                    case 5:
                        entity.elevation = ByteReader.readSmart(reader, (byte) -110) * -767561851;
                        break;

                    case 6:
                        entity.boundsX = ByteReader.readSmart(reader, (byte) -30) * 1016130349;
                        break;

                    case 7:
                        entity.boundsY = ByteReader.readSmart(reader, (byte) -114) * 493660753;
                        break;

                    case 8:
                        entity.boundsWidth = reader.readUShort(-986513430) * 2104633077;
                        break;

                    case 9:
                        entity.boundsHeight = reader.readUShort(-986513430) * -647621979;
                        break;

                    case 12:
                        entity.name = reader.readString(1400431138);
                        break;

                    case 14:
                        entity.hasOptions = true;
                        break;

                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        int index = opcode - 15;

                        entity.actions[index] = reader.readString(1400431138);
                        if (entity.actions[index].equalsIgnoreCase(PrefixTable.NULL_MARK)) {
                            if (guard == 256) {
                                throw new IllegalStateException();
                            }

                            entity.actions[index] = null;
                        }

                        entity.hasOptions = true;
                        break;

                    case 20:
                        reader.readUShort(-986513430);
                        break;

                    case 23:
                        // Same four-value choice as in readOpcode.
                        entity.entityType = (EntityType) Enums.lookup(new EntityType[]{EntityType.FIRST, EntityType.SECOND, EntityType.THIRD, EntityType.FOURTH}, reader.readUByte(598243649), -1304917008);
                        break;

                    case 24:
                        entity.interactionType = (MenuOption) Enums.lookup(MenuOptions.getAll((byte) 1), reader.readUByte(1661574019), -687429111);
                        break;

                    case 25:
                        entity.brightness = reader.readUShort(-986513430) * -544960427;
                        break;

                    case 26:
                        entity.modelId = reader.readInt(1806082558) * 2046015233;
                        break;

                    case 27:
                        entity.contourScale = reader.readUShort(-986513430) * 1096378323;
                }

            } catch (RuntimeException e) {
                throw ErrorWrapper.wrap(e, "hw.af(" + ')');
            }
        }
    }

    public int getBrightnessAlt() {
        return -1808536323 * brightness;
    }

    public NibbleTable getBoundsAlt() {
        return bounds;
    }

    public int getRotationValue() {
        return rotation * -559107443;
    }

    /**
     * Each default is written in the stored, scaled form, so getters see it only after their
     * multiplier is applied; modelId's default is read by the model loaders through the same
     * multiplier as the value opcode 26 stores.
     */
    WorldEntity() {
        hasOptions = false;
        sizeX = 0;
        elevation = 0;
        boundsX = 0;
        boundsY = 0;
        boundsWidth = 0;
        boundsHeight = 0;
        brightness = 544960427;
        // Always four slots, matching the indices 0 to 3 the bounds builders write.
        boundsVariants = new NibbleTable[4];
        entityId = -3446365;
        rotation = 0;
        entityType = EntityType.DEFAULT;
        interactionType = MenuOption.DEFAULT;
        modelId = -2046015233;
        contourScale = -1979107460;
    }

    public MenuOption getInteraction() {
        return interactionType;
    }

    public MenuOption getInteractionCopy() {
        return interactionType;
    }

    /**
     * Same cache-then-load steps as loadModel, without its guard checks or exception wrapping.
     */
    public PixelGrid getModelCached() {
        if (modelId * 199051521 < 0) {
            return null;
        } else {
            // Definitions that share a model id share one cached PixelGrid.
            PixelGrid model = (PixelGrid) modelCache.get(199051521 * modelId);
            if (model != null) {
                return model;
            } else {
                model = ModelLoader.load(ModelArchives.archive, 199051521 * modelId, 0, (byte) -27);
                // Only a found model is cached, so a missing model is looked up again on each
                // call.
                if (null != model) {
                    modelCache.put(model, modelId * 199051521);
                }

                return model;
            }
        }
    }

    public int getElevationRaw() {
        return -861753011 * elevation;
    }

    public int getContourScaleRaw() {
        return contourScale * 1739622491;
    }

    public int getContourScaleAlt() {
        return contourScale * 1739622491;
    }

    /**
     * Loads a LoadedDefinition, a different type, from its own source and cache with the same
     * steps as lookup. A missing record still yields an empty definition that is cached without
     * decoding.
     */
    public static LoadedDefinition loadDefinition(int id, int guard) {
        try {
            LoadedDefinition definition = (LoadedDefinition) LoadedDefinition.cache.get(id);
            if (null != definition) {
                if (guard <= 1950713292) {
                    throw new IllegalStateException();
                }

                return definition;
            } else {
                byte[] data = StringCodec.DEFAULT.fetch(14, id, -1304857574);
                definition = new LoadedDefinition();
                if (data != null) {
                    if (guard <= 1950713292) {
                        throw new IllegalStateException();
                    }

                    definition.decode(new ByteReader(data), 2121166969);
                }

                // Cached whether or not data was found, so a missing id is not fetched again while
                // it stays cached.
                LoadedDefinition.cache.put(definition, id);
                return definition;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.ac(" + ')');
        }
    }

    public int getSizeXDirect(int guard) {
        try {
            return sizeX * 1675233955;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.al(" + ')');
        }
    }

    public int getBrightnessDirect(int guard) {
        try {
            return -1808536323 * brightness;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.aw(" + ')');
        }
    }

    @Override
    public int getBoundsY() {
        return boundsY * -227746127;
    }

    @Override
    public int getCategory() {
        // Returns the raw short captured from opcode 20, with no multiplier applied.
        return category;
    }

    void applyOpcodeField(ByteReader reader, int opcode, short guard) {
        readAuxiliary(reader, opcode);

        try {
            switch (opcode) {
                case 2:
                    modelId = reader.readUByteAlt(557910826) * -633642939;
                    break;

                case 4:
                    contourScale = ByteReader.readSmart(reader, (byte) -104) * -282855157;
                    break;

                case 5:
                    brightness = ByteReader.readSmart(reader, (byte) -110) * -767561851;
                    break;

                case 6:
                    entityId = ByteReader.readSmart(reader, (byte) -30) * 1016130349;
                    break;

                case 7:
                    modelId = ByteReader.readSmart(reader, (byte) -114) * 493660753;
                    break;

                case 8:
                    contourScale = reader.readUShortAlt(-986513430) * 2104633077;
                    break;

                case 9:
                    boundsWidth = reader.readUShortB(-986513430) * -647621979;
                    break;

                case 12:
                    name = reader.readString(1400431138);
                    break;

                case 14:
                    hasOptions = true;
                    break;

                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    int index = opcode - 15;

                    actions[index] = reader.readStringAlt(1400431138);
                    if (actions[index].equalsIgnoreCase(PrefixTable.NULL_MARK_ALT)) {
                        if (guard == 256) {
                            throw new IllegalStateException();
                        }

                        actions[index] = null;
                    }

                    hasOptions = true;
                    break;

                case 20:
                    reader.skipShort(-986513430);
                    break;

                case 23:
                    entityType = (EntityType) Enums.lookup(new EntityType[]{EntityType.FIRST, EntityType.FIRST, EntityType.THIRD, EntityType.FIRST}, reader.readUByte(598243649), -1304917008);
                    break;

                case 24:
                    interactionType = (MenuOption) Enums.lookup(MenuOptions.getAll((byte) 1), reader.readUByteB(1661574019), -687429111);
                    break;

                case 25:
                    contourScale = reader.readUShort(-986513430) * -544960427;
                    break;

                case 26:
                    sizeX = reader.readIntAlt(1806082558) * 2046015233;
                    break;

                case 27:
                    rotation = reader.readUShortAlt(-986513430) * 1096378323;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "hw.af(" + ')');
        }
    }

    /**
     * Where a live entity stands in the outer frame: its view's local (0, 0) sits at (worldX,
     * worldZ), turned by facing (2048 units a turn).
     */
    int worldX;
    /**
     * Unlike the decoded fields, these three are kept as plain values with no multiplier.
     */
    int worldZ;
    int facing;

    /**
     * The outer-frame point of the local point (x, y), as a pooled vector (x, 0, z).
     */
    Vector3 localToWorld(int x, int y, int flag) {
        // One unit of facing is pi/1024 radians, so 512 is a quarter turn. At facing 0 the result
        // is (worldX + x, worldZ + y); at 512, where cos is 0 and sin is 1, it is (worldX + y,
        // worldZ - x), up to float rounding.
        double angle = facing * Math.PI / 1024;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Results are floats; flag is passed to Vectors.obtain unchanged.
        return Vectors.obtain(worldX + x * cos + y * sin, 0.0F, worldZ - x * sin + y * cos, flag);
    }

    /**
     * The local point of the outer-frame point (x, z), as a pooled vector (x, 0, y).
     */
    Vector3 worldToLocal(int x, int z, byte flag) {
        // Undoes localToWorld: it subtracts the position, then turns by the opposite rotation.
        double angle = facing * Math.PI / 1024;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        int dx = x - worldX;
        int dz = z - worldZ;
        // At facing 512 the point (worldX + y, worldZ - x) gives dx = y and dz = -x, which comes
        // back as (x, 0, y), the local point localToWorld started from, up to float rounding.
        return Vectors.obtain(dx * cos - dz * sin, 0.0F, dx * sin + dz * cos, flag);
    }
}
