/*
 * Two-argument function that only null-checks its string key and returns the count minus one, or
 * null when the count is null or at most one.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RetryCountDecrement implements Function2 {
   @Override
   public final Object invoke(Object keyArg, Object countArg) {
      String key = (String)keyArg;
      Integer count = (Integer)countArg;
      key.getClass();
      // For example, 3 becomes 2, while 1, 0 or null all become null.
      if (count != null && count > 1) {
         count = count - 1;
      } else {
         count = null;
      }

      return count;
   }
}
