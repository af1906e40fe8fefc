/*
 * Implements addition, doubling, tripling, negation, subtraction and normalization for points
 * whose coordinates are six 32-bit limbs. Each point carries X, Y and one Z in zs. add and
 * doublePoint work directly on those limbs through FieldOps and BaseCodec, without converting to
 * affine form. normalize divides X by Z² and Y by Z³ and returns a point built without a Z array.
 * triple and subtract are built from doublePoint, add and negate.
 */
package unnamed;

/**
 * 使用 Jacobian 投影坐标的素域曲线点。
 */
public final class CurvePoint2 extends CurvePoint.PointBase {

    public CurvePoint2(Curve curve, EcFieldElement x, EcFieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint2(Curve curve, EcFieldElement x, EcFieldElement y, EcFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * For each operand, a flag computed by BaseCodec.isZero on its Z selects a path that uses the
     * other point's X and Y without scaling them.
     */
    @Override
    public final CurvePoint add(CurvePoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only reference identity is tested here, so equal points held in different objects reach
        // the difference checks below.
        if (this == b) {
            return doublePoint();
        }

        FieldElement X1 = (FieldElement) this.x;
        FieldElement Y1 = (FieldElement) this.y;
        FieldElement X2 = (FieldElement) b.x;
        FieldElement Y2 = (FieldElement) b.getYCoord();
        FieldElement Z1 = (FieldElement) this.zs[0];
        FieldElement Z2 = (FieldElement) b.getZCoord();

        // buf has 12 limbs because it receives double-width products before reduction. U1, S1 and
        // S2 are reused for several intermediate values.
        int[] buf = new int[12];
        int[] U1 = new int[6];
        int[] S1 = new int[6];
        int[] S2 = new int[6];

        int[] z1Limbs = Z1.limbs;
        boolean Z1IsOne = BaseCodec.isZero(z1Limbs);

        int[] u1, s1, u2, s2;

        // Without the flag, S1 becomes Z1², U1 becomes Z1²·X2, and S1 is then turned into Z1³·Y2
        // in place.
        if (Z1IsOne) {
            u1 = X2.limbs;
            s1 = Y2.limbs;
        } else {
            FieldOps.square(z1Limbs, S1);
            FieldOps.multiply(S1, X2.limbs, U1);
            FieldOps.multiply(S1, z1Limbs, S1);
            FieldOps.multiply(S1, Y2.limbs, S1);
            u1 = U1;
            s1 = S1;
        }

        int[] z2Limbs = Z2.limbs;
        boolean Z2IsOne = BaseCodec.isZero(z2Limbs);

        // The same scaling with Z2 is applied to X1 and Y1, using buf and S2 as the outputs.
        if (Z2IsOne) {
            u2 = X1.limbs;
            s2 = Y1.limbs;
        } else {
            FieldOps.square(z2Limbs, S2);
            FieldOps.multiply(S2, X1.limbs, buf);
            FieldOps.multiply(S2, z2Limbs, S2);
            FieldOps.multiply(S2, Y1.limbs, S2);
            u2 = buf;
            s2 = S2;
        }

        int[] hau = new int[6];
        FieldOps.subtract(u2, u1, hau);

        // U1 is reused for the difference of the S values
        FieldOps.subtract(s2, s1, U1);

        // Both isOne tests true leads to doublePoint; only the first true returns infinity.
        if (BaseCodec.isOne(hau)) {
            if (BaseCodec.isOne(U1)) {
                return doublePoint();
            }
            return curve.getInfinity();
        }

        // From here S1 holds H² and g holds H³, where H is hau, the X difference; S1 is then
        // scaled by u2.
        FieldOps.square(hau, S1);

        int[] g = new int[6];
        FieldOps.multiply(S1, hau, g);

        FieldOps.multiply(S1, u2, S1);

        int[] MODULUS = FieldOps.MODULUS;

        {
            // The fold makes m equal -1 only when every limb of g is zero. All zeros give x = 0,
            // then -1, so m = -1. Any nonzero limb leaves x positive after (x & 1) | (x >>> 1), so
            // x - 1 ≥ 0 and m = 0.
            int x = 0;
            for (int i = 0; i < 6; ++i) {
                x |= g[i];
            }
            x = (x & 1) | (x >>> 1);
            x--;
            int m = x >> 31;

            if (m != 0) {
                BaseCodec.conditionalAdd(MODULUS, MODULUS, g);
            } else {
                BaseCodec.conditionalAdd(MODULUS, g, g);
            }
        }

        BaseCodec.multiplyInto(s2, g, buf);

        int c = BaseCodec.addWithCarry(S1, S1, g);
        FieldOps.addSmall(c, g);

        FieldElement X3 = new FieldElement(S2);
        FieldOps.square(U1, S2);
        FieldOps.subtract(S2, g, S2);

        FieldElement Y3 = new FieldElement(g);
        FieldOps.subtract(S1, S2, g);

        // If the subtraction borrowed, or the top limb is all ones and buf is not below the
        // modulus limbs, the modulus complement is applied. If that step reports a carry, one more
        // reduction pass runs before buf is copied into g.
        if ((BaseCodec.subtractCheckBorrow(g, U1, buf) != 0
                || (buf[11] == -1 && FragmentBase.isAtLeast(12, buf, FieldOps.MODULUS_LIMBS)))
                && FragmentBase.subtractLimbs(9, FieldOps.MODULUS_COMPLEMENT, buf) != 0) {
            FragmentBase.reduceOnce(12, 9, buf);
        }

        FieldOps.copy(buf, g);

        FieldElement Z3 = new FieldElement(hau);

        // Z3 starts as H and is multiplied by Z1 and Z2 only for operands whose flag was not set.
        if (!Z1IsOne) {
            FieldOps.multiply(hau, z1Limbs, hau);
        }
        if (!Z2IsOne) {
            FieldOps.multiply(hau, z2Limbs, hau);
        }

        return new CurvePoint2(curve, X3, Y3,
                new EcFieldElement[]{Z3});
    }

    @Override
    public final CurvePoint negate() {
        return new CurvePoint2(curve, x, getNegatedY(), zs);
    }

    /**
     * Uses a single field inversion: zInv2 holds Z⁻² to scale X, and is then reused for Z⁻³ to
     * scale Y.
     */
    @Override
    public final CurvePoint normalize() {
        if (isInfinity()) {
            return this;
        }

        FieldElement zInv = (FieldElement) this.zs[0].invert();
        int[] zInv2 = new int[6];
        FieldOps.square(zInv.limbs, zInv2);
        int[] xLimbs = new int[6];
        FieldOps.multiply(zInv2, ((FieldElement) this.x).limbs, xLimbs);
        FieldOps.multiply(zInv2, zInv.limbs, zInv2);
        int[] yLimbs = new int[6];
        FieldOps.multiply(zInv2, ((FieldElement) this.y).limbs, yLimbs);
        return new CurvePoint2(curve, new FieldElement(xLimbs), new FieldElement(yLimbs));
    }

    /**
     * Handles identity and infinity first; otherwise returns this plus the negation of b.
     */
    @Override
    public final CurvePoint subtract(CurvePoint b) {
        if (this == b) {
            return curve.getInfinity();
        }
        if (isInfinity()) {
            return b.negate();
        }
        if (b.isInfinity()) {
            return this;
        }

        EcFieldElement y2 = this.y;
        if (y2.isZero()) {
            return add(b.negate());
        }

        return add(b.negate());
    }

    /**
     * Returns this unchanged for infinity or a zero y; otherwise adds this to its double.
     */
    @Override
    public final CurvePoint triple() {
        if (isInfinity() || y.isZero()) {
            return this;
        }
        return doublePoint().add(this);
    }

    /**
     * Returns infinity when BaseCodec.isOne holds for Y1. Otherwise m starts as Y1² and n as Y1⁴,
     * and the isZero flag on Z1 lets Z1 stand in for Z1² without squaring.
     */
    @Override
    public final CurvePoint doublePoint() {
        int[] MODULUS = FieldOps.MODULUS;

        if (isInfinity()) {
            return this;
        }
        FieldElement Y1 = (FieldElement) this.y;
        int[] y1Limbs = Y1.limbs;
        boolean Y1IsOne = BaseCodec.isOne(y1Limbs);
        if (Y1IsOne) {
            return curve.getInfinity();
        }

        FieldElement X1 = (FieldElement) this.x;
        FieldElement Z1 = (FieldElement) this.zs[0];

        int[] s = new int[6];
        int[] t = new int[6];
        int[] m = new int[6];

        FieldOps.square(y1Limbs, m);
        int[] n = new int[6];
        FieldOps.square(m, n);

        int[] z1Limbs = Z1.limbs;
        boolean Z1IsOne = BaseCodec.isZero(z1Limbs);
        int[] z1Squared;
        if (!Z1IsOne) {
            FieldOps.square(z1Limbs, t);
            z1Squared = t;
        } else {
            z1Squared = z1Limbs;
        }

        int[] x1Limbs = X1.limbs;

        FieldOps.subtract(x1Limbs, z1Squared, s);

        // t is brought back into range by adding the modulus when the operation borrowed, or when
        // its top limb is all ones and it is not below the modulus.
        if (BaseCodec.subtractWithBorrow(x1Limbs, z1Squared, t) != 0
                || (t[5] == -1 && BaseCodec.isNotLessThan(t, MODULUS))) {
            FieldOps.addModulus(t);
        }

        FieldOps.multiply(t, s, t);
        FieldOps.addSmall(BaseCodec.addWithCarry(t, t, t), t);

        FieldOps.multiply(m, x1Limbs, m);
        FieldOps.addSmall(FragmentBase.squareCarry(6, m), m);

        FieldOps.addSmall(FragmentBase.multiplyCarry(6, n, s), s);

        FieldElement X3 = new FieldElement(n);
        FieldOps.square(t, n);
        FieldOps.subtract(n, m, n);
        FieldOps.subtract(n, m, n);

        FieldElement Y3 = new FieldElement(m);
        FieldOps.subtract(m, n, m);
        FieldOps.multiply(m, t, m);
        FieldOps.subtract(m, s, m);

        FieldElement Z3 = new FieldElement(t);
        // Z3 starts from a small multiple of Y1 produced by mulSmallCarry and is reduced the same
        // way. It is then multiplied by Z1 unless Z1's flag was set.
        if (FragmentBase.mulSmallCarry(6, 0, y1Limbs, t) != 0
                || (t[5] == -1 && BaseCodec.isNotLessThan(t, MODULUS))) {
            FieldOps.addModulus(t);
        }
        if (!Z1IsOne) {
            FieldOps.multiply(t, z1Limbs, t);
        }

        return new CurvePoint2(curve, X3, Y3, new EcFieldElement[]{Z3});
    }
}
