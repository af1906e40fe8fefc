/*
 * Shared BigInteger constants and a guard that admits only candidates of at least two.
 */
package unnamed;

import java.math.BigInteger;

public abstract class BigIntegerChecks {

   public static final BigInteger ONE = BigInteger.valueOf(1L);
   public static final BigInteger TWO = BigInteger.valueOf(2L);

   static {
      BigInteger.valueOf(3L);
   }

   public static void checkCandidate(BigInteger candidate) {
      // 1 has bitLength 1 and fails; 2 has bitLength 2 and passes; zero and negatives fail on
      // signum.
      if (candidate.signum() < 1 || candidate.bitLength() < 2) {
         throw new IllegalArgumentException("'candidate' must be non-null and >= 2");
      }
   }
}
