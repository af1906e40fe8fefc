/*
 * Throw helpers: one method always throws IllegalArgumentException and the other always throws
 * IllegalStateException, each with the given message.
 */
package unnamed;

public final class Preconditions3 {
   public static final void failIllegalArgument(String message) {
      throw new IllegalArgumentException(message);
   }

   public static final void failIllegalState(String message) {
      throw new IllegalStateException(message);
   }
}
