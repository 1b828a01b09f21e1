/*
 * Reads a run of 4x4 transforms from a ByteReader and serves them along with forms built lazily
 * from them. These are each index's model combined with the parent cache's derived model, the
 * inverse of that, per-index rotation, position and scale rows, and two whole-cache matrices built
 * from a scene slot. Per-index matrices are built on first request and kept, while the animated
 * and merged matrices are rebuilt only while their dirty flags are set, which both base-model
 * setters do. The constructor ends with refresh, so the row tables exist before any row getter
 * runs. Parent links are followed recursively, so a chain must end in null, and static helpers for
 * terrain height, client reset, location actions and key tables sit alongside.
 */
package unnamed;

/**
 * Holds one Matrix4 per index read from a ByteReader, plus lazily filled caches. derivedCache
 * holds the model combined with the parent chain, and cachedModels holds the inverse of that.
 * mergedModel and animatedModel are recomputed only while their dirty flags are set. rotations,
 * positions and scales hold one row per model and are rebuilt by the table methods.
 */
public class ModelCache {

    /**
     * A null entry means that index's inverse has not been built yet. loadCachedModel and the four
     * cache* methods fill the same slots, so whichever runs first decides the object that every
     * later call returns.
     */
    Matrix4[] cachedModels;
    /**
     * Raw transforms read by the constructor; its length sets the size of derivedCache,
     * cachedModels and every row table.
     */
    final Matrix4[] models;
    /**
     * Result of getMergedModel and its static twins, rewritten in place on each recompute, so a
     * caller holding this object sees the new value.
     */
    Matrix4 mergedModel = new Matrix4();
    float[][] scales;
    /**
     * Starts true and is set again by setBaseModel and setBaseModelCopy; each merged-model getter
     * clears it only after its product is formed.
     */
    boolean mergedDirty;
    float[][] positions;
    /**
     * Picks this cache's CacheSlot in a ModelDefinition's slots, both in the shared
     * ModelDefinition.EMPTY and in the definitions passed to resolveSceneModel and
     * getSceneModelFor.
     */
    public int sceneIndex;
    /**
     * Every derived and animated computation recurses into this cache; null ends the chain, and
     * the parent's models must cover each index asked for here.
     */
    public ModelCache parentModel;
    /**
     * Handed back as the same object by getBaseModel, getRootModel and getPrimaryModel.
     */
    Matrix4 baseModel = new Matrix4();
    Matrix4 animatedModel = new Matrix4();
    boolean animatedDirty;
    float[][] rotations;
    /**
     * The first int of the stream times a fixed multiplier, with int overflow wrapping.
     */
    public final int cacheKey;
    Matrix4[] derivedCache;

    /**
     * Builds the inverse of the derived model for frame on first use and returns the same object
     * afterwards, so a caller that changes it changes the cache. guard is not read. An out-of-range
     * frame throws ArrayIndexOutOfBoundsException.
     */
    Matrix4 loadCachedModel(int frame, byte guard) {
        if (cachedModels[frame] == null) {
            // getFrameModel returns the derivedCache entry itself, so the inversion runs on a new
            // Matrix4 built from it and derivedCache keeps the uninverted form.
            Matrix4 model = new Matrix4(this.getFrameModel(frame));
            model.invert();
            cachedModels[frame] = model;
        }
        return cachedModels[frame];
    }

    /**
     * Reads this cache's slot in the shared ModelDefinition.EMPTY rather than in any passed
     * definition; guard is not read.
     */
    public Matrix4 getSceneModel(int guard) {
        return ModelDefinition.EMPTY.slots[sceneIndex].mergedBuffer;
    }

