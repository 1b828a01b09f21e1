package unnamed;

/**
 * Static helpers only. The constructor throws, so the class is never instantiated.
 */
public class TextLayout {

    /**
     * The helpers OR these bits into their result. NEW_FRAME is set on each frame boundary crossed,
     * LOOPED when the walk passes the last frame, FINISHED when the loop limit is reached or the
     * index falls out of range, and NO_LOOP when loopBack is -1.
     */
    static final int FLAG_MASK = 17;

    public static final int FLAG_LOOPED = 1;

    static final int FLAG_NEW_FRAME = 4;

    public static final int FLAG_FINISHED = 2;

    public static final int FLAG_NO_LOOP = 8;

    /**
     * A null obj throws, and so does an obj that is not a Raster (a ClassCastException). Both are
     * wrapped with the tag "se.ch()".
     */
    static Raster castToRaster(Object obj, String tag, byte flag) {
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
     * With nothing playing, the tick count is reset to 0 and 0 is returned. Single-frame regions
     * restart at tick 0; all others move ticks past the running count. Then the work goes to
     * LineWrapper or LineSplitter, depending on hasUnitFrames.
     */
    public static int advance(Cursor cursor, int ticks, Listener listener) {
        int result = 0;
        if (!cursor.isPlaying(-216163901)) {
            cursor.setTicks(0, 1757633283);
            return result;
        }

        MapRegion mapRegion = cursor.region(-2000292293);
        if (2063572441 * mapRegion.loopBack == -1) {
            result |= FLAG_NO_LOOP;
        }


        if (MapRegion.isSingleFrame(mapRegion, 2070932243)) {
            cursor.setTicks(0, 1004504072);
        } else {
            cursor.setTicks(ticks + cursor.getTicks((byte) 106),
                    -641138466
            );
        }


        if (!mapRegion.hasUnitFrames(1860949771)) {
            result |= LineWrapper.advance(cursor, ticks, listener, 599644420);
        } else {
            result |= LineSplitter.advance(cursor, ticks, listener, 1252600291);
        }


        return result;
    }

    /**
     * Same steps as advance.
     */
    public static int advanceAlt(Cursor cursor, int ticks, Listener listener) {
        int result = 0;
        if (!cursor.isPlaying(255095011)) {
            cursor.setTicks(0, 1423438003);
            return result;
        }

        MapRegion mapRegion = cursor.region(-310092563);
        if (2063572441 * mapRegion.loopBack == -1) {
            result |= FLAG_NO_LOOP;
        }


        if (MapRegion.isSingleFrame(mapRegion, 1956125722)) {
            cursor.setTicks(0, -445782650);
        } else {
            cursor.setTicks(ticks + cursor.getTicks((byte) 121),
                    215189259
            );
        }


        if (!mapRegion.hasUnitFrames(1905728196)) {
            result |= LineWrapper.advance(cursor, ticks, listener, -900030703);
        } else {
            result |= LineSplitter.advance(cursor, ticks, listener, -70401822);
        }


        return result;
    }

    TextLayout() throws Throwable {
        throw new Error();
    }

    /**
     * Moves the cursor forward by ticks, walking across frame lengths. For example, with lengths
     * {100, 100}, progress 30 and ticks 180, want goes from 210 to 110 on frame 1, then to 10 past
     * the end.
     */
    static int advanceWrapped(Cursor cursor, int ticks, Listener listener) {
        int result = 0;
        MapRegion mapRegion = cursor.region(53782049);
        // Whole laps are cut off first; with a total of 300, 750 ticks become 150.
        if (2063572441 * mapRegion.loopBack > 0 && -704282449 * mapRegion.totalLength > 0) {
            ticks %= mapRegion.totalLength * -704282449;
        }

        int frame = cursor.getFrame(-924654150);
        int progress = cursor.getProgress((byte) -15);
        int loops = cursor.getLoops((byte) 18);

        // A frame index that is out of range restarts at frame 0, progress 0.
        if (frame >= mapRegion.frames.length) {
            frame = 0;
            progress = 0;
        }

        int want = progress + ticks;
        while (want > mapRegion.frameLengths[frame]) {
            want -= mapRegion.frameLengths[frame];
            frame++;
            result |= FLAG_NEW_FRAME;
            if (0 == (result & FLAG_FINISHED) && listener != null && frame < mapRegion.frames.length) {
                listener.onFrame(mapRegion, frame, (byte) -14);
            }

            if (frame >= mapRegion.frames.length) {
                loops++;
                result |= FLAG_LOOPED;
                // Past the last frame, the walk steps back loopBack frames and counts one more loop.
                frame -= 2063572441 * mapRegion.loopBack;

                if (loops >= -532223953 * mapRegion.maxLoops) {
                    result |= FLAG_FINISHED;
                }

                if (frame < 0 || frame >= mapRegion.frames.length) {
                    result |= FLAG_FINISHED;
                    frame = 0;
                }

                // Once FINISHED is set, the listener is no longer told about frames.
                if (0 == (result & FLAG_FINISHED) && listener != null) {
                    listener.onFrame(mapRegion, frame, (byte) -8);
                }
            }
        }

        cursor.set(frame,
                want,
                loops,
                1328936890
        );
        return result;
    }

    /**
     * The same walk as advanceWrapped, with the same flag and listener rules.
     */
    static int advanceWrappedAlt(Cursor cursor, int ticks, Listener listener) {
        int flags = 0;
        MapRegion region = cursor.region(365668555);
        if (region.loopBack * 2063572441 > 0 && -704282449 * region.totalLength > 0) {
            ticks %= -704282449 * region.totalLength;
        }

        int frame = cursor.getFrame(2072026973);
        int progress = cursor.getProgress((byte) 33);
        int loops = cursor.getLoops((byte) 56);

        if (frame >= region.frames.length) {
            frame = 0;
            progress = 0;
        }

        int want = progress + ticks;
        while (want > region.frameLengths[frame]) {
            want -= region.frameLengths[frame];
            frame++;
            flags |= FLAG_NEW_FRAME;
            if (0 == (flags & FLAG_FINISHED) && listener != null && frame < region.frames.length) {
                listener.onFrame(region, frame, (byte) -100);
            }

            if (frame >= region.frames.length) {
                loops++;
                flags |= FLAG_LOOPED;
                frame -= region.loopBack * 2063572441;

                if (loops >= -532223953 * region.maxLoops) {
                    flags |= FLAG_FINISHED;
                }

                if (frame < 0 || frame >= region.frames.length) {
                    flags |= FLAG_FINISHED;
                    frame = 0;
                }

                if (0 == (flags & FLAG_FINISHED) && listener != null) {
                    listener.onFrame(region, frame, (byte) -28);
                }
            }
        }

        cursor.set(frame,
                want,
                loops,
                1328936890
        );
        return flags;
    }

}
