/*
 * Multi-line string helpers. trimIndent removes the common leading whitespace, trimMargin strips a
 * leading bar margin, and indentLines joins the text's items paired with an indent function.
 * trimIndent and trimMargin both split into lines, drop a blank first or last line, and join the
 * kept lines with newline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

public class TextIndentKt extends TextAppender {
   /**
    * Example: newline, four spaces a, newline, six spaces b, newline splits into blank, four
    * spaces a, six spaces b, blank. The indents are 4 and 6, minimum 4; the blank ends are
    * dropped, giving a, newline, two spaces b.
    */
   public static final String trimIndent(String text) {
      List lines = StringUtils2.lines(text);
      // Blank lines are left out of the measurement so an empty line between indented ones does
      // not force the common indent to 0.
      ArrayList nonBlankLines = new ArrayList();

      for(Object item : lines) {
         if (!kotlin.text.StringsKt.isBlank((String)item)) {
            nonBlankLines.add(item);
         }
      }

      ArrayList indents = new ArrayList(CollectionUtils.collectionSizeOrDefault(nonBlankLines, 10));

      for(Object item : nonBlankLines) {
         String line = (String)item;
         int indent = 0;
         int length = line.length();
         // Position of the first non-whitespace character, or -1 if there is none
         while (true) {
            if (indent >= length) {
               indent = -1;
               break;
            }
            if (!CharUtils.isWhitespace(line.charAt(indent))) {
               break;
            }
            indent++;
         }
         if (indent == -1) {
            indent = line.length();
         }
         indents.add(Integer.valueOf(indent));
      }

      // The drop count is the smallest indent among the non-blank lines. With no non-blank lines
      // it is 0 and nothing is dropped.
      Integer commonIndent = indents.isEmpty() ? null : (Integer)Collections.min(indents);
      // Output is never longer than the input, so the input length serves as the builder capacity.
      int minCommonIndent = commonIndent != null ? commonIndent : 0;
      int resultCapacity = text.length();
      lines.size();
      int lastIndex = lines.size() - 1;
      ArrayList result = new ArrayList();
      int index = 0;

      for(Object item : lines) {
         int nextIndex = index + 1;
         // The index only goes negative by wrapping past Integer.MAX_VALUE lines.
         if (index < 0) {
            ListFactory.throwIndexOverflow();
            throw null;
         }

         String line = (String)item;
         String trimmed = null;
         // Only a blank first or blank last line is removed; blank lines inside the text are kept.
         if (index != 0 && index != lastIndex || !kotlin.text.StringsKt.isBlank(line)) {
            // Kept lines lose minCommonIndent characters. A kept blank line shorter than that
            // becomes empty.
            trimmed = StringsKt.drop(minCommonIndent, line);
         }
         if (trimmed != null) {
            result.add(trimmed);
         }
         index = nextIndex;
      }

      StringBuilder builder = new StringBuilder(resultCapacity);
      CollectionUtils2.joinTo(result, builder, "\n", null, 124);
      return builder.toString();
   }

   public static final String indentLines(String text, String indent) {
      // Each item from the text is paired with the indent function, and the pairs are joined with
      // a newline between them.
      return SequenceUtils.join(SequenceUtils.zip(new CharSequenceIterable(text), new IndentFunction(indent)), "\n");
   }

   /**
    * Example: two spaces bar foo becomes foo. A line with no bar after its leading whitespace,
    * such as bare, is kept unchanged, whitespace included.
    */
   public static final String trimMargin(String text) {
      if (kotlin.text.StringsKt.isBlank("|")) {
         Logger2.log("marginPrefix must be non-blank string.");
         return null;
      } else {
         List lines = StringUtils2.lines(text);
         int resultCapacity = text.length();
         lines.size();
         int lastIndex = lines.size() - 1;
         ArrayList result = new ArrayList();
         int index = 0;

         for(Object item : lines) {
            int nextIndex = index + 1;
            if (index < 0) {
               ListFactory.throwIndexOverflow();
               throw null;
            }

            String line = (String)item;
            if (index != 0 && index != lastIndex || !kotlin.text.StringsKt.isBlank(line)) {
               int length = line.length();
               int firstNonWhitespace = 0;
               while (true) {
                  if (firstNonWhitespace >= length) {
                     firstNonWhitespace = -1;
                     break;
                  }
                  if (!CharUtils.isWhitespace(line.charAt(firstNonWhitespace))) {
                     break;
                  }
                  firstNonWhitespace++;
               }
               String stripped;
               // The bar must be the first non-whitespace character. An all-whitespace line (-1)
               // has no margin and is kept unchanged.
               if (firstNonWhitespace == -1 || !TextMatcher.startsWith(line, "|", firstNonWhitespace, false)) {
                  stripped = null;
               } else {
                  // Everything up to and including the bar is removed, so text after the bar keeps
                  // its own spacing.
                  stripped = line.substring("|".length() + firstNonWhitespace);
               }
               if (stripped != null) {
                  line = stripped;
               }
            } else {
               line = null;
            }
            if (line != null) {
               result.add(line);
            }
            index = nextIndex;
         }

         StringBuilder builder = new StringBuilder(resultCapacity);
         CollectionUtils2.joinTo(result, builder, "\n", null, 124);
         return builder.toString();
      }
   }
}
