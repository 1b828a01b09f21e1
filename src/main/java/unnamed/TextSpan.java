/*
 * Models a range [start, end) of tile indexes in a TextBuffer. It can read the range's text, its
 * length, the width of its last character and the position just after that character, and it can
 * tell whether a tile or index should be shown masked. Text reads go through TextBuffer.tileAt.
 * Widths come from the buffer's metrics.widths table, indexed by character. Masking depends on the
 * buffer's mode, its typedShown switch and its unmasked tile. Many members come in pairs: a plain
 * form, and a flag-checked form that throws IllegalStateException for some flag values and
 * rethrows any RuntimeException through ErrorWrapper. The file also holds changeTileObject, a
 * static routine that removes or replaces the object in one slot of a map tile.
 */
package unnamed;

public class TextSpan {
    /**
     * end is the exclusive upper index and start the first index. The constructor stores each one
     * multiplied by a constant. Every read in this class multiplies end by -2017095591 and start
     * by 903373173, so any new code that reads or writes these fields must use the same factors.
     */
    int end;
    int start;
    TextBuffer buffer;

    /**
     * Callers must keep start <= end. With start past end the length goes negative, and the text
     * methods pass that length to StringBuilder as a capacity, which throws.
     */
    TextSpan(TextBuffer buffer, int start, int end) {
        this.end = 1795209193 * end;
        this.start = 247113437 * start;
        this.buffer = buffer;
    }

