/*
 * Static string helpers for splitting text into chunks, taking or dropping characters at either
 * end, reading the first, last or indexed char, and converting text to a list of chars. The
 * count-based helpers clamp a count above the length to the length and reject a negative count
 * through ThrowHelper. dropLast is built on take. On empty input, first and last report a failure,
 * while firstOrNull returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringsKt extends StringUtils2 {
   public static ArrayList chunked(int size, String text) {
      text.getClass();
      // Size and step are the same, so chunks never overlap or leave gaps.
      WindowSizeChecks.checkSizeAndStep(size, size);
      int length = text.length();
      int fullChunks = length / size;
      // The capacity is exact: length 10 with size 3 gives 3 full chunks plus 1 partial, so 4
      // slots.
      int partialChunk = length % size == 0 ? 0 : 1;

      ArrayList chunks = new ArrayList(fullChunks + partialChunk);
      int start = 0;

      // The start >= 0 test stops the loop if start + size overflowed past Integer.MAX_VALUE.
      for(int end = start; start >= 0 && start < length; start = end) {
         end = start + size;
         // A negative end means start + size overflowed; in either case the last chunk is cut at
         // the length, so "abcdefghij" with size 3 ends with "j".
         if (end < 0 || end > length) {
            end = length;
         }

         CharSequence chunk = text.subSequence(start, end);
         chunk.getClass();
         chunks.add(chunk.toString());
         // The unclamped end is used so that, after the last chunk, start moves past the length
         // and the loop ends.
         end = start + size;
      }

      return chunks;
   }

   public static String drop(int count, String text) {
      text.getClass();
      if (count >= 0) {
         int length = text.length();
         // Dropping more characters than the text holds returns an empty result; for example,
         // drop(5, "abc") removes all 3.
         if (count > length) {
            count = length;
         }

         return text.substring(count);
      } else {
         ThrowHelper.throwIllegalArgument(StringConcat.concat(count, "Requested character count ", " is less than zero."));
         return null;
      }
   }

   public static String dropLast(int count, String text) {
      if (count >= 0) {
         // The count is turned into the number of chars to keep: dropLast(2, "hello") keeps 3 and
         // returns "hel", and dropping more than the length keeps 0.
         count = text.length() - count;
         if (count < 0) {
            count = 0;
         }

         return take(count, text);
      } else {
         ThrowHelper.throwIllegalArgument(StringConcat.concat(count, "Requested character count ", " is less than zero."));
         return null;
      }
   }

   public static char first(String text) {
      text.getClass();
      // Empty text is reported through ArrayPreconditions.fail with a message, and no char is
      // read.
      if (text.length() != 0) {
         return text.charAt(0);
      } else {
         ArrayPreconditions.fail("Char sequence is empty.");
         return 0;
      }
   }

   public static Character firstOrNull(String text) {
      text.getClass();
      Character result;
      // Empty text gives null instead of a failure, unlike first.
      if (text.length() == 0) {
         result = null;
      } else {
         result = text.charAt(0);
      }

      return result;
   }

   public static Character getOrNull(int index, CharSequence sequence) {
      sequence.getClass();
      Character result;
      // Any index outside 0 to length-1, including a negative one, gives null; for example, index
      // 3 of "abc" is null.
      if (index >= 0 && index < sequence.length()) {
         result = sequence.charAt(index);
      } else {
         result = null;
      }

      return result;
   }

   public static char last(CharSequence sequence) {
      sequence.getClass();
      if (sequence.length() != 0) {
         // The last char is at length-1, for example 'c' for "abc".
         return sequence.charAt(sequence.length() - 1);
      } else {
         ArrayPreconditions.fail("Char sequence is empty.");
         return 0;
      }
   }

   public static String take(int count, String text) {
      text.getClass();
      if (count >= 0) {
         int length = text.length();
         if (count > length) {
            count = length;
         }

         // take(2, "hello") is "he", and a count above the length returns the whole text.
         return text.substring(0, count);
      } else {
         ThrowHelper.throwIllegalArgument(StringConcat.concat(count, "Requested character count ", " is less than zero."));
         return null;
      }
   }

   public static String takeLast(int count, String text) {
      text.getClass();
      if (count >= 0) {
         int length = text.length();
         if (count > length) {
            count = length;
         }

         // The start index is length minus count: takeLast(2, "hello") starts at 3 and gives "lo".
         return text.substring(length - count);
      } else {
         ThrowHelper.throwIllegalArgument(StringConcat.concat(count, "Requested character count ", " is less than zero."));
         return null;
      }
   }

   public static List toList(String text) {
      int length = text.length();
      // Empty and one-char inputs return the shared empty list or a single-element list instead of
      // a new ArrayList.
      if (length != 0) {
         int index = 0;
         if (length != 1) {
            // The capacity equals the char count, so the list never grows while it is filled.
            ArrayList chars = new ArrayList(text.length());
            for (; index < text.length(); index++) {
               chars.add(Character.valueOf(text.charAt(index)));
            }
            return chars;
         } else {
            return CollectionsKt.listOf(text.charAt(0));
         }
      } else {
         return EmptyList.INSTANCE;
      }
   }
}
