/*
 * Draws a square checkbox sized from a density factor. When the state holds state_checked it draws
 * a filled rounded square with a round-capped tick; otherwise it draws a faint stroked outline.
 * Every state, alpha or color-filter change invalidates the drawable, so draw re-reads getState()
 * each time and rebuilds the shared rect and path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckBoxDrawable extends Drawable {
    public final int checkColor;
    public final float density;
    public final int fillColor;
    public final int borderColor;
    public final Paint paint;
    public final RectF rect;
    public final Path checkPath;
    public final float strokeWidth;
    public final float radius;
    public final int size;
    public int alpha;

    /**
     * Sizes scale with f: for f = 2, size is BitUtils.round(36), the stroke is 4 and the corner
     * radius is 8. The border color gets alpha BitUtils.round(76.5), and 76.5 is 0.3 of 255.
     */
    public CheckBoxDrawable(int i, int i2, int i3, float f) {
        this.fillColor = i;
        this.checkColor = i2;
        this.density = f;
        this.size = BitUtils.round(18.0f * f);
        this.strokeWidth = 2.0f * f;
        this.radius = 4.0f * f;
        this.borderColor = ColorTools.withAlpha(i3, BitUtils.round(76.5f));
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.rect = new RectF();
        this.checkPath = new Path();
        this.alpha = 255;
    }

    public final int getIntrinsicWidth() {
        return this.size;
    }

    public final int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    /**
     * Invalidates and returns true for every new state; draw works out checked or unchecked on its
     * own.
     */
    public final boolean onStateChange(int[] iArr) {
        iArr.getClass();
        invalidateSelf();
        return true;
    }

    public final boolean isStateful() {
        return true;
    }

    public final void setAlpha(int i) {
        this.alpha = i;
        invalidateSelf();
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        int[] iArrState = getState();
        // A null state array counts as unchecked.
        boolean bool = (iArrState != null && ArrayUtils2.contains(android.R.attr.state_checked, iArrState));
        // An unchecked outline is inset by half the stroke so it stays inside the bounds
        float fDensity = 0.0f;
        if (!bool) {
            fDensity = strokeWidth / 2.0f;
        }

        RectF rectF = this.rect;
        // Example with stroke 4 and bounds 0..36: an unchecked box gives rect 2..34, and a checked
        // box uses the full 0..36.
        float left = fDensity + (float)getBounds().left;
        float top = fDensity + (float)getBounds().top;
        float right = (float)getBounds().right - fDensity;
        float bottom = (float)getBounds().bottom - fDensity;
        rectF.set(left, top, right, bottom);

        Paint paint = this.paint;
        Paint.Style style = bool ? Paint.Style.FILL : Paint.Style.STROKE;
        paint.setStyle(style);

        float strokeWidth = this.strokeWidth;
        paint.setStrokeWidth(strokeWidth);

        // A checked box is filled with fillColor; an unchecked box is stroked with borderColor.
        int fillDefaultColor = bool ? this.fillColor : this.borderColor;
        paint.setColor(fillDefaultColor);

        // The outline's alpha is the border alpha scaled by the drawable alpha, using integer
        // division. For example, 77 * 128 / 255 = 38. A checked box uses the drawable alpha
        // directly.
        int fillAlpha = (Color.alpha(borderColor) * alpha) / 255;
        int alpha = bool ? this.alpha : fillAlpha;
        paint.setAlpha(alpha);

        float radius = this.radius;
        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (bool) {
            paint.setStyle(Paint.Style.STROKE);
            // strokeWidth now holds density, so the tick coordinates below are in density units.
            strokeWidth = this.density;
            paint.setStrokeWidth(1.8f * strokeWidth);

            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);

            paint.setColor(checkColor);
            // In this branch the local alpha equals this.alpha.
            paint.setAlpha(alpha);

            Path path = checkPath;
            path.reset();

            // With density 1 and rect 0..18, the tick runs from (4, 9) down to (7, 12), then up to
            // (15, 5).
            float centerY = rectF.centerY();
            path.moveTo(4.0f * strokeWidth + rectF.left, centerY);

            float centerY2 = rectF.centerY();
            path.lineTo(7.0f * strokeWidth + rectF.left, 3.0f * strokeWidth + centerY2);

            float right2 = rectF.right;
            float centerY3 = rectF.centerY();
            path.lineTo(right2 - 3.0f * strokeWidth, centerY3 - 4.0f * strokeWidth);

            canvas.drawPath(path, paint);
        }
    }
}
