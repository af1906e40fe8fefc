/*
 * Draws an outline shape: each draw takes a path or a corner radius from the shape, picks or
 * caches a color filter, and re-runs applyBrush only when size, layout direction or density
 * changed since the last draw. Subclasses supply applyBrush for size-dependent setup and
 * drawContent for the drawing itself; the cached state lives in the mutable fields.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public abstract class Painter2 {
    /**
     * Filter reused while the requested color matches intrinsicSize, which holds the color this
     * filter was built for.
     */
    public BlendColorFilter cachedPaint;
    public Animator2 shader;
    public long size;
    /**
     * Corner radius when a rounded shape is simple, otherwise 0; passed to both abstract hooks.
     */
    public long srcOffset;
    public final OutlineShape brush;
    public LayoutDirection layoutDirection;
    public float density;
    public long intrinsicSize;

    public Painter2(OutlineShape brush) {
        this.brush = brush;
        int mode = CalendarColor.mode;
        this.intrinsicSize = CalendarColor.UNSPECIFIED;
        this.srcOffset = 0L;
        // 9205357640488583168L marks a size that has not been measured yet
        this.size = 9205357640488583168L;
        this.layoutDirection = LayoutDirection.Ltr;
        this.density = 1.0F;
    }

    public abstract void applyBrush(DrawScope drawScope, long drawSize, long offset, Animator2 shader);

    public abstract void drawContent(DrawScope drawScope, long offset, Animator2 shader, float alpha, ColorFilterHolder colorFilter, int flags);

    public final void draw(DrawScope drawScope, ColorFilterHolder colorFilterHolder, long drawSize, long color, float alpha, int flags) {
        Animator2 animator2;
        ColorFilterHolder filter;
        RoundedBounds bounds;
        OutlineShape brush = this.brush;
        // Generic outlines draw through their path; rounded ones use the corner radius alone when
        // RoundRects.isSimple holds, else their path; rectangles use neither. Any other subtype
        // goes to WhenErrors.noBranchMatched and nothing is drawn.
        if (brush instanceof OutlineShape.Generic) {
            this.shader = ((OutlineShape.Generic) brush).path;
            this.srcOffset = 0L;
        } else if (brush instanceof OutlineShape.Rounded) {
            OutlineShape.Rounded rounded = (OutlineShape.Rounded) brush;
            bounds = rounded.bounds;
            if (RoundRects.isSimple(bounds)) {
                this.shader = null;
                this.srcOffset = bounds.cornerRadius;
            } else {
                this.shader = rounded.path;
                this.srcOffset = 0L;
            }
        } else {
            if (!(brush instanceof OutlineShape.Rectangle)) {
                WhenErrors.noBranchMatched();
                return;
            }
            this.shader = null;
            this.srcOffset = 0L;
        }
        animator2 = this.shader;
        // An explicit filter wins; color 16 means no filter; any other color reuses cachedPaint
        // when CalendarColor.isSame says it matches the last color, else a BlendColorFilter with
        // mode 5 is built and cached.
        if (colorFilterHolder != null) {
            filter = colorFilterHolder;
        } else if (color == 16) {
            filter = null;
        } else {
            BlendColorFilter cached = this.cachedPaint;
            if (cached == null || !CalendarColor.isSame(this.intrinsicSize, color)) {
                cached = new BlendColorFilter(color, 5);
                this.intrinsicSize = color;
                this.cachedPaint = cached;
            }
            filter = cached;
        }
        long currentSize = this.size;
        // Fast path: a measured size equal to drawSize with the same layout direction and density
        // skips applyBrush. E.g. two draws at one size and density call applyBrush once; a density
        // change runs it again.
        if (currentSize != 9205357640488583168L && Offset.isEqual(currentSize, drawSize) && this.layoutDirection == drawScope.getLayoutDirection() && this.density == drawScope.getDensity()) {
            drawContent(drawScope, this.srcOffset, animator2, alpha, filter, flags);
            return;
        }
        applyBrush(drawScope, drawSize, this.srcOffset, animator2);
        // The cache keys are updated only after applyBrush returns, so if it throws, the next draw
        // runs it again.
        this.size = drawSize;
        this.layoutDirection = drawScope.getLayoutDirection();
        this.density = drawScope.getDensity();
        drawContent(drawScope, this.srcOffset, animator2, alpha, filter, flags);
    }
}
