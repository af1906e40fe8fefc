/*
 * Singleton check that accepts only the status codes 0, 1 and 2.
 */
package unnamed;

public final class ValidStatusCodes implements IntChecker {
   public static final ValidStatusCodes INSTANCE = new ValidStatusCodes();

   @Override
   public final boolean isValid(int value) {
      return value == 0 || value == 1 || value == 2;
   }
}
