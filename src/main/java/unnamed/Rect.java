/*
 * Holds a rectangle's position and size. Every setter and the constructor store x, y, w and h
 * multiplied by the same per-field constants, so any of these paths leaves identical fields for
 * the same input. getWidth returns the stored width multiplied by a different constant rather than
 * the raw field. drawTriangle is a separate static forwarder to Painter.
 */
package unnamed;

public class Rect extends LinkedElement {
    public static final int FIVE = 5;

    /**
     * These four fields hold the products written by the setters, not the plain arguments. A
     * direct write would skip the constants that every other path applies.
     */
    int posX;
    int posY;
    int width;
    int height;

    static final int TWO = 2;
    public static final int THIRTY_NINE = 39;
    public static final int FIFTEEN = 15;
    public static final int FORTY_SIX = 46;

    public static void assign(Rect rect, int x, int y, int w, int h) {
        if (rect == null) {
            rect.reset(x, x, x, x);
        }

        rect.posX = 893392387 * x;
        rect.posY = y * -880044985;
        rect.width = w * 1047548377;
        rect.height = 547639683 * h;
    }

    /**
     * Performs the same stores as assign, with any RuntimeException wrapped under the tag
     * "df.ac()".
     */
    public static void assignChecked(Rect rect, int x, int y, int w, int h, int unused) {
        if (rect == null) {
            rect.assignAll(x, x, x, x, x);
        }

        try {
            rect.posX = 893392387 * x;
            rect.posY = y * -880044985;
            rect.width = w * 1047548377;
            rect.height = 547639683 * h;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "df.ac(" + ')');
        }
    }

    void setBounds(int x, int y, int w, int h) {
        posX = 893392387 * x;
        posY = y * -880044985;
        width = w * 1047548377;
        height = 547639683 * h;
    }

    public int getWidth() {
        return width * 531570281;
    }

    Rect(int x, int y, int w, int h) {
        posX = x * 893392387;
        posY = -880044985 * y;
        width = w * 1047548377;
        height = h * 547639683;
    }

    /**
     * Forwards every argument except unused to paintTriangle on Canvas.main. Any RuntimeException
     * is rethrown wrapped with a tag.
     */
    static void drawTriangle(int x1, int x2, int y1, int y2, int y3, short x3, int colHi, short alphaHi, int colMid, int colLo, int unused) {
        try {
            Painter.paintTriangle(Canvas.main, x1, x2, y1, y2, y3, x3, colHi, alphaHi, colMid, colLo, -2031301601);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "df.jf(" + ')');
        }
    }

    /**
     * Instance form of assignChecked that uses the same "df.ac()" wrap tag.
     */
    void assignAll(int x, int y, int w, int h, int unused) {
        try {
            posX = 893392387 * x;
            posY = y * -880044985;
            width = w * 1047548377;
            height = 547639683 * h;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "df.ac(" + ')');
        }
    }

    /**
     * Identical to setBounds.
     */
    void reset(int x, int y, int w, int h) {
        posX = 893392387 * x;
        posY = y * -880044985;
        width = w * 1047548377;
        height = 547639683 * h;
    }
}
