/*
 * Throws a CheckedFailure with the given message and never returns normally.
 */
package unnamed;

public final class ErrorThrower {
   public static void throwError(String message) throws CheckedFailure {
      throw new CheckedFailure(message);
   }
}
