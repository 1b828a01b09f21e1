/*
 * Defines sixteen shared ValueType instances for ids 0 through 15, each keeping its id multiplied
 * by 923915605 in typeId. Static helpers sit alongside. intValueAt reads one int from a VarNode's
 * values array, and drawMinimap paints the minimap into a widget area. lengthOf returns a Blob's
 * byte count, and popValueOfType pops from the object or int stack chosen by a config's type.
 * Runtime failures in intValueAt and popValueOfType are rethrown wrapped with a short tag.
 */
package unnamed;

public class ValueType {
    static final ValueType TYPE_ONE;
    static final ValueType TYPE_THIRTEEN;
    static final ValueType TYPE_ZERO = new ValueType(0);
    static final ValueType TYPE_THREE;
    static final ValueType TYPE_FIVE;
    static final ValueType TYPE_NINE;
    static final ValueType TYPE_SIX;
    static final ValueType TYPE_SEVEN;
    static final ValueType TYPE_EIGHT;
    static final ValueType TYPE_FOUR;
    static final ValueType TYPE_TEN;
    static final ValueType TYPE_ELEVEN;
    static final ValueType TYPE_TWELVE;
    static final ValueType TYPE_TWO;
    static final ValueType TYPE_FOURTEEN;
    static final ValueType TYPE_FIFTEEN;
    int typeId;

    static {
        TYPE_ONE = new ValueType(1);
        TYPE_TWO = new ValueType(2);
        TYPE_THREE = new ValueType(3);
        TYPE_FOUR = new ValueType(4);
        TYPE_FIVE = new ValueType(5);
        TYPE_SIX = new ValueType(6);
        TYPE_SEVEN = new ValueType(7);
        TYPE_EIGHT = new ValueType(8);
        TYPE_NINE = new ValueType(9);
        TYPE_TEN = new ValueType(10);
        TYPE_ELEVEN = new ValueType(11);
        TYPE_TWELVE = new ValueType(12);
        TYPE_THIRTEEN = new ValueType(13);
        TYPE_FOURTEEN = new ValueType(14);
        TYPE_FIFTEEN = new ValueType(15);
    }

