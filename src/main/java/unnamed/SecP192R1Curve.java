/*
 * Elliptic curve over a prime field whose elements are held as six 32-bit limbs. The constructor
 * sets coefficients a and b through fromBigInteger, then the order, a cofactor of 1 and coordinate
 * system 2. System 2 is also the only one supportsCoordinateSystem accepts. Points are made by
 * createRawPoint, and each curve instance has its own point at infinity with null coordinates.
 */
package unnamed;

import java.math.BigInteger;

public final class SecP192R1Curve extends EllipticCurve2.Base {
    public final SecP192R1Point infinityPoint = new SecP192R1Point(this, null, null, false);

    public static final BigInteger ORDER = new BigInteger(1, HexCodec2.decode(""));

    public SecP192R1Curve() {
        super(ORDER);
        coefficientA = fromBigInteger(new BigInteger(1, HexCodec2.decode("")));
        coefficientB = fromBigInteger(new BigInteger(1, HexCodec2.decode("")));
        order = new BigInteger(1, HexCodec2.decode(""));
        cofactor = BigInteger.valueOf(1L);
        coordinateSystem = 2;
    }

    @Override
    public final int getFieldSize() {
        // The field size is the bit length of ORDER, the same value handed to the base
        // constructor.
        return ORDER.bitLength();
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        SecP192R1FieldElement secP192R1FieldElement = new SecP192R1FieldElement(0);
        // Only 0 <= x < MODULUS is accepted. Anything else, including null, is logged and yields
        // null rather than an exception.
        if (x != null && x.signum() >= 0 && x.compareTo(SecP192R1FieldElement.MODULUS) < 0) {
            int[] fromBigInteger = Nat192.fromBigInteger(x);
            // When the top limb is all ones and the value is at or above modulusLimbs, an in-place
            // subtraction keeps the limbs reduced.
            if (fromBigInteger[5] == -1) {
                int[] iArr = FieldMath.modulusLimbs;
                if (Nat192.gte(fromBigInteger, iArr)) {
                    Nat192.subtractInPlace(iArr, fromBigInteger);
                }
            }
            secP192R1FieldElement.limbs = fromBigInteger;
            return secP192R1FieldElement;
        }
        Logger2.error("x value invalid for SecP192R1FieldElement");
        return null;
    }

    @Override
    public final PointBase getInfinity() {
        return infinityPoint;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }

    @Override
    public final PointBase createRawPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean withCompression) {
        return new SecP192R1Point(this, fieldElement, fieldElement2, withCompression);
    }

    @Override
    public final PointBase createRawPoint(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        return new SecP192R1Point(this, fieldElement, fieldElement2, fieldElementArr, z);
    }

    @Override
    public final EllipticCurve2 cloneCurve() {
        // Returns a new curve by re-running the constructor, so the clone has its own infinity
        // point.
        return new SecP192R1Curve();
    }
}
