/*
 * Rejects a line range in two ordered checks, positivity first. So 0 and 5 fails with the
 * greater-than-zero message, 3 and 2 passes that check but fails the ordering one, and equal
 * values such as 2 and 2 pass both.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;

/**
 * Checks that minLines and maxLines are both positive and that minLines does not exceed maxLines.
 */
public final class LineCountValidator {

    public static final void checkLineRange(int minLines, int maxLines) {
        boolean positive;
        if (minLines > 0 && maxLines > 0) {
            positive = true;
        } else {
            positive = false;
        }
        if (!positive) {
            InlineClassHelperKt.throwIllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        boolean ordered;
        if (minLines <= maxLines) {
            ordered = true;
        } else {
            ordered = false;
        }
        if (!ordered) {
            InlineClassHelperKt.throwIllegalArgumentException("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }
}
