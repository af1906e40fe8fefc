/*
 * qeh subclass holding a BigInteger value with its xeh parameters, passing false to the
 * superclass.
 */
package unnamed;

import java.math.BigInteger;

public final class PrivateScalarParameters extends qeh {
   public final BigInteger value;

   public PrivateScalarParameters(BigInteger value, xeh parameters) {
      super(false, parameters);
      this.value = value;
   }
}
