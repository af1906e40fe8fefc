/*
 * Helpers for text ranges packed into one long, with the start in the high 32 bits and the end in
 * the low 32 bits, and for finding line boundaries around an index in a CharSequence.
 */
package unnamed;

import androidx.compose.ui.text.TextRange;

public final class TextRangeUtils {
    /**
     * For example, packRange(3, 7) gives 0x0000000300000007; the mask keeps a negative end from
     * sign-extending into the start bits. Negative inputs are reported through q4j.a with both
     * values in the message.
     */
    public static final long packRange(int i, int i2) {
        if (i < 0 || i2 < 0) {
            q4j.a("start and end cannot be negative. [start: " + i + ", end: " + i2 + "]");
        }
        long packed = (((long) i) << 32) | (((long) i2) & 4294967295L);
        int rangeMarker = TextRange.c;
        return packed;
    }

    // Clamps both ends of the packed range into [0, i].
    public static final long coerceRange(int i, long j) {
        int rangeMarker = TextRange.c;
        int coordinateExtractor = (int) (j >> 32);
        int coordinateExtractor2 = (int) (j & 4294967295L);
        if (coordinateExtractor < 0) {
            coordinateExtractor = 0;
        }
        if (coordinateExtractor > i) {
            coordinateExtractor = i;
        }
        if (coordinateExtractor2 < 0) {
            coordinateExtractor2 = 0;
        }
        if (coordinateExtractor2 > i) {
            coordinateExtractor2 = i;
        }
        // When no end moved, j itself is returned without repacking. For example, i = 5 and the
        // range (2, 9) give a new pack of (2, 5). A negative i sets both ends to i.
        return (coordinateExtractor == ((int) (j >> 32)) && coordinateExtractor2 == ((int) (j & 4294967295L))) ? j : packRange(coordinateExtractor, coordinateExtractor2);
    }

    public static final String substringInRange(long j, CharSequence charSequence) {
        // TextRange.g(j) is used as the start index and TextRange.f(j) as the exclusive end;
        // indices outside the sequence throw IndexOutOfBoundsException.
        return charSequence.subSequence(TextRange.g(j), TextRange.f(j)).toString();
    }

    /**
     * Returns the index just after the closest newline before i, or 0 if there is none. For
     * example, "ab", a newline and "cd" with i = 4 returns 3. i must not exceed the length.
     */
    public static final int findLineStart(int i, CharSequence charSequence) {
        while (i > 0) {
            if (charSequence.charAt(i - 1) == '\n') {
                return i;
            }
            i--;
        }
        return 0;
    }

    /**
     * Returns the index of the first newline at or after i, or the length if there is none; a
     * newline at i itself returns i.
     */
    public static final int findLineEnd(int i, CharSequence charSequence) {
        int length = charSequence.length();
        while (i < length) {
            if (charSequence.charAt(i) == '\n') {
                return i;
            }
            i++;
        }
        return charSequence.length();
    }
}