    /**
     * Returns element index of VarNode key, or -1 if the node is missing or index is out of range.
     * When guard >= -681290091, those cases throw instead, except for a negative index, which
     * always yields -1.
     */
    static int intValueAt(int key, int index, int guard) {
        try {
            VarNode node = (VarNode) NodeTable.lookup(VarNode.KIND, key);
            if (null == node) {
                if (guard >= -681290091) throw new IllegalStateException();
                return -1;
            } else if (index >= 0 && index < node.values.length) {
                return node.values[index];
            } else {
                if (index >= 0 && guard >= -681290091) throw new IllegalStateException();
                else return -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dd.ac(" + ')');
        }
    }

    ValueType(int id) {
        typeId = id * 923915605;
    }

    static final void drawMinimap(Widget widget, int x, int y, int reserved, byte guard) {
        // A widget with no minimap sprite draws nothing.
        Sprite sprite = widget.getSprite(Sprites.MINIMAP, false);
        if (sprite == null) {
            return;
        }
        // When the mode product is 2 or 5, the rotated path is skipped and only the clipped tile
        // draw at the end runs.
        if (ClientMode.mode * 265319279 != 2 && ClientMode.mode * 265319279 != 5) {
            // Masking with 2047 keeps the rotation in 0 to 2047 whatever the sign of the product.
            int rotation = 2047 & 448267915 * client.cameraYaw;

            try {
                if (null == client.minimapBuffer) {
                    client.minimapBuffer = client.createMinimapBuffer();
                }

                // Chooses between two paths: the tile path when the minimap is shown and viewState
                // equals its default, otherwise an image rebuilt at the current zoom.
                boolean drawMinimapTile = !client.hideMinimap && client.viewState == client.viewStateDefault;

                if (drawMinimapTile) {
                    Rasterizer.setClip(x, y, x + sprite.getWidth(), y + sprite.getHeight());
                    // The division by 32 follows the multiplication. For example, a product of
                    // 1024 gives centerX 48 + 32 = 80, and the same product for mapY gives centerY
                    // 464 - 32 = 432.
                    int centerX = 48 + client.mapX * -43096211 / 32;
                    int centerY = 464 - client.mapY * 2125579783 / 32;
                    ClientMode.renderer.drawMinimapTile(x, y, sprite.getWidth(), sprite.getHeight(), centerX, centerY,
                            rotation, 256, x, y, sprite.getSrcX(), sprite.getSrcY());
                    client.drawMinimapMarker(widget, x, y, 0.03125F);
                } else {
                    double localMapZoom = client.mapZoom;
                    double scale = localMapZoom / 128.0D;
                    // The image is square and 16 pixels larger than the sprite's larger side. It
                    // is rebuilt only when that size changes.
                    int imageSize = Math.max(sprite.getWidth(), sprite.getHeight()) + 16;
                    if (client.minimapImage == null || client.minimapImage.getWidth() != imageSize) {
                        client.minimapImage = new PixelGrid(imageSize, imageSize);
                    }

                    // Example: a 150 by 150 sprite at mapZoom 256 gives scale 2.0, imageSize 166
                    // and halfSpan (int)(83 / 2.0) = 41. This is because 166 / 2 is integer
                    // division done before the double divide.
                    int halfSpan = (int) (imageSize / 2 / scale);
                    int startX = client.mapX * -43096211 - halfSpan;
                    int startY = client.mapY * 2125579783 - halfSpan;
                    // Shifting by 7 floor-divides the start position by 128, clamped from below at
                    // -originOffset. The low 7 bits, scaled by zoom and negated, become the pixel
                    // offset.
                    int minTileX = Math.max(-World.current.data.originOffset, startX >> 7);
                    int minTileY = Math.max(-World.current.data.originOffset, startY >> 7);
                    int offsetX = (int) (-(startX & 127) * scale);
                    int offsetY = (int) (-(startY & 127) * scale);
                    client.drawMinimapImage(World.current, client.minimapImage, localMapZoom,
                            World.current.level * 267563645, minTileX, minTileY, offsetX, offsetY);
                    client.minimapImage.drawMinimapTile(x, y, sprite.getWidth(), sprite.getHeight(),
                            imageSize / 2, imageSize / 2, rotation, 256, x, y, sprite.getSrcX(), sprite.getSrcY());
                    client.drawMinimapMarker(widget, x, y, (float) client.mapZoom / 128.0F);
                }
            } catch (Exception e) {
                client.logger.debug("minimap", e);
            }
            return;
        }

        Rasterizer.setClip(x, y, x + sprite.getWidth(), y + sprite.getHeight());
        Rasterizer.drawTile(x, y, 0, sprite.getSrcX(), sprite.getSrcY());
    }

    public static int lengthOf(Blob blob) {
        return blob.data.length;
    }

    /**
     * A null baseVarType throws in every case. With guard below 30 the exception carries a
     * message; otherwise the plain IllegalStateException after the if is thrown.
     */
    static Object popValueOfType(Config baseVarType, byte guard) {
        try {
            if (null == baseVarType)
            {
                if (guard < 30) {
                    throw new IllegalStateException("popValueOfType() failure - null baseVarType");
                }
            } else
            {
                // Type product 1 pops from the object stack and 2 pops from the int stack, moving
                // the pointer before indexing. Any other type throws.
                switch (baseVarType.type * 1533338809) {
                    case 1:
                        return Locals.objStack[(VarNode.stackPtr -= 76880915) * 502205979];
                    case 2:
                        return Locals.intStack[(Locals.intStackPtr -= -743223397) * -1312719213];
                    default:
                        throw new IllegalStateException("popValueOfType() failure - unsupported type");
                }
            }

            throw new IllegalStateException();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dd.cs(" + ')');
        }
    }
}
