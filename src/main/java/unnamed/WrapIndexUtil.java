/*
 * Converts an index into a position relative to a [start, end) range, with separate rules for
 * forward and reverse.
 */
package unnamed;

public final class WrapIndexUtil {

  /**
   * With start=2 and end=6: forward index 4 gives 2 and index 1 gives 1; reverse index 3 gives 3
   * and index 5 gives 3. An empty or inverted range gives 0 in reverse and end-start forward.
   */
  public static final int wrapIndex(int index, int start, int end, boolean reverse) {
    if (start >= end) {
      if (reverse) {
        return 0;
      }
      return end - start;
    }
    if (!reverse ? start <= index : end - start > index) {
      if (!reverse) {
        return index - start;
      }
    } else {
      if (reverse ? start > index : end - start <= index) {
        if (!reverse) {
          return 0;
        }
        return end - start;
      }
      if (reverse) {
        return index - start;
      }
    }
    return index;
  }
}
