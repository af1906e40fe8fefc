/*
 * Holds one shared CharacterStyle whose updateDrawState leaves the TextPaint untouched, so spans
 * using it change nothing that is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TransparentSpan {
    public static final CharacterStyle EMPTY = new CharacterStyle() {
        @Override
        public final void updateDrawState(TextPaint textPaint) {
        }
    };
}
