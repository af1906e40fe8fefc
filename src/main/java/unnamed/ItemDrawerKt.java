/*
 * Draws a group's items one after another with the same drawing arguments, stacking them on the
 * canvas top to bottom.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.ui.graphics.Canvas;

public final class ItemDrawerKt {
    public static final void drawItems(final i1m itemGroup, final Canvas drawingCanvas, final yu3 brush, final float n, final hau shadowSpan, final jcw textDecorationFlags, final f8f drawParams) {
        final ArrayList items = itemGroup.h;
        // The size is read once before the loop. The canvas shifts add up, so afterwards the
        // canvas stays offset by the summed item heights.
        for (int i = 0, size = items.size(); i < size; ++i) {
            final a7p placedItem = (a7p) items.get(i);
            placedItem.a.i(drawingCanvas, brush, n, shadowSpan, textDecorationFlags, drawParams);
            // Move down by the item's height before drawing the next one
            drawingCanvas.m(0.0f, placedItem.a.c());
        }
    }
}
