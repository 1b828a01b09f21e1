/*
 * Mutable overlay state: zoom, offsets, scroll position, selection, a dirty flag and two widget
 * lists, with width and height limits starting at 1024. refreshViewport reapplies the client's
 * viewport size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class OverlayState {
    public int zoomLevel;
    public boolean dirty;
    public List visibleWidgets;
    public int offsetX;
    public int offsetY;
    public List widgetList;
    public int maxWidth = 1024;
    public int scrollOffset;
    public int lastTick;
    public int maxHeight = 1024;
    public int selectedIndex;

    public static void refreshViewport(client game, boolean rebuild) {
        if (game == null) {
            game.getCrossSprites();
        }
        // Passes the client's viewport width and height and the default scale, each scaled by its
        // own constant, and forwards rebuild.
        ClientPreferences2.applyViewport(client.viewportWidth * -1455555169, client.viewportHeight * 1005783733, ScreenConstants.DEFAULT_SCALE * -1733482315, rebuild, (byte) -1);
    }

    public OverlayState() {
        this.widgetList = new ArrayList();
        this.visibleWidgets = new ArrayList();
    }
}
