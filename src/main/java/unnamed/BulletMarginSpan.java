/*
 * Draws a bullet in a paragraph's leading margin and reserves the style's indent for it.
 * drawLeadingMargin paints only on the first line of the paragraph where this span starts. It
 * sizes the bullet from the line's font height and centres it both in the indent and on the text's
 * vertical middle. It then draws a filled oval, a stroked oval or a filled square, depending on
 * shape.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class BulletMarginSpan implements LeadingMarginSpan {
    public final BulletStyle style;
    public final int shape;
    public final Paint bulletPaint;
    public final RectF ovalBounds;
    public final Rect rectBounds;

    public BulletMarginSpan(BulletStyle style, int shape) {
        // The paint and bounds objects come from BulletDefaults instead of being allocated per
        // span; each draw resets them from the text paint and new coordinates.
        this.bulletPaint = BulletDefaults.PAINT;
        this.ovalBounds = BulletDefaults.OVAL_BOUNDS;
        this.rectBounds = BulletDefaults.RECT_BOUNDS;
        this.style = style;
        this.shape = shape;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // The same indent is reserved for first and later lines.
        return this.style.indent;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if (first) {
            if (SpanUtils.isSelfStart(text, this, start)) {
                Paint bulletPaint = this.bulletPaint;
                bulletPaint.set(paint);
                bulletPaint.setColor(bulletPaint.getColor());
                int strokeWidth = this.style.strokeWidth;
                // A stroke width of 0 keeps the width copied from the text paint.
                if (strokeWidth != 0) {
                    bulletPaint.setStrokeWidth((float) strokeWidth);
                }
                int save = canvas.save();
                try {
                    BulletStyle bulletStyle = this.style;
                    int indent = bulletStyle.indent;
                    // The line height rounds to the nearest pixel: descent 6 and ascent -20 give
                    // 26, which bulletSize turns into the bullet's edge length.
                    int bulletSize = bulletStyle.bulletSize((int) (bulletPaint.descent() - bulletPaint.ascent() + 0.5f));
                    // Centre the bullet inside the indent, on the opposite side for right-to-left text
                    int i = (dir <= 0 ? x - indent : x) + ((indent - bulletSize) / 2);
                    // For left-to-right text with x 0, indent 40 and size 10, the bullet spans 15
                    // to 25.
                    int i2 = i + bulletSize;
                    // Adds half of descent plus ascent to the baseline; ascent is negative, so the
                    // centre sits above the baseline.
                    int i3 = baseline + ((int) (((bulletPaint.descent() + bulletPaint.ascent()) / 2.0f) + 0.5f));
                    int i4 = bulletSize / 2;
                    int i5 = this.shape;
                    // Shape 0 fills an oval, 1 strokes it, and any other value fills a square.
                    if (i5 == 0 || i5 == 1) {
                        this.ovalBounds.set((float) i, (float) (i3 - i4), (float) i2, (float) (bulletSize + (i3 - i4)));
                        Paint.Style style = i5 == 0 ? Paint.Style.FILL : Paint.Style.STROKE;
                        bulletPaint.setStyle(style);
                        canvas.drawOval(this.ovalBounds, bulletPaint);
                    } else {
                        this.rectBounds.set(i, i3 - i4, i2, (i3 - i4) + bulletSize);
                        bulletPaint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(this.rectBounds, bulletPaint);
                    }
                } catch (Throwable th) {
                    // The canvas is restored on failure as well before the exception is rethrown.
                    canvas.restoreToCount(save);
                    throw th;
                }
                canvas.restoreToCount(save);
            }
        }
    }
}
