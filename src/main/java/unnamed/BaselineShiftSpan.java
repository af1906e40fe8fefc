/*
 * Shifts text vertically by a fraction of the font ascent, adding the same offset when drawing and
 * when measuring so layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float scale;

    public BaselineShiftSpan(float f) {
        this.scale = f;
    }

    public final void updateDrawState(TextPaint textPaint) {
        // ascent() is negative, so a positive scale raises the text; e.g. ascent -20 with scale
        // 0.5 adds ceil(-10) = -10 to the existing shift.
        textPaint.baselineShift = ((int) Math.ceil((double) (textPaint.ascent() * this.scale))) + textPaint.baselineShift;
    }

    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift = ((int) Math.ceil((double) (textPaint.ascent() * this.scale))) + textPaint.baselineShift;
    }
}
