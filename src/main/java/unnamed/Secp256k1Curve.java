/*
 * Builds a curve over a prime field whose points are Secp256k1Point instances. The constructor
 * sets the field prime, coefficient a, coefficient b = 7, the group order and cofactor 1. The
 * point factories and the infinity point all wrap this same curve object. fromBigInteger is the
 * single path from a BigInteger into the 256-bit limb field representation used by the curve's
 * elements.
 */
package unnamed;

import java.math.BigInteger;

public final class Secp256k1Curve extends EllipticCurve2.Base {
   public static final BigInteger fieldPrime;
   public final Secp256k1Point infinity;

   public Secp256k1Curve() {
      super(fieldPrime);
      // Infinity has null coordinates and is created once per curve instance, so getInfinity
      // returns the same object on every call.
      this.infinity = new Secp256k1Point(this, (FieldElement)null, (FieldElement)null, false);
      this.curveA = this.fromBigInteger(CurveConstants.DEFAULT_A);
      this.curveB = this.fromBigInteger(BigInteger.valueOf(7L));
      this.order = new BigInteger(1, HexCodec2.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
      this.cofactor = BigInteger.valueOf(1L);
      this.coordSystem = 2;
   }

   @Override
   public final EllipticCurve2 cloneCurve() {
      return new Secp256k1Curve();
   }

   @Override
   public final PointBase createRawPoint(FieldElement x, FieldElement y, boolean compressed) {
      return new Secp256k1Point(this, x, y, compressed);
   }

   @Override
   public final PointBase createRawPointWithZs(FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed) {
      return new Secp256k1Point(this, x, y, zs, compressed);
   }

   @Override
   public final FieldElement fromBigInteger(BigInteger x) {
      Field256Element out = new Field256Element(0);
      // Only values in [0, Field256Element.MODULUS) are accepted. Null, negative and larger values
      // fall through to the error raise.
      if (x != null && x.signum() >= 0 && x.compareTo(Field256Element.MODULUS) < 0) {
         int[] limbs = Nat256.fromBigInteger(x);
         // single conditional subtract: limbs -= PRIME if limbs >= PRIME
         if (limbs[7] == -1 && Nat256.gte(limbs, FieldConstants.PRIME_LIMBS)) {
            // Checking limbs[7] == -1 first skips the full comparison for values whose top limb is
            // not all ones.
            Nat256.subFrom(FieldConstants.PRIME_LIMBS, limbs);
         }
         out.limbs = limbs;
         return out;
      }
      ArgumentErrors.raise("x value invalid for SecP256K1FieldElement");
      return null;
   }

   @Override
   public final int getFieldSize() {
      return fieldPrime.bitLength();
   }

   @Override
   public final PointBase getInfinity() {
      return this.infinity;
   }

   @Override
   public final boolean supportsCoordinateSystem(int coord) {
      // Only coordinate system 2 is supported, which is the value the constructor stores.
      return coord == 2;
   }

   static {
      fieldPrime = new BigInteger(1, HexCodec2.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));
   }
}
