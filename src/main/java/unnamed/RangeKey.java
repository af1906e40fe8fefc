/*
 * Key made of lower and upper BigInteger bounds plus a precision, with value equality on all
 * three.
 */
package unnamed;

import java.math.BigInteger;

public final class RangeKey implements ComparableKey {
   public final int precision;
   public final BigInteger upper;
   public final BigInteger lower;

   public RangeKey(int precision, BigInteger lower, BigInteger upper) {
      this.upper = upper;
      this.lower = lower;
      this.precision = precision;
   }

   @Override
   public final boolean equals(Object obj) {
      boolean result;
      if (obj instanceof RangeKey) {
         RangeKey other = (RangeKey) obj;
         result = other.lower.equals(lower) && other.upper.equals(upper) && other.precision == precision;
      } else {
         result = false;
      }
      return result;
   }

   @Override
   public final int hashCode() {
      // This agrees with equals, because equal keys share all three parts; when lower equals upper
      // the XOR is 0 and the hash is just the precision. Null bounds throw NullPointerException
      // here and in equals.
      return (this.lower.hashCode() ^ this.upper.hashCode()) + this.precision;
   }
}
