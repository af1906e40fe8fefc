/*
 * Serializes a public point into a fixed-width byte array. Each coordinate is encoded with a
 * CoordinateWrapper keyed to the matching AgreementKeys coordinate. The field de must be set
 * before encodeCoordinates runs.
 */
package unnamed;

import java.math.BigInteger;

public final class ECPointEncoder {
   public AgreementKeys de;

   public final byte[] encodeCoordinates(CipherEngine pointBase) {
      PublicPointPair publicPoint = (PublicPointPair)pointBase;
      CoordinateWrapper firstWrapper = new CoordinateWrapper();
      CoordinateWrapper secondWrapper = new CoordinateWrapper();
      firstWrapper.key = de.x;
      BigInteger firstValue = firstWrapper.encode(publicPoint.x);
      secondWrapper.key = de.y;
      BigInteger secondValue = secondWrapper.encode(publicPoint.y);
      // Width is the field's bit length rounded up to whole bytes: a 256-bit field gives (256 + 7)
      // / 8 = 32, so the result is 64 bytes.
      int size = (de.x.curve.field.bitLength() + 7) / 8;
      byte[] encoded = new byte[size * 2];
      // The second value fills the first half, the first value the second half.
      BigIntegers.copyTo(encoded, 0, size, secondValue);
      BigIntegers.copyTo(encoded, size, size, firstValue);
      return encoded;
   }
}
