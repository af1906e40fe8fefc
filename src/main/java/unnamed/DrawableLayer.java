/*
 * A layer that can report its bounds into a RectF under a Matrix and draw itself onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface DrawableLayer extends LayerContent {
    void transformBounds(RectF rect, Matrix matrix, boolean z);

    void draw(Canvas canvas, Matrix matrix, int i, DrawOptions options);
}
