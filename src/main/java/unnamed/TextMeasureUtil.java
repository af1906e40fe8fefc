/*
 * Lays out text and packs its measured width and height into one long; measureDefault measures ten
 * "H" characters on a single line as a sample.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import kotlin.text.StringsKt;

public final class TextMeasureUtil {
    public static final String SAMPLE_TEXT = StringsKt.repeat("H", 10);

    // Packs the measured width into the high and the height into the low 32 bits.
    public static final long measure(TextStyle3 textStyle3, Density density2, FontFamilies.FontResolver fontResolver, String text, int maxLines) {
        TextLayout layout = ParagraphBuilder.build(text, textStyle3, ConstraintsFactory.create(0, 0, 0, 0, 15), density2, fontResolver, maxLines, 64);
        // The height is masked to 32 bits so a negative value cannot spill into the width half;
        // e.g. roundUp results of 13 and 20 give (13L << 32) | 20, read back with >>> 32 and a low
        // 32-bit mask.
        return ((long) TextMath.roundUp(layout.paragraph.getWidth()) << 32) | (TextMath.roundUp(layout.getHeight()) & 4294967295L);
    }

    public static long measureDefault(TextStyle3 textStyle3, Density density2, FontFamilies.FontResolver fontResolver) {
        return measure(textStyle3, density2, fontResolver, SAMPLE_TEXT, 1);
    }
}