    /**
     * A bad index's RuntimeException is rethrown as whatever ErrorWrapper.wrap returns, tagged
     * with this method's label.
     */
    Matrix4 getModelAt(int index, int guard) {
        try {
            return models[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ax(" + ')');
        }
    }

    /**
     * extended is passed to every Matrix4 read, so it fixes the layout of all count entries.
     */
    public ModelCache(int count, ByteReader reader, boolean extended) {
        // Both flags start set, so the first animated or merged request computes instead of
        // returning the fresh matrices made at declaration.
        this.mergedDirty = true;
        this.animatedDirty = true;
        this.cacheKey = reader.readInt() * 369371481;
        this.models = new Matrix4[count];
        this.derivedCache = new Matrix4[count];
        this.cachedModels = new Matrix4[count];
        for (int i = 0; i < count; ++i) {
            this.models[i] = new Matrix4(reader, extended);
            // Three floats follow each matrix and are read only to move the reader past them;
            // without these reads every later matrix would start at the wrong offset.
            reader.readFloat();
            reader.readFloat();
            reader.readFloat();
        }
        // refresh fills rotations, positions and scales; until it runs those fields are null and
        // every row getter would throw.
        this.refresh();
    }

    public Matrix4 getBaseModel() {
        return this.baseModel;
    }

    /**
     * The merged model is built from the animated model, so a new base must mark both dirty. guard
     * is not read.
     */
    void setBaseModel(Matrix4 model, byte guard) {
        try {
            baseModel.copyFrom(model, -308168425);
            animatedDirty = true;
            mergedDirty = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ad(" + ')');
        }
    }

    public float[] getScales(int row) {
        return getScaleRowWrapped(row, -1899413633);
    }

    /**
     * When dirty, this is the scene model times the parent's animated model, applied recursively,
     * so the parent chain must not loop. guard must be above 82 whenever a recompute is due, or an
     * IllegalStateException is thrown (and wrapped).
     */
    Matrix4 getAnimatedModel(byte guard) {
        try {
            if (this.animatedDirty) {
                if (guard <= 82) {
                    throw new IllegalStateException();
                }
                // The animated model starts from the scene slot's merged buffer in
                // ModelDefinition.EMPTY, and the parent's product is applied on top.
                this.animatedModel.copyFrom(this.getSceneModel(-674797487), 1491996323);
                if (null != this.parentModel) {
                    if (guard <= 82) {
                        throw new IllegalStateException();
                    }
                    // 93 passes the parent's own guard check.
                    Matrix4.multiplyInPlace(this.animatedModel, this.parentModel.getAnimatedModel((byte) 93), (byte) 98);
                }

                // Cleared only after the parent product succeeds, so an exception leaves the flag
                // set and the next call recomputes.
                this.animatedDirty = false;
            }

            return this.animatedModel;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ay(" + ')');
        }
    }

    /**
     * Cached inverse at index times the animated model. index counts only on the call that
     * recomputes. While mergedDirty is false, every index returns the same matrix. guard 0 throws
     * only when a recompute is due.
     */
    public Matrix4 getMergedModel(int index, byte guard) {
        try {
            if (this.mergedDirty) {
                if (guard == 0) {
                    throw new IllegalStateException();
                }
                this.mergedModel.copyFrom(this.loadCachedModel(index, (byte) -32), 773976120);
                // Guard 108 passes getAnimatedModel's check, which may itself recurse up the
                // parent chain before this product is formed.
                Matrix4.multiplyInPlace(this.mergedModel, this.getAnimatedModel((byte) 108), (byte) 71);
                this.mergedDirty = false;
            }

            return this.mergedModel;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.al(" + ')');
        }
    }

    public Matrix4 getRootModel() {
        return baseModel;
    }

    /**
     * A fresh derivedCache drops the derived product of every index, not just this one, while
     * cachedModels keeps the inverses built from the old products.
     */
    public void clearModel(int index) {
        this.models[index] = null;
        this.derivedCache = new Matrix4[this.models.length];
    }

    /**
     * Returns the scales row, the same as getScaleRow.
     */
    float[] getScaleRowWrapped(int row, int guard) {
        try {
            return scales[row];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ab(" + ')');
        }
    }

    /**
     * Replaces all three tables with fresh arrays sized to models. rotations take the rotation
     * angles of the inverse, positions take m12, m13 and m14 of the uninverted model, and scales
     * take its axisScales. With no models the tables are empty and the pooled scratch is still
     * obtained and recycled.
     */
    void rebuildRowTables() {
        // The rotations and scales rows made here are replaced by the arrays that rotationAngles
        // and axisScales return, so only positions keeps these inner arrays.
        this.rotations = new float[this.models.length][3];
        this.positions = new float[this.models.length][3];
        this.scales = new float[this.models.length][3];
        // The scratch matrix comes from a pool; release runs only when the loop finishes without
        // an exception.
        Matrix4 scratch = Matrix4.obtain();
        for (int row = 0; row < this.models.length; ++row) {
            Matrix4 frame = this.getModelAt(row, 1826925629);
            scratch.copyFrom(frame, 1461906653);
            // Only the pooled copy is inverted, so positions and scales below still read the
            // original model.
            scratch.invertInPlace(-962389735);
            this.rotations[row] = scratch.rotationAngles((byte) -66);
            this.positions[row][0] = frame.m12;
            this.positions[row][1] = frame.m13;
            this.positions[row][2] = frame.m14;
            this.scales[row] = frame.axisScales(-1378587473);
        }
        scratch.release(1443555828);
    }

    public Matrix4 getModelFrame(int index) {
        return this.getModelAt(index, 1826925629);
    }

    /**
     * Same table build as rebuildRowTables.
     */
    void rebuildRowTablesCopy() {
        this.rotations = new float[this.models.length][3];
        this.positions = new float[this.models.length][3];
        this.scales = new float[this.models.length][3];
        Matrix4 scratch = Matrix4.obtain();
        for (int row = 0; row < this.models.length; ++row) {
            Matrix4 frame = this.getModelAt(row, 1826925629);
            scratch.copyFrom(frame, 1993053347);
            scratch.invertInPlace(-962389735);
            // Only the guard byte passed to rotationAngles differs from rebuildRowTables.
            this.rotations[row] = scratch.rotationAngles((byte) 3);
            this.positions[row][0] = frame.m12;
            this.positions[row][1] = frame.m13;
            this.positions[row][2] = frame.m14;
            this.scales[row] = frame.axisScales(-1378587473);
        }
        scratch.release(783402045);
    }

    /**
     * Delegates to rebuildArrays with guard 3, which passes that method's guard == 1 check.
     */
    public void refresh() {
        rebuildArrays(this, (byte) 3);
    }

    /**
     * Returns the stored row itself, so a caller's writes change the table until the next rebuild.
     */
    float[] getScaleRow(int row) {
        return scales[row];
    }

    /**
     * Same lazy inverse as loadCachedModel, made by invertInPlace on a new Matrix4 built from the
     * derived model; both fill the same cachedModels slots.
     */
    Matrix4 cacheFrameModel(int frame) {
        if (cachedModels[frame] == null) {
            cachedModels[frame] = new Matrix4(this.getDerivedModel(frame, (byte) 31));
            cachedModels[frame].invertInPlace(-962389735);
        }

        return cachedModels[frame];
    }

    /**
     * Returns the derivedCache entry itself, so changing it changes what later calls for this
     * index return and what child caches combine with when they build the same index.
     */
    public Matrix4 getFrameModel(int index) {
        return this.getDerivedModel(index, (byte) 17);
    }

    /**
     * Builds the same derived product as getDerivedModel, through multiplyInPlace and the parent's
     * getDerivedModel. Both write derivedCache, so the first caller for an index decides the
     * stored object.
     */
    Matrix4 getCombinedModel(int index) {
        if (derivedCache[index] == null) {
            Matrix4 model = this.getModelAt(index, 1826925629);
            if (null != this.parentModel) {
                model = new Matrix4(model);
                Matrix4.multiplyInPlace(model, this.parentModel.getDerivedModel(index, (byte) 100), (byte) 52);
            }

            // Without a parent, the stored entry is the very object held in models[index].
            derivedCache[index] = model;
        }

        return derivedCache[index];
    }

    /**
     * Same table build as rebuildRowTables.
     */
    void rebuildPositions() {
        this.rotations = new float[this.models.length][3];
        this.positions = new float[this.models.length][3];
        this.scales = new float[this.models.length][3];
        Matrix4 scratch = Matrix4.obtain();
        for (int row = 0; row < this.models.length; ++row) {
            Matrix4 frame = this.getModelAt(row, 1826925629);
            scratch.copyFrom(frame, 538085950);
            scratch.invertInPlace(-962389735);
            this.rotations[row] = scratch.rotationAngles((byte) -123);
            this.positions[row][0] = frame.m12;
            this.positions[row][1] = frame.m13;
            this.positions[row][2] = frame.m14;
            this.scales[row] = frame.axisScales(-1378587473);
        }
        scratch.release(2035337992);
    }

    public Matrix4 getCachedModel(int index) {
        return this.loadCachedModel(index, (byte) -32);
    }

    // Three noise octaves, scaled and clamped to the range [10, 60].
    static final int sampleHeight(int x, int y, int guard) {
        try {
            // Each noise term is centred by subtracting 128, and the second and third are then
            // halved and quartered by an arithmetic shift that rounds down, so 127 gives -1 after
            // the shift. The cast truncates toward zero. Example: noises 128, 128, 128 give 35;
            // 228, 128, 128 give 35 + 30 = 65, clamped to 60; 28, 128, 128 give 5, raised to 10.
            int height = 35 + (int) ((Scene.noise(x + 45365, y + 91923, 4, -890557768) - 128
                    + (Scene.noise(x + 10294, y + 37821, 2, -890557768) - 128 >> 1)
                    + (Scene.noise(x, y, 1, -890557768) - 128 >> 2)) * 0.3);
            // A guard at or above 1020080750 throws only when clamping is needed; a height already
            // in range is returned whatever the guard.
            if (height < 10) {
                if (guard >= 1020080750) {
                    throw new IllegalStateException();
                }
                height = 10;
            } else if (height > 60) {
                if (guard >= 1020080750) {
                    throw new IllegalStateException();
                }
                height = 60;
            }
            return height;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.au(" + ')');
        }
    }

    /**
     * Same table build as rebuildRowTables, for a given cache. Guard 1 throws at the first row, so
     * with any models the tables are left freshly allocated but unfilled; with no models it never
     * throws.
     */
    public static void rebuildArrays(ModelCache cache, byte guard) {
        if (cache == null) {
            cache.rebuildRowTablesWrapped(guard);
            return;
        }
        try {
            cache.rotations = new float[cache.models.length][3];
            cache.positions = new float[cache.models.length][3];
            cache.scales = new float[cache.models.length][3];
            Matrix4 scratch = Matrix4.obtain();
            for (int i = 0; i < cache.models.length; ++i) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }

                Matrix4 frame = cache.getModelAt(i, 1826925629);
                scratch.copyFrom(frame, 1346398153);
                scratch.invertInPlace(-962389735);
                cache.rotations[i] = scratch.rotationAngles((byte) -8);
                cache.positions[i][0] = frame.m12;
                cache.positions[i][1] = frame.m13;
                cache.positions[i][2] = frame.m14;
                cache.scales[i] = frame.axisScales(-1378587473);
            }
            scratch.release(916080912);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ac(" + ')');
        }
    }

    Matrix4 cacheBaseFrame(int index) {
        if (cachedModels[index] == null) {
            cachedModels[index] = new Matrix4(this.getDerivedModel(index, (byte) 75));
            cachedModels[index].invertInPlace(-962389735);
        }

        return cachedModels[index];
    }

    /**
     * Uses slot.hasData as a dirty flag. When it is set, primaryBuffer is rebuilt from
     * mergedBuffer times the parent's result for the same definition and the flag is cleared;
     * otherwise the last primaryBuffer is returned. The parent is consulted only on a rebuild, so
     * its later changes show here only after this slot's hasData is set again.
     */
    public Matrix4 resolveSceneModel(ModelDefinition definition) {
        CacheSlot slot = definition.slots[this.sceneIndex];
        if (slot.hasData) {
            slot.primaryBuffer.setFrom(slot.mergedBuffer);
            if (this.parentModel != null) {
                slot.primaryBuffer.multiply(this.parentModel.resolveSceneModel(definition));
            }

            slot.hasData = false;
        }

        return slot.primaryBuffer;
    }

    /**
     * Same lazy inverse as cacheFrameModel, sharing its cachedModels slots.
     */
    Matrix4 cacheModelAt(int index) {
        if (cachedModels[index] == null) {
            cachedModels[index] = new Matrix4(this.getDerivedModel(index, (byte) 17));
            cachedModels[index].invertInPlace(-962389735);
        }

        return cachedModels[index];
    }

    public Matrix4 getPrimaryModel() {
        return this.baseModel;
    }

    /**
     * Same table build as rebuildRowTables.
     */
    public static void rebuildAll(ModelCache cache) {
        if (cache == null) {
            cache.rebuildRowTablesB();
            return;
        }
        cache.rotations = new float[cache.models.length][3];
        cache.positions = new float[cache.models.length][3];
        cache.scales = new float[cache.models.length][3];
        Matrix4 scratch = Matrix4.obtain();
        for (int i = 0; i < cache.models.length; ++i) {
            Matrix4 frame = cache.getModelAt(i, 1826925629);
            scratch.copyFrom(frame, -209820680);
            scratch.invertInPlace(-962389735);
            cache.rotations[i] = scratch.rotationAngles((byte) 9);
            cache.positions[i][0] = frame.m12;
            cache.positions[i][1] = frame.m13;
            cache.positions[i][2] = frame.m14;
            cache.scales[i] = frame.axisScales(-1378587473);
        }
        scratch.release(-653852125);
    }

    /**
     * Recurses through getFrameModel, which calls getDerivedModel on the parent, so each ancestor
     * caches its own product for the same index on the way; guard is not read. Example with parent
     * P and grandparent G: index 0 here stores models[0] combined with P's entry, P's entry
     * combines P.models[0] with G's, and G, having no parent, stores its raw model.
     */
    Matrix4 getDerivedModel(int index, byte guard) {
        if (derivedCache[index] == null) {
            Matrix4 model = this.getModelFrame(index);
            if (this.parentModel != null) {
                model = new Matrix4(model);
                model.multiply(this.parentModel.getFrameModel(index));
            }

            derivedCache[index] = model;
        }

        return derivedCache[index];
    }

    /**
     * The two-argument overload does not read the 71 it is passed.
     */
    public void setBaseModel(Matrix4 model) {
        this.setBaseModel(model, (byte) 71);
    }

    /**
     * Same as getMergedModel without the guard check.
     */
    public static Matrix4 getMergedModelFor(ModelCache cache, int index) {
        if (cache == null) {
            cache.getModelRaw(index);
        }
        if (cache.mergedDirty) {
            cache.mergedModel.copyFrom(cache.loadCachedModel(index, (byte) 2), 2122705976);
            Matrix4.multiplyInPlace(cache.mergedModel, cache.getAnimatedModel((byte) 99), (byte) 114);
            cache.mergedDirty = false;
        }

        return cache.mergedModel;
    }

    /**
     * Same effect as setBaseModel, without the exception wrapping.
     */
    void setBaseModelCopy(Matrix4 model) {
        this.baseModel.copyFrom(model, 1928188050);
        this.animatedDirty = true;
        this.mergedDirty = true;
    }

    /**
     * Same as getAnimatedModel without the guard checks. The parent is still computed through
     * getAnimatedModel with 120, which passes them.
     */
    Matrix4 getAnimatedBaseModel() {
        if (this.animatedDirty) {
            this.animatedModel.copyFrom(this.getSceneModel(-674797487), 1396849118);
            if (null != this.parentModel) {
                Matrix4.multiplyInPlace(this.animatedModel, this.parentModel.getAnimatedModel((byte) 120), (byte) 52);
            }

            this.animatedDirty = false;
        }

        return this.animatedModel;
    }

    /**
     * A non-null node is appended to the shared CacheNode.pendingQueue rather than released here.
     */
    public static void queueRelease(CacheNode node) {
        if (node == null) {
            node.release();
            return;
        }
        CacheNode.pendingQueue.add(node);
    }

    /**
     * Goes through getPositionRowOf, which wraps a bad-index exception; the guard passed there is
     * not read.
     */
    public float[] getPositions(int row) {
        return getPositionRowOf(this, row, -425935807);
    }

    float[] getRotationRow(int index) {
        return rotations[index];
    }

    float[] getRotationRowCopy(int index) {
        return rotations[index];
    }

    /**
     * Returns the rotations row itself; guard is not read on this path.
     */
    public static float[] getRotationRowOf(ModelCache cache, int index, byte guard) {
        if (cache == null) {
            return cache.getPositionRowAt(index, guard);
        }
        try {
            return cache.rotations[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.as(" + ')');
        }
    }

    public static float[] getPositionRowOf(ModelCache cache, int index, int guard) {
        if (cache == null) {
            cache.getPositionRowWrapped(index, index);
        }
        try {
            return cache.positions[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.aw(" + ')');
        }
    }

    /**
     * A bad index surfaces as an ErrorWrapper-wrapped exception via getRotationRowOf.
     */
    public float[] getRotationRowSafe(int i) {
        return ModelCache.getRotationRowOf(this, i, (byte) 1);
    }

    float[] getRotationRowB(int index) {
        return this.rotations[index];
    }

    float[] getPositionRowB(int index) {
        return this.positions[index];
    }

    public static float[] getScaleRowOf(ModelCache cache, int index) {
        return cache.scales[index];
    }

    float[] getScaleRowB(int index) {
        return this.scales[index];
    }

    float[] getRotationRowC(int index) {
        return this.rotations[index];
    }

    Matrix4 getCombinedModelAlt(int index) {
        if (derivedCache[index] == null) {
            Matrix4 model = this.getModelAt(index, 1826925629);
            if (null != this.parentModel) {
                model = new Matrix4(model);
                Matrix4.multiplyInPlace(model, this.parentModel.getDerivedModel(index, (byte) 118), (byte) 82);
            }

            derivedCache[index] = model;
        }

        return derivedCache[index];
    }

    /**
     * Tears down session state in a fixed order. The connection, render cache, session, world,
     * interface and input state are reset, then garbage collection is requested. Next come camera
     * to 0,0, input reset, chat clear, game state 10 and login step 0, and it ends with a
     * preferences save followed by a reload. guard is not read.
     */
    static final void resetClientState(int guard) {
        try {
            client.connection.reset((byte) 4);
            RenderCache.clear(1940738614);
            client.sessionState.reset(-1766924163);
            client.worldState.clear();
            client.interfaceState.reset((byte) -23);
            client.inputState.reset(-2039882676);
            System.gc();
            Camera.moveTo(0, 0, 912346757);
            Input.reset((byte) 10);
            client.sessionActive = false;
            ChatLog.clear((byte) -115);
            GameState.set(10, (byte) 4);
            client.loginStep = 0;
            client.clearSession();
            Preferences.instance((byte) 23).save((short) -7515);
            Preferences.instance((byte) 35).reload(-537766307);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.gl(" + ')');
        }
    }

    /**
     * Splits packedAction into the high 16 bits as subAction and the low 16 as actionIndex; e.g.
     * 0x00020003 gives subAction 2 and actionIndex 3. Guard 2 throws at most checks but returns
     * quietly when permission is refused.
     */
    static void sendLocAction(int packedAction, int componentId, int slot, int itemId, String actionText, byte guard) {
        try {
            int subAction = packedAction >>> 16;
            int actionIndex = packedAction & 0xFFFF;
            SceneObject loc = Scene.objects.lookup(componentId, slot, -898818616);
            // An unknown component and slot pair ends the call with nothing queued or sent.
            if (loc == null) {
                return;
            }
            if (loc.actionArgs != null) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }

                // The task is queued before the permission and flag checks below, so it is
                // submitted even when those checks stop the packet.
                TaskState task = new TaskState();
                task.source = loc;
                task.actionIndex = 584521417 * actionIndex;
                task.subAction = -1734291659 * subAction;
                task.actionText = actionText;
                task.arguments = loc.actionArgs;
                TaskQueue.submit(task, -571781577);
            }

            boolean permitted = true;
            // accessLevel is kept scaled by a fixed multiplier; only a positive product lets
            // canUse decide.
            if (loc.accessLevel * -852257533 > 0) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }

                permitted = AccessRules.canUse(loc, -1598460810);
            }

            if (!permitted) {
                if (guard == 2) {
                    return;
                }

                return;
            }

            // the action's bit in the object's flag mask must be set
            boolean enabled = (ObjectFlags.getFlags(loc, 32768) >> actionIndex - 1 & 1) != 0;
            // Example: actionIndex 3 tests bit 2 of the mask; actionIndex 0 shifts by -1, which
            // Java takes as 31, so the top bit is tested.
            if (!enabled) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }

                return;
            }

            // subAction 0 sends LOC_ACTION; any other value sends LOC_SUB_ACTION with subAction -
            // 1 appended, so sub-action 1 goes out as 0.
            if (subAction == 0) {
                if (guard == 2) {
                    throw new IllegalStateException();
                }

                // Both packet types share this prefix: componentId via writeIntMiddle, slot and
                // itemId as little-endian shorts, then actionIndex via writeShortAlt.
                PacketBuffer pkt = BufferFactory.create(PacketType.LOC_ACTION, client.connection.cipher, -1779200100);
                ByteReader.writeIntMiddle(pkt.data, componentId, (byte) 40);
                pkt.data.writeShortLE(slot, -1695274619);
                pkt.data.writeShortLE(itemId, -1883488969);
                ByteReader.writeShortAlt(pkt.data, actionIndex, 1685616702);
                client.connection.send(pkt, (byte) 57);
            } else {
                PacketBuffer pkt = BufferFactory.create(PacketType.LOC_SUB_ACTION, client.connection.cipher, -1779200100);
                ByteReader.writeIntMiddle(pkt.data, componentId, (byte) 84);
                pkt.data.writeShortLE(slot, -1846572578);
                pkt.data.writeShortLE(itemId, -1969583726);
                ByteReader.writeShortAlt(pkt.data, actionIndex, 742503370);
                ByteReader.writeShortAlt(pkt.data, subAction - 1, 672437700);
                client.connection.send(pkt, (byte) 40);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.lm(" + ')');
        }
    }

    /**
     * Fills a fixed set of Tables.keyCodes entries, choosing one of two mappings by whether the
     * lower-cased Java vendor string contains the given word; unlisted entries keep earlier
     * values. On that vendor branch the guard must exceed 758548910, or the call throws before
     * writing.
     */
    static void initKeyMap(int guard) {
        try {
            if (SystemInfo.javaVendor.toLowerCase().indexOf("microsoft") != -1) {
                if (guard <= 758548910) {
                    throw new IllegalStateException();
                }

                Tables.keyCodes[186] = 57;
                Tables.keyCodes[187] = 27;
                Tables.keyCodes[188] = 71;
                Tables.keyCodes[189] = 26;
                Tables.keyCodes[190] = 72;
                Tables.keyCodes[191] = 73;
                Tables.keyCodes[192] = 58;
                Tables.keyCodes[219] = 42;
                Tables.keyCodes[220] = 74;
                Tables.keyCodes[221] = 43;
                Tables.keyCodes[222] = 59;
                Tables.keyCodes[223] = 28;
            } else {
                Tables.keyCodes[44] = 71;
                Tables.keyCodes[45] = 26;
                Tables.keyCodes[46] = 72;
                Tables.keyCodes[47] = 73;
                Tables.keyCodes[59] = 57;
                Tables.keyCodes[61] = 27;
                Tables.keyCodes[91] = 42;
                Tables.keyCodes[92] = 74;
                Tables.keyCodes[93] = 43;
                Tables.keyCodes[192] = 28;
                Tables.keyCodes[222] = 58;
                Tables.keyCodes[520] = 59;
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ac(" + ')');
        }
    }

    float[] getPositionRowAt(int index, byte guard) {
        try {
            return positions[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.as(" + ')');
        }
    }

    float[] getPositionRowWrapped(int index, int guard) {
        try {
            return positions[index];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.aw(" + ')');
        }
    }

    /**
     * Static form of getCombinedModel for a given cache, sharing its derivedCache.
     */
    public static Matrix4 getCachedDerivedModel(ModelCache cache, int index) {
        if (cache == null) {
            cache.clearModel(index);
        }
        if (cache.derivedCache[index] == null) {
            Matrix4 model = cache.getModelAt(index, 1826925629);
            if (null != cache.parentModel) {
                model = new Matrix4(model);
                Matrix4.multiplyInPlace(model, cache.parentModel.getDerivedModel(index, (byte) 9), (byte) 126);
            }

            cache.derivedCache[index] = model;
        }

        return cache.derivedCache[index];
    }

    void rebuildRowTablesWrapped(byte guard) {
        try {
            this.rotations = new float[this.models.length][3];
            this.rotations = new float[this.models.length][3];
            this.scales = new float[this.models.length][3];
            Matrix4 scratch = Matrix4.obtain();
            for (int i = 0; i < this.models.length; ++i) {
                if (guard == 1) {
                    throw new IllegalStateException();
                }

                Matrix4 frame = this.getModelAt(i, 1826925629);
                scratch.copyFrom(frame, 1346398153);
                scratch.toIdentity(-962389735);
                this.rotations[i] = scratch.rotationAngles((byte) -8);
                this.positions[i][0] = frame.m1;
                this.scales[i][1] = frame.m2;
                this.positions[i][2] = frame.m12;
                this.scales[i] = frame.axisScales(-1378587473);
            }
            scratch.invertInPlace(916080912);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "fc.ac(" + ')');
        }
    }

    /**
     * Same lazy inverse as cacheFrameModel, sharing its cachedModels slots.
     */
    Matrix4 cacheModelCopy(int index) {
        if (this.cachedModels[index] == null) {
            this.cachedModels[index] = new Matrix4(this.getDerivedModel(index, (byte) 17));
            this.cachedModels[index].invertInPlace(-962389735);
        }

        return this.cachedModels[index];
    }

    /**
     * Rebuilds secondaryBuffer only while slot.dirty is set, from this index's cached inverse
     * combined with resolveSceneModel. That call may itself rebuild primaryBuffer and clear
     * hasData. As with the merged model, index matters only on the rebuilding call.
     */
    public Matrix4 getSceneModelFor(ModelDefinition definition, int index) {
        CacheSlot slot = definition.slots[this.sceneIndex];
        if (slot.dirty) {
            slot.secondaryBuffer.setFrom(this.getCachedModel(index));
            slot.secondaryBuffer.multiply(this.resolveSceneModel(definition));
            slot.dirty = false;
        }

        return slot.secondaryBuffer;
    }

    /**
     * Same as getMergedModel without the guard check.
     */
    public static Matrix4 getMergedModelOf(ModelCache cache, int index) {
        if (cache.mergedDirty) {
            cache.mergedModel.copyFrom(cache.loadCachedModel(index, (byte) -9), 1817841240);
            Matrix4.multiplyInPlace(cache.mergedModel, cache.getAnimatedModel((byte) 83), (byte) 54);
            cache.mergedDirty = false;
        }

        return cache.mergedModel;
    }

    void rebuildRowTablesB() {
        this.rotations = new float[this.models.length][3];
        this.rotations = new float[this.models.length][3];
        this.positions = new float[this.models.length][3];
        Matrix4 scratch = Matrix4.obtain();
        for (int i = 0; i < this.models.length; ++i) {
            Matrix4 frame = this.getModelAt(i, 1826925629);
            scratch.copyFrom(frame, -209820680);
            scratch.invertInPlace(-962389735);
            this.scales[i] = scratch.rotationAngles((byte) 9);
            this.scales[i][0] = frame.m0;
            this.positions[i][1] = frame.m12;
            this.scales[i][2] = frame.m6;
            this.positions[i] = frame.axisScales(-1378587473);
        }

        scratch.release(-653852125);
    }

    public Matrix4 getModelRaw(int index) {
        return this.getModelAt(index, 1826925629);
    }
}
