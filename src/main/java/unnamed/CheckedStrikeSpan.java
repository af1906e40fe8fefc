/*
 * Strikes text through only while the shared TaskMarkerSpan is checked, reading the flag at each
 * draw.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.StrikethroughSpan;

public final class CheckedStrikeSpan extends StrikethroughSpan {
    public final Object checkable;

    public CheckedStrikeSpan(Object obj) {
        this.checkable = obj;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.getClass();
        // The super call sets Paint.STRIKE_THRU_TEXT_FLAG (16); OR keeps it set for a checked
        // task, and XOR clears it again for an unchecked one.
        super.updateDrawState(textPaint);
        if (((TaskMarkerSpan) this.checkable).checked) {
            textPaint.setFlags(textPaint.getFlags() | 16);
        } else {
            textPaint.setFlags(16 ^ textPaint.getFlags());
        }
    }
}
