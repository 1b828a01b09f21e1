package unnamed;

/**
 * Static helpers only. The constructor throws, so the class is never instantiated.
 */
public class TextLayout {

    /**
     * The helpers OR these bits into their result. LAST is set on each line boundary crossed,
     * FIRST when the walk passes the last line, WRAP when the row limit is reached or the index
     * falls out of range, and SPACE when lineStep is -1.
     */
    static final int FLAG_MASK = 17;

    public static final int FLAG_FIRST = 1;

    static final int FLAG_LAST = 4;

    public static final int FLAG_WRAP = 2;

    public static final int FLAG_SPACE = 8;

    /**
     * A null obj throws, and so does an obj that is not a Raster (a ClassCastException). Both are
     * wrapped with the tag "se.ch()".
     */
    static Raster castToRaster(Object obj, String tag, byte priority) {
        try {
            if (null == obj) {
                throw new RuntimeException();
            } else {
                return (Raster) obj;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "se.ch(" + ')');
        }
    }

    /**
     * With nothing left to read, the index is reset to 0 and 0 is returned. Single-line regions
     * restart at index 0; all others move to width past the line start. Then the work goes to
     * LineWrapper or LineSplitter, depending on isWrapped.
     */
    public static int renderLine(Cursor cursor, int width, Listener listener) {
        int result = 0;
        if (!cursor.hasNext(-216163901)) {
            cursor.setIndex(0, 1757633283);
            return result;
        }

        MapRegion mapRegion = cursor.region(-2000292293);
        if (2063572441 * mapRegion.lineStep == -1) {
            result |= FLAG_SPACE;
        }


        if (MapRegion.isSingleLine(mapRegion, 2070932243)) {
            cursor.setIndex(0, 1004504072);
        } else {
            cursor.setIndex(width + cursor.lineStart((byte) 106),
                    -641138466
            );
        }


        if (!mapRegion.isWrapped(1860949771)) {
            result |= LineWrapper.wrap(cursor, width, listener, 599644420);
        } else {
            result |= LineSplitter.split(cursor, width, listener, 1252600291);
        }


        return result;
    }

    /**
     * Same steps as renderLine.
     */
    public static int renderLineAlt(Cursor cursor, int width, Listener listener) {
        int result = 0;
        if (!cursor.hasNext(255095011)) {
            cursor.setIndex(0, 1423438003);
            return result;
        }

        MapRegion mapRegion = cursor.region(-310092563);
        if (2063572441 * mapRegion.lineStep == -1) {
            result |= FLAG_SPACE;
        }


        if (MapRegion.isSingleLine(mapRegion, 1956125722)) {
            cursor.setIndex(0, -445782650);
        } else {
            cursor.setIndex(width + cursor.lineStart((byte) 121),
                    215189259
            );
        }


        if (!mapRegion.isWrapped(1905728196)) {
            result |= LineWrapper.wrap(cursor, width, listener, -900030703);
        } else {
            result |= LineSplitter.split(cursor, width, listener, -70401822);
        }


        return result;
    }

    TextLayout() throws Throwable {
        throw new Error();
    }

    /**
     * Moves the cursor forward by width, walking across line widths. For example, with widths
     * {100, 100}, offset 30 and width 180, want goes from 210 to 110 on line 1, then to 10 past
     * the end.
     */
    static int advanceWrapped(Cursor cursor, int width, Listener listener) {
        int result = 0;
        MapRegion mapRegion = cursor.region(53782049);
        // Whole laps are cut off first; with a total of 300, a width of 750 becomes 150.
        if (2063572441 * mapRegion.lineStep > 0 && -704282449 * mapRegion.totalWidth > 0) {
            width %= mapRegion.totalWidth * -704282449;
        }

        int lineIndex = cursor.lineIndex(-924654150);
        int lineOffset = cursor.offsetInLine((byte) -15);
        int rowIndex = cursor.rowIndex((byte) 18);

        // A line index that is out of range restarts at line 0, offset 0.
        if (lineIndex >= mapRegion.lines.length) {
            lineIndex = 0;
            lineOffset = 0;
        }

        int want = lineOffset + width;
        while (want > mapRegion.lineWidths[lineIndex]) {
            want -= mapRegion.lineWidths[lineIndex];
            lineIndex++;
            result |= FLAG_LAST;
            if (0 == (result & FLAG_WRAP) && listener != null && lineIndex < mapRegion.lines.length) {
                listener.onSegment(mapRegion, lineIndex, (byte) -14);
            }

            if (lineIndex >= mapRegion.lines.length) {
                rowIndex++;
                result |= FLAG_FIRST;
                // Past the last line, the walk steps back lineStep lines and counts one more row.
                lineIndex -= 2063572441 * mapRegion.lineStep;

                if (rowIndex >= -532223953 * mapRegion.rowLimit) {
                    result |= FLAG_WRAP;
                }

                if (lineIndex < 0 || lineIndex >= mapRegion.lines.length) {
                    result |= FLAG_WRAP;
                    lineIndex = 0;
                }

                // Once WRAP is set, the listener is no longer told about segments.
                if (0 == (result & FLAG_WRAP) && listener != null) {
                    listener.onSegment(mapRegion, lineIndex, (byte) -8);
                }
            }
        }

        cursor.set(lineIndex,
                want,
                rowIndex,
                1328936890
        );
        return result;
    }

    /**
     * The same walk as advanceWrapped, with the same flag and listener rules.
     */
    static int advanceWrappedAlt(Cursor cursor, int width, Listener listener) {
        int flags = 0;
        MapRegion region = cursor.region(365668555);
        if (region.lineStep * 2063572441 > 0 && -704282449 * region.totalWidth > 0) {
            width %= -704282449 * region.totalWidth;
        }

        int wrapIndex = cursor.lineIndex(2072026973);
        int offset = cursor.offsetInLine((byte) 33);
        int lineNumber = cursor.rowIndex((byte) 56);

        if (wrapIndex >= region.lines.length) {
            wrapIndex = 0;
            offset = 0;
        }

        int want = offset + width;
        while (want > region.lineWidths[wrapIndex]) {
            want -= region.lineWidths[wrapIndex];
            wrapIndex++;
            flags |= FLAG_LAST;
            if (0 == (flags & FLAG_WRAP) && listener != null && wrapIndex < region.lines.length) {
                listener.onSegment(region, wrapIndex, (byte) -100);
            }

            if (wrapIndex >= region.lines.length) {
                lineNumber++;
                flags |= FLAG_FIRST;
                wrapIndex -= region.lineStep * 2063572441;

                if (lineNumber >= -532223953 * region.rowLimit) {
                    flags |= FLAG_WRAP;
                }

                if (wrapIndex < 0 || wrapIndex >= region.lines.length) {
                    flags |= FLAG_WRAP;
                    wrapIndex = 0;
                }

                if (0 == (flags & FLAG_WRAP) && listener != null) {
                    listener.onSegment(region, wrapIndex, (byte) -28);
                }
            }
        }

        cursor.set(wrapIndex,
                want,
                lineNumber,
                1328936890
        );
        return flags;
    }

}
