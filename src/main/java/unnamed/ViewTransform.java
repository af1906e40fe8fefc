/*
 * Abstract set of view and rectangle operations for subclasses to implement, tagged with an int
 * kind fixed at construction; the base class holds no other state and has no behaviour of its own.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public abstract class ViewTransform {
    /**
     * Final and set only in the constructor, so a transform's kind never changes.
     */
    public final int kind;

    public abstract RectF createRect(float left, float top, float right, float bottom);

    public abstract void applyToView(View view, Rect rect, float x, float y);

    public abstract void interpolateRect(RectF rect, RectF start, RectF end);

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract int getMinWidth();

    public abstract int getMaxWidth();

    public abstract int getSpacing();

    public abstract void setViewPosition(View view, int start, int end);

    public abstract void transformRect(RectF rect, RectF start, RectF end);

    public ViewTransform(int kind) {
        this.kind = kind;
    }
}
