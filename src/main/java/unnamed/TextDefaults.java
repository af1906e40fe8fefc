/*
 * Text size defaults and a shrink-to-fit routine for Compose text layout. createParagraph lays out
 * text at a given font size within a width and a line limit. fitTextSize calls it again and again,
 * stepping the size down one sp at a time until the text no longer overflows. CaptionFontSize
 * (11sp) bounds that search from below and is also the size used when no larger size fits.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextDefaults {
   public static final long DefaultFontSize = TextUnitKt.getSp(14);
   public static final long LargeFontSize = TextUnitKt.getSp(23);
   public static final long BodyFontSize = TextUnitKt.getSp(14);
   public static final TextDecorationSpan HeadingFontWeight;
   public static final TextDecorationSpan BodyFontWeight;
   public static final long CaptionFontSize;

   static {
      TextDecorationSpan base = TextDecorationSpan.BASE;
      HeadingFontWeight = TextDecorationSpan.HEADING;
      BodyFontWeight = TextDecorationSpan.BODY;
      CaptionFontSize = TextUnitKt.getSp(11);
   }

   public static final ParagraphResult createParagraph(int maxWidth, int maxLines, long fontSize, Density density, LayoutDirection layoutDirection, TextLayoutFactory layoutFactory, TextStyle3 style, String text, boolean softWrap) {
      int textLength = text.length();
      String layoutText = text;
      // Empty text is laid out as a single space, so the paragraph still has a line to measure.
      if (textLength == 0) {
         layoutText = " ";
      }

      TextStyle3 sizedStyle = style.merge(new TextStyle3(0L, fontSize, null, null, 0L, null, 0, 0, 0L, 0, 16777213));
      int lines = maxLines;
      // At least one line and a non-negative width are enforced: maxLines 0 becomes 1, and a width
      // of -5 becomes 0.
      if (maxLines < 1) {
         lines = 1;
      }

      int width = maxWidth;
      if (maxWidth < 0) {
         width = 0;
      }

      return TextLayoutFactory.layoutText(lines, 768, LayoutConstraints.of(0, width, 0, 0, 13), density, layoutDirection, layoutFactory, sizedStyle, layoutText, softWrap);
   }

   public static final FitResult fitTextSize(TextLayoutFactory layoutFactory, String text, TextStyle3 style, long fontSize, int maxWidth, int maxLines, boolean softWrap, boolean shrinkToFit, Density density, LayoutDirection layoutDirection) {
      // The first layout at the requested size decides whether to shrink; if it does not overflow,
      // the requested size is kept.
      if (shrinkToFit && createParagraph(maxWidth, maxLines, fontSize, density, layoutDirection, layoutFactory, style, text, softWrap).hasOverflow()) {
         float startSize = Color2.unpackValue(fontSize);
         fontSize = CaptionFontSize;
         float minSize = Color2.unpackValue(fontSize);
         // The search runs only when the start size is finite and strictly above the caption size.
         if (Math.abs(startSize) <= Float.MAX_VALUE && !(startSize <= minSize)) {
            int minStep = (int)minSize;

            // Try each size below the starting one; fall back to the caption size if none fits.
            for(int step = (int)startSize - 1; step > minStep; --step) {
               // For example, a 16sp start tries 15, 14, 13 and 12, then stops before 11; if every
               // size overflows, fontSize stays at CaptionFontSize.
               long candidate = TextUnitKt.getSp(step);
               if (!createParagraph(maxWidth, maxLines, candidate, density, layoutDirection, layoutFactory, style, text, softWrap).hasOverflow()) {
                  fontSize = candidate;
                  break;
               }
            }
         }
      }

      // The text is laid out once more at the chosen size, and the low 32 bits of the packed size
      // are kept as an int.
      return new FitResult(fontSize, (int)(createParagraph(maxWidth, maxLines, fontSize, density, layoutDirection, layoutFactory, style, text, softWrap).size & 4294967295L));
   }
}
