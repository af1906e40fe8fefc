/*
 * Deletes up to a given number of characters on each side of the selection in a
 * TextFieldEditState, and counts a high/low surrogate pair as one step. invoke counts backwards
 * from TextRange.g(selection) and forwards from TextRange.f(selection), and stops each count at
 * the text's ends. It then removes the forward range before the backward one through
 * TextEditUtils.removeRange.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteSurroundingTextAction implements Function1
{
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;
    
    public DeleteSurroundingTextAction(final int lengthBeforeCursor, final int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final TextFieldEditState textFieldEditState = (TextFieldEditState)o;
        final int lengthBeforeCursor = this.lengthBeforeCursor;
        final int lengthAfterCursor = this.lengthAfterCursor;
        final int n = 0;
        // Negative lengths go to Requirements.fail before any counting starts.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            Requirements.fail("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.");
        }
        // Counts characters before the cursor, keeping surrogate pairs together.
        int txtRegionStart2 = 0;
        for (int txtRegionStart3 = n, n2; txtRegionStart3 < lengthBeforeCursor; ++txtRegionStart3, txtRegionStart2 = n2) {
            n2 = txtRegionStart2 + 1;
            final long selection = textFieldEditState.selection;
            final TextBuffer text = textFieldEditState.text;
            // Stops at the start of the text: once g − n2 would be 0 or less, the count becomes g
            // itself. Example: g at 1 with lengthBeforeCursor 3 counts just 1.
            if (TextRange.g(selection) <= n2) {
                txtRegionStart2 = TextRange.g(textFieldEditState.selection);
                break;
            }
            // Checks the chars at g − n2 − 1 and g − n2, so a surrogate pair takes one step of two
            // chars. Example: g at 5, lengthBeforeCursor 2, no pairs: counts 1 then 2, and [3, 5)
            // is removed.
            final char char1 = text.charAt(TextRange.g(textFieldEditState.selection) - n2 - 1);
            final char char2 = text.charAt(TextRange.g(textFieldEditState.selection) - n2);
            if (Character.isHighSurrogate(char1) && Character.isLowSurrogate(char2)) {
                n2 = txtRegionStart2 + 2;
            }
        }
        // Counts characters after the cursor, keeping surrogate pairs together.
        int txtRegionStart4 = 0;
        for (int txtRegionStart5 = n, n3; txtRegionStart5 < lengthAfterCursor; ++txtRegionStart5, txtRegionStart4 = n3) {
            n3 = txtRegionStart4 + 1;
            final long selection2 = textFieldEditState.selection;
            final TextBuffer text2 = textFieldEditState.text;
            // Stops at the end of the text. Example: length 10, f at 8, lengthAfterCursor 5: the
            // second step hits 8 + 2 ≥ 10, so the count is 10 − 8 = 2.
            if (TextRange.f(selection2) + n3 >= text2.length()) {
                txtRegionStart4 = text2.length() - TextRange.f(textFieldEditState.selection);
                break;
            }
            final char char3 = text2.charAt(TextRange.f(textFieldEditState.selection) + n3 - 1);
            final char char4 = text2.charAt(TextRange.f(textFieldEditState.selection) + n3);
            if (!Character.isHighSurrogate(char3) || !Character.isLowSurrogate(char4)) {
                continue;
            }
            n3 = txtRegionStart4 + 2;
        }
        // Each removal re-reads the selection, so the second call uses the selection that the
        // first removal left.
        TextEditUtils.removeRange(textFieldEditState, TextRange.f(textFieldEditState.selection), TextRange.f(textFieldEditState.selection) + txtRegionStart4);
        TextEditUtils.removeRange(textFieldEditState, TextRange.g(textFieldEditState.selection) - txtRegionStart2, TextRange.g(textFieldEditState.selection));
        return Unit.INSTANCE;
    }
}
