/*
 * Finds the earliest position at or after a start index where any candidate string occurs in a
 * character sequence. It returns that position paired with the matched candidate's length, or null
 * when nothing matches. A single candidate is searched with one indexOf call. Otherwise each
 * position is tested against the candidates in list order.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class IndexOfAnyMatcher implements Function2 {
   public final List candidates;

   public IndexOfAnyMatcher(List candidates) {
      this.candidates = candidates;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      CharSequence input = (CharSequence) var1;
      int startIndex = (Integer) var2;
      input.getClass();
      Collection candidates = (Collection) this.candidates;
      ValuePair found;
      search: {
         // With exactly one candidate no per-position loop is needed, so the whole search goes to
         // StringSearch.indexOf from startIndex.
         if (candidates.size() == 1) {
            Iterable iterable = (Iterable) candidates;
            Object single;
            if (iterable instanceof List) {
               single = ListUtils.single((List) iterable);
            } else {
               Iterator iterator = iterable.iterator();
               if (!iterator.hasNext()) {
                  ElementErrors.raise("Collection is empty.");
                  return null;
               }
               single = iterator.next();
               if (iterator.hasNext()) {
                  Logger2.log("Collection has more than one element.");
                  return null;
               }
            }
            String candidate = (String) single;
            int index = StringSearch.indexOf(input, candidate, startIndex, false, 4);
            if (index >= 0) {
               Integer boxedIndex = index;
               found = new ValuePair<>(boxedIndex, candidate);
            } else {
               found = null;
            }
         } else {
            // A negative start is clamped to 0 before the position range is built, so the scan
            // never begins before the sequence start.
            NumberProgression range = new NumberRange(startIndex = startIndex < 0 ? 0 : startIndex, input.length(), 1);
            boolean isString = input instanceof String;
            int step = range.step;
            int last = range.last;
            // Strings use String.regionMatches, which returns false when a candidate would run
            // past the end. Other sequences go through the general comparison below.
            if (isString) {
               if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                  while (true) {
                     Iterator iterator = ((Iterable) candidates).iterator();
                     Object element;
                     String text;
                     // At each position the first matching candidate in list order wins. With
                     // candidates ["ab", "abc"] and input "abc", the result is (0, 2), not (0, 3).
                     do {
                        if (!iterator.hasNext()) {
                           element = null;
                           break;
                        }
                        element = iterator.next();
                        text = (String) element;
                     } while (!text.regionMatches(0, (String) input, startIndex, text.length()));
                     String match = (String) element;
                     if (match != null) {
                        Integer boxedIndex = startIndex;
                        found = new ValuePair<>(boxedIndex, match);
                        break search;
                     }
                     // The scan stops after range.last. An empty candidate list tests every
                     // position and ends with null, while an empty-string candidate matches at the
                     // first position tested.
                     if (startIndex == last) {
                        break;
                     }
                     startIndex += step;
                  }
                  found = null;
               } else {
                  found = null;
               }
            } else if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
               while (true) {
                  Iterator iterator = ((Iterable) candidates).iterator();
                  Object element;
                  String text;
                  do {
                     if (!iterator.hasNext()) {
                        element = null;
                        break;
                     }
                     element = iterator.next();
                     text = (String) element;
                  } while (!StringSearch.regionMatches(text, 0, input, startIndex, text.length(), false));
                  String match = (String) element;
                  if (match != null) {
                     Integer boxedIndex = startIndex;
                     found = new ValuePair<>(boxedIndex, match);
                     break search;
                  }
                  if (startIndex == last) {
                     break;
                  }
                  startIndex += step;
               }
               found = null;
            } else {
               found = null;
            }
         }
      }
      // A hit becomes (index, length). For example, input "x=ab" with candidates ["b", "ab"] from
      // 0 finds nothing at positions 0 and 1, then "ab" at 2, giving (2, 2).
      if (found != null) {
         Object matchIndex = found.first;
         Integer matchLength = ((String) found.second).length();
         return new ValuePair<>(matchIndex, matchLength);
      }
      return null;
   }
}