    /**
     * Appends the ch of each tile from start up to end - 1, with the builder sized by lengthOf.
     * For example, start 2 and end 5 read tiles 2, 3 and 4 into a three-character string.
     */
    public String textRange() {
        // The flag here is below -688124194, so an empty span makes isEmptyChecked return true
        // instead of throwing.
        if (isEmptyChecked(this, -846883635)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(lengthOf(this, -88718773));
        for (int i = 903373173 * start; i < end * -2017095591; i++) {
            Tile tile = TextBuffer.tileAt(buffer, i, (short) -195);
            sb.append(tile.ch);
        }
        return sb.toString();
    }

    /**
     * Mode 2 always answers true and mode 0 always false. In any other mode the result is true
     * only when the given tile is a different object from the buffer's unmasked tile; this is a
     * reference comparison, not equals.
     */
    boolean isMaskedAlt(Tile tile) {
        if (buffer.mode * 1508613609 == 2) return true;
        if (buffer.mode * 1508613609 == 0) return false;
        if (buffer.unmaskedTile(-547253971) != tile) return true;
        return false;
    }

    /**
     * True only for a zero-length span, where start and end read as the same index. It never
     * throws.
     */
    public boolean isEmptyRange() {
        return start * 903373173 == end * -2017095591;
    }

    /**
     * Gives the same answer as isEmptyRange.
     */
    public boolean isEmpty() {
        return start * 903373173 == -2017095591 * end;
    }
    /**
     * Returns the point just past the span's last character. x is the last tile's x plus that
     * character's width from lastCharWidth, and y is the tile's y. For example, a last tile at x
     * 40 whose character is 7 wide gives (47, y).
     */
    public Pair lastBounds() {
        // For an empty span the result is (0, 0) with no tile lookup.
        if (isEmptyChecked(this, -1115698189)) {
            return new Pair(0, 0);
        }
        int last = -2017095591 * end - 1;
        Tile lastTile = TextBuffer.tileAt(buffer, last, (short) 7583);
        int x = 0;
        x += -1374481241 * lastTile.x + lastCharWidth(-98129505);
        int y = lastTile.y * -508513973;
        return new Pair(x, y);
    }
    /**
     * Measures the span's last tile, not anything before the span. An empty span or a newline
     * gives 0. A masked tile uses widths[42]. Otherwise the width comes from the character's own
     * entry.
     */
    int widthBefore() {
        if (isEmptyChecked(this, -1938329707)) {
            return 0;
        }
        int pos = end * -2017095591 - 1;
        Tile tile = TextBuffer.tileAt(buffer, pos, (short) 8474);
        if ('\n' == tile.ch) {
            return 0;
        } else if(isMasked(tile, (byte) 8))
        {
            return buffer.metrics.widths[42];
        } else {
            // widths is indexed by the raw character, so a ch at or beyond widths.length throws
            // ArrayIndexOutOfBoundsException.
            int width = buffer.metrics.widths[tile.ch];
            // A character with no width of its own falls back to widths[32], and a tab gets three
            // of those. For example, widths[32] = 4 gives 12 for a tab.
            if (0 == width) {
                if ('\t' == tile.ch) {
                    return buffer.metrics.widths[32] * 3;
                } else {
                    return buffer.metrics.widths[32];
                }
            }
            return width;
        }
    }

    /**
     * Gives the same widths as widthBefore. A flag at or below -328847431 throws
     * IllegalStateException on every path except a plain nonzero-width character. Both callers in
     * this class pass values above it.
     */
    int lastCharWidth(int flag) {
        try {
            if (isEmptyChecked(this, -1442983187)) {
                if (flag <= -328847431) {
                    throw new IllegalStateException();
                }
                return 0;
            } else {
                Tile tile = TextBuffer.tileAt(buffer, end * -2017095591 - 1, (short) -3083);
                if ('\n' == tile.ch) {
                    if (flag <= -328847431) {
                        throw new IllegalStateException();
                    }
                    return 0;
                } else if (isMasked(tile, (byte) 108)) {
                    if (flag <= -328847431) {
                        throw new IllegalStateException();
                    }
                    return buffer.metrics.widths[42];
                } else {
                    int width = buffer.metrics.widths[tile.ch];
                    if (0 == width) {
                        if (flag <= -328847431) {
                            throw new IllegalStateException();
                        }
                        return '\t' == tile.ch ? buffer.metrics.widths[32] * 3 : buffer.metrics.widths[32];
                    } else {
                        return width;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, including the IllegalStateException thrown for low flags,
            // leaves this method wrapped by ErrorWrapper.
            throw ErrorWrapper.wrap(e, "sb.ad(" + ')');
        }
    }

    /**
     * Gives the same text as textRange.
     */
    public String textFromStart() {
        if (isEmptyChecked(this, -1436468157)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(lengthOf(this, 1799196163));
        for (int i = start * 903373173; i < end * -2017095591; ++i) {
            Tile tile = TextBuffer.tileAt(buffer, i, (short) -27597);
            builder.append(tile.ch);
        }
        return builder.toString();
    }

    /**
     * Mode 2 always answers true. Past that check the flag must equal -1307743131 or the call
     * throws. In mode 1 with typedShown off, any index is masked; with typedShown on, every index
     * except the span's last tile is masked.
     */
    boolean isMaskedAt(int index, int flag) {
        try {
            if (buffer.modeOf(-1689057990) == 2) {
                return true;
            }
            if (flag != -1307743131) {
                throw new IllegalStateException();
            }
            if (buffer.modeOf(-1793742083) == 1) {
                if (flag != -1307743131) {
                    throw new IllegalStateException();
                }
                if (!buffer.typedShown) {
                    return true;
                }
                if (flag != -1307743131) {
                    throw new IllegalStateException();
                }
                // For example, with end 5 and typedShown on, only index 4 counts as unmasked in
                // mode 1.
                if (index != end * -2017095591 - 1) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.ax(" + ')');
        }
    }

    /**
     * Gives the same point as lastBounds. On an empty span, a flag of 1 or less throws. Any
     * failure from tileAt or lastCharWidth is wrapped by ErrorWrapper.
     */
    public Pair lastPosition(byte flag) {
        try {
            if (isEmptyChecked(this, -1619106300)) {
                if (flag <= 1) {
                    throw new IllegalStateException();
                }
                return new Pair(0, 0);
            } else {
                int last = end * -2017095591 - 1;
                Tile lastTile = TextBuffer.tileAt(buffer, last, (short) 22617);
                int x = 0;
                x += -1374481241 * lastTile.x + lastCharWidth(600770398);
                int y = lastTile.y * -508513973;
                return new Pair(x, y);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.ay(" + ')');
        }
    }

    /**
     * Gives the same result as isMaskedAlt.
     */
    boolean isMaskedTile(Tile tile) {
        if (buffer.mode * 1508613609 == 2) return true;
        if (buffer.mode * 1508613609 == 0) return false;
        if (buffer.unmaskedTile(-547253971) != tile) return true;
        return false;

    }
    /**
     * Looks up a tile by its position within the span, so start 3 and index 2 read buffer tile 5.
     * A negative index returns null for any flag. For an index of 0 or more, a flag of 1 or less
     * throws before the range check. An index at or past the length returns null.
     */
    public Tile elementAt(int index, byte flag) {
        try {
            if (index >= 0) {
                if (flag <= 1) {
                    throw new IllegalStateException();
                }
                if (index < lengthOf(this, 549629095)) {
                    return TextBuffer.tileAt(buffer, index + 903373173 * start, (short) -9828);
                }
                if (flag <= 1) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.al(" + ')');
        }
    }

    /**
     * Same rules as isMaskedAt, without the flag check.
     */
    boolean isMaskedAtAlt(int index) {

        if (buffer.getMode(-1714395913) == 2) return true;
        if (buffer.getMode(-1883338281) == 1) {
            if (!buffer.typedShown || index != end * -2017095591 - 1) return true;
        }
        return false;
    }

    /**
     * A non-empty span returns false for any flag. An empty span throws when the flag is
     * -688124194 or higher, and returns true otherwise.
     */
    public boolean isEmptyFlag(int flag) {
        try {
            if (start * 903373173 == -2017095591 * end) {
                if (flag >= -688124194) {
                    throw new IllegalStateException();
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.ah(" + ')');
        }
    }

    /**
     * Works like elementAt without the flag rule: null outside [0, length), otherwise the tile at
     * start + index.
     */
    public Tile elementAtIndex(int index) {
        if (index >= 0 && index < lengthOf(this, -703220502)) {
            return TextBuffer.tileAt(buffer, index + 903373173 * start, (short) -13657);
        } else {
            return null;
        }
    }

    /**
     * The flag takes no part in the result, which is end minus start.
     */
    public int spanLength(int flag) {
        try {
            return -2017095591 * end - start * 903373173;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.af(" + ')');
        }
    }

    /**
     * Replaces or removes the object in one slot of tile (level, x, y). client.drawing is cleared
     * for the whole call and restored in finally, so every early return and every wrapped
     * exception leaves it as it was. While a frame was being drawn at entry, only the active
     * level changes.
     */
    static final void changeTileObject(ObjectCollection collection, int level, int kind, int x, int y, int objectId, int newRotation, int newType, int extra, int flag) {
        // The caller's drawing value is saved first so that the finally block can put it back.
        boolean drawingState = client.drawing;
        try {
            client.drawing = false;
            // guard is a local constant below 2066735924, so none of the guard comparisons that
            // follow ever fire.
            int guard = 684901972;
            try {
                SortContext sortContext = collection.sortContext;
                // Only tiles from 1 to sizeX - 2 in x and from 1 to sizeY - 2 in y are changed.
                // The outer ring of the map is left alone.
                if (x < 1) {
                    return;
                }
                if (guard >= 2066735924) {
                    throw new IllegalStateException();
                }
                if (y < 1) {
                    return;
                }
                if (guard >= 2066735924) {
                    throw new IllegalStateException();
                }
                if (x > 690289157 * collection.sizeX - 2) {
                    return;
                }
                if (guard >= 2066735924) {
                    throw new IllegalStateException();
                }
                if (y > collection.sizeY * 2136348891 - 2) {
                    return;
                }
                if (guard >= 2066735924) {
                    throw new IllegalStateException();
                }
                if (drawingState) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    // While a frame was being drawn at entry, levels other than activeLevel are
                    // ignored.
                    if (level != 267563645 * collection.activeLevel) {
                        return;
                    }
                }

                // first and second hold the removed slot's models. They are handed to place so
                // that placing the same object again can reuse them.
                ModelRef first = null;
                ModelRef second = null;
                int existingId = -1;
                long key = 0L;

                // kind selects the slot: 0 uses findWallKey, 1 findDecorationKey, 2 findObjectKey
                // and 3 findGroundKey. Any other kind leaves key at 0, so nothing is removed.
                if (0 == kind) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    key = sortContext.findWallKey(level, x, y);
                }

                if (1 == kind) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    key = sortContext.findDecorationKey(level, x, y);
                }

                if (kind == 2) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    key = sortContext.findObjectKey(level, x, y);
                }

                if (3 == kind) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    key = sortContext.findGroundKey(level, x, y);
                }

                // A key of 0 means the slot is empty. existingId then stays -1, which never equals
                // a valid objectId.
                if (0L != key) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    int flags = sortContext.flagsFor(level, x, y, key);
                    existingId = ObjectIndex.idOf(key);
                    // shape is the low five bits and rotation is bits 6 and 7. For example, flags
                    // 133 (binary 10000101) give shape 5 and rotation 2.
                    int shape = flags & 0x1f;
                    int rotation = flags >> 6 & 3;
                    ObjectDef def = ObjectDefLoader.load(existingId, -1196694870);
                    // The existing object is removed from the collection before the kind-specific
                    // slot and collision cleanup.
                    collection.removeObjectAt(level, x, y, def, rotation, 446341433);

                    if (0 == kind) {
                        if (guard >= 2066735924) {
                            throw new IllegalStateException();
                        }

                        ObjectRenderer wall = sortContext.wallAt(level, x, y);
                        first = wall.primary;
                        second = wall.secondary;
                        // The slot is cleared only after its models are kept in first and second,
                        // so they can be passed on to place.
                        sortContext.clearWall(level, x, y);
                        // Wall collision is undone only when def.type reads as nonzero.
                        if (0 != def.type * 2058695473) {
                            if (guard >= 2066735924) {
                                throw new IllegalStateException();
                            }

                            Renderer.removeWall(collection.collisionMaps[level], x, y, shape, rotation, def.blocksProjectiles, -1813188257);
                        }
                    }

                    if (1 == kind) {
                        if (guard >= 2066735924) {
                            throw new IllegalStateException();
                        }
                        TilePair pair = sortContext.pairAt(level, x, y);
                        first = pair.primary;
                        second = pair.secondary;
                        // For kind 1 the pair's two models are kept before the slot is cleared,
                        // the same way as for walls.
                        SortContext.clearPair(sortContext, level, x, y);
                    }

                    if (2 == kind) {
                        first = sortContext.modelAt(level, x, y).model;
                        SortContext.clearModel(sortContext, level, x, y);
                        // The model slot is already cleared at this point. If the object's
                        // footprint reaches past the map edge, the method returns with collision
                        // untouched and nothing placed.
                        if (x + -1969198077 * def.sizeWidth > 690289157 * collection.sizeX - 1 || y + -1969198077 * def.sizeWidth > collection.sizeY * 2136348891 - 1) {
                            return;
                        }

                        if (guard >= 2066735924) {
                            throw new IllegalStateException();
                        }

                        if (def.sizeLength * -729016067 + x > collection.sizeX * 690289157 - 1 || guard >= 2066735924
                                || y + def.sizeLength * -729016067 > collection.sizeY * 2136348891 - 1) {
                            return;
                        }

                        if (def.type * 2058695473 != 0) {
                            if (guard >= 2066735924) {
                                throw new IllegalStateException();
                            }

                            // The footprint passed to removeObject is sizeWidth by sizeLength at
                            // the stored rotation. It is removed only when def.type reads as
                            // nonzero.
                            collection.collisionMaps[level].removeObject(x, y, -1969198077 * def.sizeWidth, -729016067 * def.sizeLength, rotation, def.blocksProjectiles, 1517760658);
                        }
                    }

                    if (kind == 3) {
                        if (guard >= 2066735924) {
                            throw new IllegalStateException();
                        }
                        first = SortContext.groundAt(sortContext, level, x, y).model;
                        SortContext.clearGround(sortContext, level, x, y);
                        // Floor collision is removed only when def.type reads as exactly 1.
                        if (def.type * 2058695473 == 1) {
                            if (guard >= 2066735924) {
                                return;
                            }

                            collection.collisionMaps[level].removeFloor(x, y, -1707781466);
                        }
                    }
                }

                // A negative objectId only removes; nothing new is placed.
                if (objectId >= 0) {
                    if (guard >= 2066735924) {
                        throw new IllegalStateException();
                    }
                    // The object is placed on level, but it is drawn and attached to renderLevel,
                    // which may be one higher.
                    int renderLevel = level;
                    // bit 2 in the level 1 tile flags lifts the object one level up
                    boolean raised;
                    // Level 3 is never raised. For example, placing on level 0 with bit 2 set in
                    // tileFlags[1][x][y] gives renderLevel 1.
                    if (renderLevel < 3) {
                        if (guard >= 2066735924) {
                            return;
                        }
                        if ((collection.tileFlags[1][x][y] & 2) == 2) {
                            if (guard >= 2066735924) {
                                return;
                            }
                            raised = true;
                        } else {
                            raised = false;
                        }
                    } else {
                        raised = false;
                    }

                    if (raised) {
                        if (guard >= 2066735924) {
                            return;
                        }
                        ++renderLevel;
                    }

                    // A different object id drops the old models, so place builds new ones instead
                    // of reusing them.
                    if (existingId != objectId) {
                        if (guard >= 2066735924) {
                            throw new IllegalStateException();
                        }

                        first = null;
                        second = null;
                    }

                    // The collision map passed in is the one for level, not renderLevel.
                    ObjectRenderer.place(collection, level, renderLevel, x, y, objectId, newRotation, newType, extra, collection.collisionMaps[level], first, second, (byte) -28);
                    ObjectDef def = ObjectDefLoader.load(objectId, 475079043);
                    if (null != def) {
                        if (guard >= 2066735924) {
                            throw new IllegalStateException();
                        }

                        // drawExtra runs only when the new definition loads and isVisible returns
                        // true. It uses renderLevel.
                        if (def.isVisible(-2082422911)) {
                            if (guard >= 2066735924) {
                                throw new IllegalStateException();
                            }
                            ObjectCollection.drawExtra(collection, renderLevel, x, y, def, newRotation, -2140392096);
                        }
                    }
                }
            } catch (RuntimeException e) {
                throw ErrorWrapper.wrap(e, "sb.ke(" + ')');
            }
        } finally {
            // Runs on every return and every wrapped exception, restoring the drawing value seen
            // at entry.
            client.drawing = drawingState;
        }
    }

    /**
     * Gives the same result as spanLength, end minus start, with no wrapping.
     */
    public int length() {
        return -2017095591 * end - start * 903373173;
    }

    /**
     * Same text as textRange. A flag at or below -1271257770 throws, either for an empty span or
     * on the first character.
     */
    public String getText(int flag) {
        try {
            if (isEmptyChecked(this, -1704222282)) {
                if (flag <= -1271257770) throw new IllegalStateException();
                return "";
            }

            // The builder is sized by the span length before any characters are read.
            StringBuilder sb = new StringBuilder(lengthOf(this, -544788197));
            for (int i = start * 903373173; i < end * -2017095591; i++) {
                if (flag <= -1271257770) throw new IllegalStateException();
                Tile tile = TextBuffer.tileAt(buffer, i, (short) 2831);
                sb.append(tile.ch);
            }
            return sb.toString();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.ac(" + ')');
        }
    }

    /**
     * Same rules as isMaskedAtAlt.
     */
    boolean isMaskedAtIndex(int index) {
        if (buffer.getMode(-1844854130) == 2) return true;
        if (buffer.getMode(-1953262104) == 1) {
            if (!buffer.typedShown || index != end * -2017095591 - 1) return true;
        }
        return false;
    }

    /**
     * Same mode rules as isMaskedAlt. When a different tile would return true, a flag of 0
     * or less throws instead.
     */
    boolean isMasked(Tile tile, byte flag) {
        try {
            if (buffer.mode * 1508613609 == 2) {
                return true;
            } else if (buffer.mode * 1508613609 == 0) {
                return false;
            } else if (buffer.unmaskedTile(-547253971) != tile) {
                if (flag <= 0) {
                    throw new IllegalStateException();
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.ao(" + ')');
        }
    }

    /**
     * Returns end minus start for span. The flag does not affect the result.
     */
    public static int lengthOf(TextSpan span, int flag) {
        if (span == null) {
            span.spanLength(flag);
        }
       try {
            return span.end * -2017095591 - span.start * 903373173;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.af(" + ')');
        }

    }

    /**
     * Gives the same text as textRange.
     */
    public String textFromOffset() {
        if (isEmptyChecked(this, -1131654205)) {
            return "";
        }
        StringBuilder builder = new StringBuilder(lengthOf(this, 1793811350));

        for (int i = 903373173 * start; i < end * -2017095591; ++i) {
            Tile tile = TextBuffer.tileAt(buffer, i, (short) -24037);
            builder.append(tile.ch);
        }
        return builder.toString();
    }

    /**
     * Empty test with a flag rule. An empty span throws, wrapped by ErrorWrapper, when the flag is
     * -688124194 or higher, and returns true otherwise. Every caller in this class passes a flag
     * below that bound.
     */
    public static boolean isEmptyChecked(TextSpan span, int flag) {
        if (span == null) {
            span.isEmptyFlag(flag);
        }
        try {
            if (span.start * 903373173 == -2017095591 * span.end) {
                if (flag >= -688124194) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "sb.ah(" + ')');
        }
    }

    /**
     * Gives the same text as textRange. The builder is sized from lengthOf.
     */
    public String toText() {
        if (isEmptyChecked(this, -2024708707)) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder(lengthOf(this, 286488138));

            for(int i = start * 903373173; i < end * -2017095591; ++i) {
                Tile tile = TextBuffer.tileAt(buffer, i, (short) -452);
                stringBuilder.append(tile.ch);
            }

            return stringBuilder.toString();
        }
    }

        /**
         * Static form of isEmpty. It reads span directly, so it needs a non-null span.
         */
        public static boolean isEmptyStatic (TextSpan span){
            return span.start * 903373173 == -2017095591 * span.end;
        }

        /**
         * Static form of elementAtIndex. It returns the tile at span.start + index, or null when
         * index is outside [0, length).
         */
        public static Tile elementOf (TextSpan span, int index){
            if (span == null) {
                span.isEmptyRange();
            }
            if (index >= 0 && index < lengthOf(span, 1906977220)) {
                return TextBuffer.tileAt(span.buffer, index + 903373173 * span.start, (short) -14227);
            }
            return null;
        }

        /**
         * Static form of isMaskedAlt. The tile comparison is by reference.
         */
        public static boolean isMaskedStatic (TextSpan span, Tile tile){
            if (span.buffer.mode * 1508613609 == 2) {
                return true;
            } else if (span.buffer.mode * 1508613609 == 0) {
                return false;
            } else if (span.buffer.unmaskedTile(-547253971) != tile) {

                return true;
            } else {
                return false;
            }
        }

        /**
         * Static form of isMaskedAtAlt.
         */
        public static boolean isMaskedAtStatic (TextSpan span, int index){
            return span.buffer.getMode(-2086536721) == 2
                    || span.buffer.getMode(-2015250409) == 1 && (!span.buffer.typedShown || index != span.end * -2017095591 - 1);
        }

        /**
         * True when state.mode, read through the factor -746288049, equals 1.
         */
        public static boolean isActive (State state){
            return -746288049 * state.mode == 1;
        }

        /**
         * Gives the same empty test as isEmptyStatic.
         */
        public static boolean isSpanEmpty (TextSpan span){
            return 903373173 * span.start == -2017095591 * span.end;
        }

        /**
         * Gives the same empty test as isEmptyStatic.
         */
        public static boolean isEmptyAlt (TextSpan span){
            return span.start * 903373173 == -2017095591 * span.end;
        }

        /**
         * Static form of isMaskedAt, with the same flag rule.
         */
        public static boolean isMaskedAtChecked (TextSpan span, int index,int flag){
            if (span == null) {
                return span.isMaskedAt(index, index);
            }
            try {
                if (span.buffer.getMode(-1689057990) != 2) {
                    if (flag != -1307743131) {
                        throw new IllegalStateException();
                    }
                    if (span.buffer.getMode(-1793742083) == 1) {
                        if (flag != -1307743131) {
                            throw new IllegalStateException();
                        }
                        if(!span.buffer.typedShown)
                            return true;

                        if (flag != -1307743131) {
                            throw new IllegalStateException();
                        }
                        // Only the span's last index stays unmasked. Every other index in mode 1
                        // returns true.
                        if(index != span.end * -2017095591 -1)
                            return true;
                    }
                    return false;
                }
                return true;
            } catch (RuntimeException e) {
                throw ErrorWrapper.wrap(e, "sb.ax(" + ')');
            }
        }
}
