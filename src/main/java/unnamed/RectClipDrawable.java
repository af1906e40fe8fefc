/*
 * Drawable whose shared constant state carries a clip rectangle. newDrawable creates the nested
 * InverseClipDrawable, which draws the parent content everywhere except inside that rectangle, or
 * everywhere when the rectangle is empty. setClipRect updates the rectangle in place and
 * invalidates only on a real change. mutate gives this drawable a private copy of the state, so
 * later changes no longer reach other drawables built from the same state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RectClipDrawable extends zel {
    public static final int DEFAULT_VALUE;

    public RectClipState clipState;

    static {
        DEFAULT_VALUE = 0;
    }

    public static final class InverseClipDrawable extends RectClipDrawable {
        @Override
        public final void d(Canvas canvas) {
            // An empty rectangle means there is no hole, so drawing skips the save and the clip
            // entirely.
            if (this.clipState.clipRect.isEmpty()) {
                super.d(canvas);
                return;
            }
            // save and restore bracket the clip so it does not affect later drawing on the same
            // canvas.
            canvas.save();
            canvas.clipOutRect(this.clipState.clipRect);
            super.d(canvas);
            canvas.restore();
        }

        public InverseClipDrawable(zel.c state) {
            super(state);
        }
    }

    public static final class RectClipState extends zel.c {

        public final RectF clipRect;

        public RectClipState(ShapeAppearance shapeAppearance, RectF rectF) {
            super(shapeAppearance);
            this.clipRect = rectF;
        }

        public RectClipState(RectClipState rectClipState) {
            super(rectClipState);
            // The copy gets its own RectF with the same bounds as its source.
            this.clipRect = new RectF(rectClipState.clipRect);
        }

        @Override
        public final Drawable newDrawable() {
            InverseClipDrawable rectClipDrawable = new InverseClipDrawable(this);
            // The clipState field is assigned here, since the constructor only hands the state to
            // the superclass.
            rectClipDrawable.clipState = this;
            rectClipDrawable.invalidateSelf();
            return rectClipDrawable;
        }
    }

    public RectClipDrawable(zel.c state) {
        super(state);
    }

    @Override
    public final Drawable mutate() {
        // Each call copies the state again, even when this drawable has already been mutated.
        this.clipState = new RectClipState(this.clipState);
        return this;
    }

    public final void setClipRect(float f, float f2, float f3, float f4) {
        RectF rectF = this.clipState.clipRect;
        // Uses exact float comparison, so setting (0, 0, 10, 10) twice invalidates only the first
        // time.
        if (f == rectF.left && f2 == rectF.top && f3 == rectF.right && f4 == rectF.bottom) {
            return;
        }
        rectF.set(f, f2, f3, f4);
        invalidateSelf();
    }
}
