/*
 * Holds image data as a Resource: a short pixel array with its width, an offset, a translucency
 * flag, an id and a flagged state, all set by the constructor. Its static helpers act on other
 * types: a cache directory file, a widget option slot, and a script found by file name.
 */
package unnamed;

import java.io.File;

public class PixelData extends Resource {
    int offset;
    public short[] pixels;
    public int width;
    public boolean translucent;
    boolean flagged = false;
    public int id;

    public static File getFile(Cache cache) {
        return cache.directory.getFile(454569826);
    }

    /**
     * Grows options to exactly slot + 1 when the array is null or too short, copying the old
     * values. For example, two options and slot 3 give length 4, with index 2 left null.
     */
    public static void setOption(Widget widget, int slot, String value) {
        if (null == widget.options || widget.options.length <= slot) {
            String[] options = new String[slot + 1];
            if (widget.options != null) {
                for (int i = 0; i < widget.options.length; ++i) {
                    options[i] = widget.options[i];
                }
            }

            widget.options = options;
        }

        widget.options[slot] = value;
    }

    PixelData(int id, short[] pixels, int width, int offset, boolean translucent, boolean flagged) {
        this.id = id;
        this.pixels = pixels;
        this.width = width;
        this.offset = offset;
        this.translucent = translucent;
        this.flagged = flagged;
    }

    public static Script getScript(ScriptTable scriptTable, String fileName) {
        return (Script) scriptTable.entries.get(fileName);
    }

    boolean isFlagged() {
        return flagged;
    }
}
