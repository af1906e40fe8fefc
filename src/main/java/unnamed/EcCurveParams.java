/*
 * Describes a prime-field elliptic curve for the point arithmetic. The constructor fixes
 * coefficients, group order and cofactor from constants, and selects coordinate system 2, the only
 * one supportsCoordinateSystem accepts. Field elements are PrimeFieldElement values made of six
 * int limbs. createLookupTable packs points into flat limb arrays, and randomFieldElement draws
 * nonzero elements below the modulus by rejection.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EcCurveParams extends Curve.PrimeCurve {
    /**
     * Holds the field modulus from PrimeFieldElement. It is passed to the superclass, and its bit
     * length is what getFieldSize reports.
     */
    public static final BigInteger curveOrder = PrimeFieldElement.modulus;
    public static final CurveFieldElement[] basePoints = {new PrimeFieldElement(SignerParams.affineZ)};
    /**
     * One point with null coordinates, created once per instance and returned by getInfinity.
     */
    public final PrimeCurvePoint infinityPoint = new PrimeCurvePoint(this, null, null);

    public EcCurveParams() {
        super(curveOrder);
        BigInteger coefficient = SignerParams.curveCoefficient;
        this.coefficientA = new PrimeFieldElement(coefficient);
        this.coefficientB = new PrimeFieldElement(BigInteger.valueOf(3L));
        this.order = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final Curve cloneCurve() {
        return new EcCurveParams();
    }

    @Override
    public final PointTable createLookupTable(CurvePoint[] points, int i) {
        // Each point takes 12 ints: x limbs at offset and y limbs at offset + 6. For i = 3 the
        // table has 36 ints and the second point starts at 12. Point coordinates must be
        // PrimeFieldElement, or the casts fail.
        int[] table = new int[i * 12];
        int offset = 0;
        for (int index = 0; index < i; index++) {
            CurvePoint point = points[index];
            BaseCodec.copyLimbs(offset, ((PrimeFieldElement) point.x).limbs, table);
            BaseCodec.copyLimbs(offset + 6, ((PrimeFieldElement) point.y).limbs, table);
            offset += 12;
        }
        return new PackedPointTable(this, i, table);
    }

    @Override
    public final CurvePoint createRawPoint(CurveFieldElement x, CurveFieldElement y) {
        return new PrimeCurvePoint(this, x, y);
    }

    @Override
    public final CurvePoint createRawPointWithZs(CurveFieldElement x, CurveFieldElement y, CurveFieldElement[] zs) {
        return new PrimeCurvePoint(this, x, y, zs);
    }

    @Override
    public final CurveFieldElement fromBigInteger(BigInteger bigInteger) {
        return new PrimeFieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return curveOrder.bitLength();
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinityPoint;
    }

    @Override
    public final CurveFieldElement randomFieldElement(SecureRandom secureRandom) {
        // The inner loop redraws 24 random bytes into six limbs until they are below
        // LimbMath.modulus. The outer test ORs all limbs and repeats on zero: for bits == 0 the
        // expression is (0 - 1) >> 31 = -1, so it loops, while any nonzero bits gives a
        // non-negative value and stops.
        int[] limbs = new int[6];
        int bits;
        // Draw until the value is below the modulus and not zero
        do {
            byte[] bytes = new byte[24];
            do {
                secureRandom.nextBytes(bytes);
                LimbPacking.bytesToInts(bytes, 0, limbs, 0, 6);
            } while (FragmentBase.lessThan(6, limbs, LimbMath.modulus) == 0);
            bits = 0;
            for (int i = 0; i < 6; i++) {
                bits |= limbs[i];
            }
        } while (((bits >>> 1) | (bits & 1)) - 1 >> 31 != 0);
        return new PrimeFieldElement(limbs);
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
