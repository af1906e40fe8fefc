/*
 * Defines elliptic-curve parameters whose field elements are five 32-bit words, and creates
 * points, field elements and lookup tables for that curve. The constructor fills the coefficients,
 * order, cofactor and coordinate system from constants, and cloneCurve builds a new instance the
 * same way. Point factories wrap coordinates in EcPointMath, createLookupTable packs x and y words
 * into one int array, and randomFieldElement supplies rejection-sampled field values.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

// Curve over a five-word prime field with coefficient b = 7 and cofactor 1.
public final class BinaryCurveParams extends Curve.PrimeFieldCurve {

    public static final BigInteger PRIME = EcFieldElementF5.MODULUS;

    public static final EcFieldElement[] AFFINE_ZS = {new EcFieldElementF5(SignerParams.UNIT_Z)};

    /**
     * The point at infinity has null x and y; getInfinity returns this one instance per curve
     * object.
     */
    public final EcPointMath infinity = new EcPointMath(this, null, null);

    public BinaryCurveParams() {
        super(PRIME);
        BigInteger bigInteger = SignerParams.A_COEFFICIENT;
        this.coefficientA = new EcFieldElementF5(bigInteger);
        this.coefficientB = new EcFieldElementF5(BigInteger.valueOf(7L));
        this.order = new BigInteger(1, HexCodec.decode(""));
        this.cofactor = BigInteger.valueOf(1L);
        // Coordinate system 2 is the only one supportsCoordinateSystem accepts, so the two must
        // change together.
        this.coordinateSystem = 2;
    }

    @Override
    public final Curve cloneCurve() {
        return new BinaryCurveParams();
    }

    @Override
    public final Key2 createLookupTable(CurvePoint[] curvePointArr, int count) {
        // Each point takes ten ints, five for x followed by five for y, so point i starts at
        // offset 10 * i; for example the third point (i = 2) fills slots 20 to 29. The casts
        // require EcFieldElementF5 coordinates, and count must not exceed the array length.
        int[] table = new int[count * 10];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            CurvePoint curvePoint = curvePointArr[index];
            NatHelper.copyWords(offset, ((EcFieldElementF5) curvePoint.x).words, table);
            NatHelper.copyWords(offset + 5, ((EcFieldElementF5) curvePoint.y).words, table);
            offset += 10;
        }
        return new LookupTableF5(this, count, table);
    }

    @Override
    public final CurvePoint createPoint(EcFieldElement ecFieldElement, EcFieldElement ecFieldElement2) {
        return new EcPointMath(this, ecFieldElement, ecFieldElement2);
    }

    @Override
    public final CurvePoint createPointWithZs(EcFieldElement ecFieldElement, EcFieldElement ecFieldElement2, EcFieldElement[] ecFieldElementArr) {
        return new EcPointMath(this, ecFieldElement, ecFieldElement2, ecFieldElementArr);
    }

    @Override
    public final EcFieldElement fromBigInteger(BigInteger bigInteger) {
        return new EcFieldElementF5(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return PRIME.bitLength();
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final EcFieldElement randomFieldElement(SecureRandom secureRandom) {
        int[] words = new int[5];
        // Draw until the value is below the field prime and non-zero.
        while (true) {
            // Twenty bytes fill exactly five 32-bit words, and a rejected draw is redrawn in full.
            byte[] bytes = new byte[20];
            do {
                secureRandom.nextBytes(bytes);
                EcMathUtils.bytesToInts(bytes, 0, words, 0, 5);
            } while (FragmentBase.lessThan(5, words, EcFieldArithmetic.PRIME_WORDS) == 0);
            int bits = 0;
            for (int index = 0; index < 5; index++) {
                bits |= words[index];
            }
            int shifted = bits >>> 1;
            // Branch-free zero test: bits is the OR of all words, and bits >>> 1 with the low bit
            // ORed back in is non-negative and zero only when bits is zero, so subtracting 1 sets
            // the sign bit only for a zero value. Shifting first avoids the sign bit of bits
            // itself: for bits = 0x80000001, bits - 1 would be negative, but (0x40000000 | 1) - 1
            // is positive, so the value is accepted.
            if (((bits & 1) | shifted) - 1 >> 31 == 0) {
                return new EcFieldElementF5(words);
            }
        }
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 2;
    }
}
