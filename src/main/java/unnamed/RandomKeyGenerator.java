/*
 * Gives KeyParameters a bit size, key.precision, or the bit length of key.lower when precision is
 * 0, together with the random source. Example: precision 0 and lower 255 give 8.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomKeyGenerator extends KeyParameters {
   public final RangeKey parameters;

   public RandomKeyGenerator(SecureRandom random, RangeKey key) {
      super(key.precision == 0 ? key.lower.bitLength() : key.precision, random);
      this.parameters = key;
   }
}
