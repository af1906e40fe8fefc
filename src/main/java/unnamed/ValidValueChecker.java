/*
 * Protobuf enum verifier that accepts only the numbers 0 and 1; every other value, negatives
 * included, is reported out of range.
 */
package unnamed;

import com.google.protobuf.Internal;

public final class ValidValueChecker implements Internal.EnumVerifier {
   public static final ValidValueChecker INSTANCE = new ValidValueChecker();

   @Override
   public final boolean isInRange(int number) {
      boolean valid;
      if (number != 0 && number != 1) {
         valid = false;
      } else {
         valid = true;
      }

      return valid;
   }
}
