/*
 * Elliptic curve over a binary field of degree 283, with reduction terms 5, 7 and 12. The
 * constructor sets the coefficients, order, cofactor and coordinate system, and the factory
 * methods build Sect283K1Point instances bound to this curve.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect283K1Curve extends CurveBase.Binary {
   /**
    * The point at infinity has null coordinates and is built once per curve, and getInfinity
    * always returns that same object.
    */
   public final Sect283K1Point infinity = new Sect283K1Point(this, null, null, false);

   public Sect283K1Curve() {
      // Field degree 283, with the reduction polynomial's middle terms at 5, 7 and 12.
      super(283, 5, 7, 12);
      BigInteger one = BigInteger.valueOf(1L);
      // Coefficient a is 1.
      this.coefficientA = new FieldElementBinary(one);
      BigInteger coefficient = new BigInteger(1,
              HexCodec2.decode(""));
      this.coefficientB = new FieldElementBinary(coefficient);
      this.order = new BigInteger(1, HexCodec2.decode(""));
      // Cofactor is 2.
      this.cofactor = BigInteger.valueOf(2L);
      // supportsCoordinateSystem accepts only this value.
      this.coordinateSystem = 6;
   }

   @Override
   public final PointBase createPoint(FieldElement x, FieldElement y, boolean compressed) {
      return new Sect283K1Point(this, x, y, compressed);
   }

   @Override
   public final PointBase createPointWithPrecomputed(FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
      return new Sect283K1Point(this, x, y, zs, compressed);
   }

   @Override
   public final CurveBase newInstance() {
      // Returns a fresh curve with the same parameters rather than this instance.
      return new Sect283K1Curve();
   }

   @Override
   public final FieldElement fromBigInteger(BigInteger value) {
      return new FieldElementBinary(value);
   }

   @Override
   public final int getFieldSize() {
      return 283;
   }

   @Override
   public final PointBase getInfinity() {
      return this.infinity;
   }

   @Override
   public final boolean isKoblitz() {
      return false;
   }

   @Override
   public final boolean supportsCoordinateSystem(int coordinateSystem) {
      if (coordinateSystem == 6) {
         return true;
      } else {
         return false;
      }
   }
}
