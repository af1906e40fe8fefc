/*
 * Makes text look bold by turning on fake-bold on the paint, for both drawing and measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BoldTextSpan extends MetricAffectingSpan {
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
    }
}
