/*
 * Fixed Koblitz binary curve over a field of degree 283, with a = 0, b = 1 and cofactor 4; the
 * base class receives the degree and three more integers. Field elements are FieldElementBinary
 * values, and every point factory builds a ProjectiveCurvePoint bound to this curve in coordinate
 * system 6, the only one it reports as supported.
 */
package unnamed;

import java.math.BigInteger;

public final class Binary283Curve extends EllipticCurve2.CurveBase {
    /**
     * Shared point at infinity, with both coordinates null and the flag false; getInfinity hands
     * out this same instance on each call.
     */
    public final ProjectiveCurvePoint infinityPoint = new ProjectiveCurvePoint(this, null, null, false);

    @Override
    public final EllipticCurve2 cloneCurve() {
        // A fresh instance, so the copy gets its own infinity point.
        return new Binary283Curve();
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new FieldElementBinary(bigInteger);
    }

    public Binary283Curve() {
        super(283, 5, 7, 12);
        this.coefficientA = new FieldElementBinary(BigInteger.valueOf(0L));
        this.coefficientB = new FieldElementBinary(BigInteger.valueOf(1L));
        // Signum 1 reads the decoded bytes as a non-negative magnitude whatever the value of the
        // top bit.
        this.order = new BigInteger(1, HexCodec2.decode("01FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE9AE2ED07577265DFF7F94451E061E163C61"));
        this.cofactor = BigInteger.valueOf(4L);
        this.coordinateSystem = 6;
    }

    @Override
    public final int getFieldSize() {
        return 283;
    }

    @Override
    public final PointBase getInfinity() {
        return this.infinityPoint;
    }

    @Override
    public final FieldRandomFactory createDefaultMultiplier() {
        return new TauNafMultiplier();
    }

    @Override
    public final PointBase createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        return new ProjectiveCurvePoint(this, fieldElement, fieldElement2, z);
    }

    @Override
    public final PointBase createPointWithZ(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        return new ProjectiveCurvePoint(this, fieldElement, fieldElement2, fieldElementArr, z);
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }

    @Override
    public final boolean isKoblitz() {
        return true;
    }
}
