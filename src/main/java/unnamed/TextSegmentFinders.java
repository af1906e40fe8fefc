/*
 * Creates an Android GraphemeClusterSegmentFinder, which finds the grapheme cluster boundaries of
 * the text using the given paint.
 */
package unnamed;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class TextSegmentFinders {
   public static GraphemeClusterSegmentFinder newGraphemeClusterSegmentFinder(CharSequence text, TextPaint paint) {
      return new GraphemeClusterSegmentFinder(text, paint);
   }
}
