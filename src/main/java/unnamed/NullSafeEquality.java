/*
 * Null-safe equality: identical references, including two nulls, are equal; a null first with a
 * non-null second is not; otherwise first.equals(second) decides.
 */
package unnamed;

public final class NullSafeEquality {
   public static boolean equal(Object first, Object second) {
      if (first != second) {
         return first != null && first.equals(second);
      }

      return true;
   }
}
