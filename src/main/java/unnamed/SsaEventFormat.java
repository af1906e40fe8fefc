/*
 * Parses a subtitle "Format:" line into the column positions of the start, end, style and text
 * fields, plus the total field count.
 */
package unnamed;

import android.text.TextUtils;
import androidx.media3.common.util.Assertions;
import com.google.common.base.Ascii;

public final class SsaEventFormat {
    public final int endIndex;
    public final int fieldCount;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public SsaEventFormat(int i, int i2, int i3, int i4, int i5) {
        this.startIndex = i;
        this.endIndex = i2;
        this.styleIndex = i3;
        this.textIndex = i4;
        this.fieldCount = i5;
    }

    public static SsaEventFormat fromFormatLine(String str) {
        Assertions.checkArgument(str.startsWith("Format:"));
        // The 7-character prefix is dropped and the rest split on commas. "Format: Layer, Start,
        // End, Style, Text" gives start 1, end 2, style 3, text 4 and fieldCount 5. Keys are
        // trimmed and lowercased, and a repeated key keeps its last index.
        String[] strArr = TextUtils.split(str.substring(7), ",");
        int i = -1;
        int i2 = -1;
        int i3 = -1;
        int i4 = -1;
        for (int i5 = 0; i5 < strArr.length; i5++) {
            String key = Ascii.toLowerCase(strArr[i5].trim());
            switch (key) {
                case "end":
                    i2 = i5;
                    break;
                case "text":
                    i4 = i5;
                    break;
                case "start":
                    i = i5;
                    break;
                case "style":
                    i3 = i5;
                    break;
                default:
                    break;
            }
        }
        // Start, end and text are required, so a missing one returns null; a missing style stays
        // -1.
        if (i == -1 || i2 == -1 || i4 == -1) {
            return null;
        }
        SsaEventFormat format = new SsaEventFormat(i, i2, i3, i4, strArr.length);
        return format;
    }
}
