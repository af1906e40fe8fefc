/*
 * Curve point in projective form with a single z coordinate. add, doubleOther and subtract combine
 * x, y and zs[0] with field operations and build new points that carry the same curve and
 * normalized flag. A zero x is a special case throughout. A result whose x comes out zero is built
 * without z and uses the curve's coefficientB as its y.
 */
package unnamed;

public final class ProjectiveCurvePoint extends PointBase.Base {
    public ProjectiveCurvePoint(EllipticCurve2 curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean normalized) {
        super(curve, x, y, zs);
        this.normalized = normalized;
    }

    public ProjectiveCurvePoint(EllipticCurve2 curve, FieldElement x, FieldElement y, boolean normalized) {
        super(curve, x, y);
        // Exactly one null coordinate is rejected; both null or both set are accepted.
        if ((x == null) != (y == null)) {
            Logger3.logError("Exactly one of the field elements is null");
            throw null;
        }
        this.normalized = normalized;
    }

    @Override
    public final PointBase add(PointBase other) {
        // Infinity acts as the identity, so the other operand is returned unchanged.
        if (isInfinity()) return other;
        if (other.isInfinity()) return this;

        FieldElement X2 = other.x;
        FieldElement U1 = this.x;
        boolean X1IsZero = U1.isZero();
        EllipticCurve2 curve = this.curve;
        // With this x zero, two zero x values give infinity. Otherwise the operands are swapped,
        // so the point with the non-zero x becomes the receiver.
        if (X1IsZero) {
            if (X2.isZero()) return curve.infinity();
            return other.add(this);
        }
        FieldElement Z1 = this.zs[0];
        FieldElement L2 = other.y;
        FieldElement Z2 = other.getZ();

        boolean Z1IsOne = Z1.isOne();
        FieldElement U2;
        FieldElement S2;
        // Each side's x and y are scaled by the other side's z so both points share a denominator;
        // a z of one skips the multiply.
        if (!Z1IsOne) {
            U2 = X2.multiply(Z1);
            S2 = L2.multiply(Z1);
        } else {
            U2 = X2;
            S2 = L2;
        }
        boolean Z2IsOne = Z2.isOne();
        FieldElement L1 = this.y;
        FieldElement S1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = L1.multiply(Z2);
        } else {
            S1 = L1;
        }
        FieldElement SY = S1.add(S2);
        FieldElement SX = U1.add(U2);
        // A zero x sum together with a zero y sum returns this point doubled; a zero x sum alone
        // gives infinity.
        if (SX.isZero()) {
            if (SY.isZero()) return doubleOther();
            return curve.infinity();
        }
        FieldElement Z3;
        FieldElement L3;
        FieldElement X3;
        // When the other x is zero, the result is built from the point returned by doubleSelf,
        // using its x and getAffineX, with z fixed at ONE.
        if (X2.isZero()) {
            PointBase p = doubleSelf();
            FieldElement AX = p.x;
            FieldElement AY = p.getAffineX();
            FieldElement L = AY.add(L2).divide(AX);
            X3 = FieldUtils.computeX(L, L, AX);
            if (X3.isZero()) return new ProjectiveCurvePoint(curve, X3, curve.coefficientB, normalized);
            L3 = L.multiply(AX.add(X3)).add(X3).add(AY).divide(X3).add(X3);
            Z3 = curve.getFieldElement(FieldConstants.ONE);
        } else {
            // General case: X3 is (SY*U1)*(SY*U2), and Z3 is SY*SX^2 multiplied by each z that is
            // not one.
            FieldElement SXSq = SX.square();
            FieldElement AU1 = SY.multiply(U1);
            FieldElement AU2 = SY.multiply(U2);
            X3 = AU1.multiply(AU2);
            if (X3.isZero()) return new ProjectiveCurvePoint(curve, X3, curve.coefficientB, normalized);
            FieldElement ABSq = SY.multiply(SXSq);
            if (!Z2IsOne) {
                ABSq = ABSq.multiply(Z2);
            }
            L3 = AU2.add(SXSq).squarePlusProduct(ABSq, L1.add(Z1));
            Z3 = !Z1IsOne ? ABSq.multiply(Z1) : ABSq;
        }
        return new ProjectiveCurvePoint(curve, X3, L3, new FieldElement[]{Z3}, normalized);
    }

    @Override
    public final PointBase normalize() {
        // The returned point copies x, takes getAffineY as its y, and is built with a null curve
        // and normalized set to false.
        invert();
        FieldElement ay = getAffineY();
        return new ProjectiveCurvePoint(null, x, ay, false);
    }

    @Override
    public final boolean isYOdd() {
        // A zero x always reports false; otherwise the result is true when y and x have different
        // signs.
        FieldElement aux = x;
        if (aux.isZero()) return false;
        boolean ySign = y.getSign();
        boolean auxSign = aux.getSign();
        return ySign != auxSign;
    }

    @Override
    public final FieldElement getAffineX() {
        // At infinity or zero x the stored y is returned as is. Otherwise the value is (y + x) *
        // x, divided by z unless z is one.
        if (isInfinity() || x.isZero()) {
            return y;
        }
        FieldElement T1 = x;
        FieldElement T2 = y.add(T1).multiply(T1);
        FieldElement T3 = zs[0];
        if (!T3.isOne()) {
            return T2.divide(T3);
        }
        return T2;
    }

    @Override
    public final PointBase negate() {
        // Negation adds z to y and keeps x and z; infinity and a zero x are returned as their own
        // negation.
        if (isInfinity() || x.isZero()) return this;
        return new ProjectiveCurvePoint(curve, x, y.add(zs[0]), new FieldElement[]{zs[0]}, normalized);
    }

    @Override
    public final PointBase doubleOther() {
        if (isInfinity()) return this;
        FieldElement X1 = x;
        EllipticCurve2 curve = this.curve;
        if (X1.isZero()) return curve.infinity();

        FieldElement Z1 = zs[0];
        boolean Z1IsOne = Z1.isOne();
        FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();
        FieldElement L1 = y;
        FieldElement T;
        if (Z1IsOne) {
            T = L1.square().add(L1);
        } else {
            T = L1.add(Z1).multiply(L1);
        }
        // A zero T means the doubled point has x zero, so it is returned with coefficientB as y
        // and no z.
        if (T.isZero()) return new ProjectiveCurvePoint(curve, T, curve.coefficientB, normalized);

        FieldElement X3 = T.square();
        FieldElement Z3;
        if (Z1IsOne) {
            Z3 = T;
        } else {
            Z3 = T.multiply(Z1Sq);
        }
        FieldElement L1X1Sq = L1.add(X1).square();
        FieldElement Z1Pow4 = !Z1IsOne ? Z1Sq.square() : Z1;
        // L3 = ((y+x)^2 + T + z^2) * (y+x)^2 + z^4 + X3 + Z3, where X3 = T^2 and Z3 = T*z^2. When
        // z is one, z^2 and z^4 reuse z.
        FieldElement L3 = L1X1Sq.add(T).add(Z1Sq).multiply(L1X1Sq).add(Z1Pow4).add(X3).add(Z3);
        return new ProjectiveCurvePoint(curve, X3, L3, new FieldElement[]{Z3}, normalized);
    }

    @Override
    public final PointBase subtract(PointBase other) {
        // If this point is at infinity or has zero x, other is returned. If other is at infinity,
        // this point doubled is returned.
        if (isInfinity()) return other;
        if (other.isInfinity()) return doubleOther();
        FieldElement X1 = x;
        if (X1.isZero()) return other;
        FieldElement X2 = other.x;
        FieldElement Z2 = other.getZ();
        // Shortcut only applies when the other point is affine and not at x = 0
        if (!X2.isZero() && Z2.isOne()) {
            FieldElement Z1 = zs[0];
            FieldElement L2 = other.y;
            FieldElement X1Sq = X1.square();
            FieldElement L1 = this.y;
            FieldElement L1Sq = L1.square();
            FieldElement Z1Sq = Z1.square();
            FieldElement T = L1Sq.add(L1.multiply(Z1));
            FieldElement L2plus1 = L2.addOne();
            FieldElement A = L2plus1.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
            FieldElement X2Z1Sq = X2.multiply(Z1Sq);
            FieldElement B = X2Z1Sq.add(T).square();
            EllipticCurve2 curve = this.curve;
            // A zero B with a zero A gives other doubled; a zero B alone gives infinity; a zero A
            // alone gives an x-zero point.
            if (B.isZero()) {
                if (A.isZero()) return other.doubleOther();
                return curve.infinity();
            }
            if (A.isZero()) return new ProjectiveCurvePoint(curve, A, curve.coefficientB, normalized);
            FieldElement X3 = A.square().multiply(X2Z1Sq);
            FieldElement Z3 = A.multiply(B).multiply(Z1Sq);
            FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);
            return new ProjectiveCurvePoint(curve, X3, L3, new FieldElement[]{Z3}, normalized);
        }
        // General path: this point doubled, then added to other.
        return doubleOther().add(other);
    }
}
