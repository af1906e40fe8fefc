/*
 * Prime-field curve over FieldElement256. Its constructor sets both coefficients and the subgroup
 * order from hex-decoded bytes, with a cofactor of 1. Its factory methods create field elements
 * and CurvePoint256 points tied to this instance. Only coordinate system 2 is accepted, which is
 * the one the constructor sets. The lookup-table and random-element methods work directly on the
 * eight-int word arrays of field elements.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class EllipticCurve extends Curve.PrimeField {
 
    public static final BigInteger ORDER = FieldElement256.Q;

    public EllipticCurve() {
        super(ORDER);

        // The sign argument 1 makes BigInteger read the decoded bytes as a non-negative big-endian
        // magnitude.
        BigInteger a = new BigInteger(1,
            HexCodec.decode(""));
        this.coefficientA = new FieldElement256(a);
        BigInteger b = new BigInteger(1,
            HexCodec.decode(""));
        this.coefficientB = new FieldElement256(b);
        this.subgroupOrder = new BigInteger(1,
            HexCodec.decode(""));

        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }
 
    @Override public boolean supportsCoordinateSystem(int coord) {
        return coord == 2;
    }
 
    @Override public Curve cloneCurve() {
        return new EllipticCurve();
    }

    /**
     * Point with null coordinates, made once per curve; getInfinity hands back this same object on
     * every call.
     */
    public final CurvePoint256 infinity = new CurvePoint256(this, (EcFieldElement) null, (EcFieldElement) null);

    @Override
    public final CurvePoint getInfinity() {
        return infinity;
    }

    @Override
    public final EcFieldElement fromBigInteger(BigInteger value) {
        return new FieldElement256(value);
    }

    @Override
    public final CurvePoint createRawPoint(EcFieldElement x, EcFieldElement y, EcFieldElement[] zs) {
        return new CurvePoint256(this, x, y, zs);
    }

    @Override
    public final CurvePoint createRawPoint(EcFieldElement x, EcFieldElement y) {
        return new CurvePoint256(this, x, y);
    }

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    public static final EcFieldElement[] PRECOMPUTED = new EcFieldElement[]{ new FieldElement256(SignerParams.ONE) };

    // Packs the x and y words of each point into one flat table, 16 ints per point.
    @Override
    public final Key2 createLookupTable(CurvePoint[] points, int maxBits) {
        // Requires points to hold at least maxBits entries. Point i fills t[16i] to t[16i+15], x
        // in the first eight words and y in the next eight; for example, point 2 uses 32..39 and
        // 40..47.
        int[] t = new int[maxBits * 16];
        int i = 0, off = 0;
        while (i < maxBits) {
            CurvePoint point = points[i];
            WordPacking.copyWords(off, ((FieldElement256) point.rawX).words, t);
            WordPacking.copyWords(off + 8, ((FieldElement256) point.rawY).words, t);
            ++i;
            off += 16;
        }
        return new BitsliceTable(this, maxBits, t);
    }

    // Draws random words below the field prime, retrying while the value is zero.
    @Override
    public final EcFieldElement randomFieldElement(SecureRandom random) {
        int[] n = new int[8];
        int m;
        // The outer test rejects an all-zero draw without branching on m. If m = 0, then -1 >> 31
        // = -1 and the loop retries; if m = 6, then (0 | 3) - 1 = 2, which shifts to 0 and ends
        // the loop.
        do {
            byte[] bytes = new byte[32];
            // Fresh bytes are drawn again while isLessThan returns 0 against FieldParams.PRIME.
            do {
                random.nextBytes(bytes);
                WordPacking.bytesToInts(bytes, 0, n, 0, 8);
            } while (FragmentBase.isLessThan(8, n, FieldParams.PRIME) == 0);
            // ORing all eight words leaves m at zero only when every word is zero.
            m = 0;
            for (int i = 0; i < 8; ++i) {
                m |= n[i];
            }
        } while ((m & 1 | m >>> 1) - 1 >> 31 != 0);
        return new FieldElement256(n);
    }
}
