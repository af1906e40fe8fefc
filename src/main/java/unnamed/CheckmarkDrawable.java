/*
 * Draws a checkbox square that follows the drawable's checked state. Unchecked, it is a rounded
 * square outlined in uncheckedColor; checked, it is filled with checkedColor and overlaid with a
 * check path in the stroke paint's color. onBoundsChange sizes the square and rebuilds the path,
 * onStateChange watches for state_checked and redraws on a change, and draw centres the square
 * within the bounds. Alpha and colour filter are applied only to fillPaint, never to the check
 * stroke.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CheckmarkDrawable extends Drawable
{
	public final int checkedColor;
	public final int uncheckedColor;
	public final Paint fillPaint;
	public final RectF contentRect;
	public final Paint strokePaint;
	public final Path checkPath;
	public boolean checked;

	/**
	 * color becomes the check mark's stroke colour. Both paints are created with flag 1, which is
	 * Paint.ANTI_ALIAS_FLAG.
	 */
	public CheckmarkDrawable(final int checkedColor, final int uncheckedColor, final int color) {
		this.fillPaint = new Paint(1);
		this.contentRect = new RectF();
		this.strokePaint = new Paint(1);
		this.checkPath = new Path();
		this.checkedColor = checkedColor;
		this.uncheckedColor = uncheckedColor;
		this.strokePaint.setColor(color);
		this.strokePaint.setStyle(Paint.Style.STROKE);
	}

	public final void draw(final Canvas canvas) {
		Paint.Style style;
		int n;
		if (this.checked) {
			style = Paint.Style.FILL_AND_STROKE;
			n = this.checkedColor;
		}
		else {
			style = Paint.Style.STROKE;
			n = this.uncheckedColor;
		}
		final Paint fillPaint = this.fillPaint;
		fillPaint.setStyle(style);
		fillPaint.setColor(n);
		final Rect bounds = this.getBounds();
		// Centres the square within the bounds. For example, 100x80 bounds give a 70-wide square,
		// so the canvas shifts by 15 horizontally and 5 vertically.
		final float n2 = (bounds.width() - this.contentRect.width()) / 2.0f;
		final float n3 = (bounds.height() - this.contentRect.height()) / 2.0f;
		final float n4 = this.contentRect.width() / 8.0f;
		// Saving and restoring to this count keeps the translate from affecting later drawing on
		// the same canvas, even if a draw call throws.
		final int save = canvas.save();
		try {
			canvas.translate(n2, n3);
			canvas.drawRoundRect(this.contentRect, n4, n4, fillPaint);
			if (this.checked) {
				canvas.drawPath(this.checkPath, this.strokePaint);
			}
		}
		finally {
			canvas.restoreToCount(save);
		}
	}

	public final int getOpacity() {
		// -3 is PixelFormat.TRANSLUCENT.
		return -3;
	}

	public final boolean isStateful() {
		return true;
	}

	public final void onBoundsChange(final Rect rect) {
		super.onBoundsChange(rect);
		// The square's side leaves an eighth of the shorter edge as margin, and that eighth is
		// also the stroke width. For example, a 48x64 rect gives min 48, stroke 6 and a 42-wide
		// square.
		final float min = Math.min(rect.width(), rect.height());
		final float n = min / 8.0f;
		final float n2 = min - n;
		this.contentRect.set(0.0f, 0.0f, n2, n2);
		this.fillPaint.setStrokeWidth(n);
		this.strokePaint.setStrokeWidth(n);
		final Path checkPath = this.checkPath;
		checkPath.reset();
		// The check points are fractions of the square's side, so the mark scales with the bounds.
		checkPath.moveTo(n2 * 0.15277778f, n2 * 0.45833334f);
		checkPath.lineTo(n2 * 0.3888889f, n2 * 0.6944444f);
		checkPath.lineTo(n2 * 0.8472222f, n2 * 0.2638889f);
	}

	public final boolean onStateChange(final int[] array) {
		final int length;
		// A null state array is treated like an empty one, which leaves the drawable unchecked.
		if (array != null) {
			length = array.length;
		}
		else {
			length = 0;
		}
		boolean b = false;
		search: {
			if (length > 0) {
				for (final int n : array) {
					// android.R.attr.state_checked
					if (16842912 == n) {
						b = true;
						break search;
					}
				}
			}
			b = false;
		}
		// checked is written only when the new state differs, and true is returned only then,
		// after invalidateSelf has requested a redraw.
		final boolean b2 = b != this.checked;
		if (b2) {
			this.invalidateSelf();
			this.checked = b;
		}
		return b2;
	}

	public final void setAlpha(final int alpha) {
		this.fillPaint.setAlpha(alpha);
	}

	public final void setColorFilter(final ColorFilter colorFilter) {
		this.fillPaint.setColorFilter(colorFilter);
	}

	static {
		new Point2(0.3888889f, 0.6944444f);
		new Point2(0.8472222f, 0.2638889f);
	}

	public static final class Point2
    {
		public Point2(final float n, final float n2) {
		}
	}
}
