package unnamed;

public final class EcPointMath extends CurvePoint.Base {
    public EcPointMath(Curve curve, EcFieldElement x, EcFieldElement y) {
        super(curve,x,y);
    }

    public EcPointMath(Curve curve, EcFieldElement x, EcFieldElement y, EcFieldElement[] zs) {
        super(curve,x,y,zs);
    }

    /**
     * When a z is one its scaling is skipped, so an affine operand costs fewer multiplications.
     * The same object goes to twice, and equal points reached by other means go there through the
     * h and r tests below.
     */
    @Override
    public final CurvePoint add(CurvePoint other) {

        if (this.isInfinity()) {
            return other;
        } else if (other.isInfinity()) {
            return this;
        } else if (this == other) {
            return this.twice();
        } else {
            EcFieldElementF5 x1 = (EcFieldElementF5)this.x;
            EcFieldElementF5 y1 = (EcFieldElementF5)this.y;
            EcFieldElementF5 x2 = (EcFieldElementF5)other.x;
            EcFieldElementF5 y2 = (EcFieldElementF5)other.getYCoord();
            EcFieldElementF5 z1 = (EcFieldElementF5)this.zs[0];
            EcFieldElementF5 z2 = (EcFieldElementF5)other.getZCoord();
            int[] wide = new int[10];
            int[] t2 = new int[5];
            int[] t3 = new int[5];
            int[] t4 = new int[5];
            int[] z1Limbs = z1.limbs;
            boolean z1IsOne = NatHelper.isOne(z1Limbs);
            int[] u2;
            int[] s2;
            // With z1 = 1, u2 and s2 are the other point's x and y. Otherwise u2 = x2·z1² lands in
            // t2 and s2 = y2·z1³ lands in t3.
            if (z1IsOne) {
                u2 = x2.limbs;
                s2 = y2.limbs;
            } else {
                EcFieldArithmetic.square(z1Limbs, t3);
                EcFieldArithmetic.multiply(t3, x2.limbs, t2);
                EcFieldArithmetic.multiply(t3, z1Limbs, t3);
                EcFieldArithmetic.multiply(t3, y2.limbs, t3);
                u2 = t2;
                s2 = t3;
            }

            int[] z2Limbs = z2.limbs;
            boolean z2IsOne = NatHelper.isOne(z2Limbs);
            int[] u1;
            int[] s1;
            // On this side u1 = x1·z2² lands in wide and s1 = y1·z2³ lands in t4, so u1 and s1 may
            // share arrays that later steps overwrite.
            if (z2IsOne) {
                u1 = x1.limbs;
                s1 = y1.limbs;
            } else {
                EcFieldArithmetic.square(z2Limbs, t4);
                EcFieldArithmetic.multiply(t4, x1.limbs, wide);
                EcFieldArithmetic.multiply(t4, z2Limbs, t4);
                EcFieldArithmetic.multiply(t4, y1.limbs, t4);
                u1 = wide;
                s1 = t4;
            }

            // h must be taken before t2, which may hold u2, is overwritten with r = s1 − s2.
            int[] h = new int[5];
            EcFieldArithmetic.subtract(u1, u2, h);
            EcFieldArithmetic.subtract(s1, s2, t2);
            boolean hIsZero = NatHelper.isZero(h);
            Curve curve = this.curve;
            // h = 0 means the scaled x values match: with r = 0 the points are equal, otherwise
            // they are inverses and the sum is infinity.
            if (hIsZero) {
                if (NatHelper.isZero(t2)) {
                    return this.twice();
                } else {
                    return curve.getInfinity();
                }
            } else {
                // g = h³ and t3 = v = u1·h². t3 reads u1 before wide, which may hold u1, is
                // cleared below.
                EcFieldArithmetic.square(h, t3);
                int[] g = new int[5];
                EcFieldArithmetic.multiply(t3, h, g);
                EcFieldArithmetic.multiply(t3, u1, t3);
                // bits is zero only when every limb of g is. For example, bits = 0 gives (0 − 1)
                // >> 31 = −1, so the first branch runs, while bits = 6 gives (3 − 1) >> 31 = 0.
                // Splitting off the low bit with >>> 1 keeps a set top bit from making the
                // difference negative.
                int bits = 0;

                for (int i = 0; i < 5; ++i) {
                    bits |= g[i];
                }

                int[] modulus = EcFieldArithmetic.MODULUS;
                // Branch-free test of whether g is zero
                if ((bits >>> 1 | bits & 1) - 1 >> 31 != 0) {
                    NatHelper.conditionalSelect(modulus, modulus, g);
                } else {
                    NatHelper.conditionalSelect(modulus, g, g);
                }

                // wide is an accumulator, so it is cleared before s1·g is added into it. This also
                // comes before t4, which may hold s1, is reused.
                java.util.Arrays.fill(wide, 0);
                EcFieldArithmetic.multiplyAddToWide(s1, g, wide);
                EcFieldArithmetic.conditionalSubtract(NatHelper.addWithCarry(t3, t3, g), g);
                EcFieldElementF5 x3 = new EcFieldElementF5(t4);
                // t4 receives r² − g, the value for x3.
                EcFieldArithmetic.square(t2, t4);
                EcFieldArithmetic.subtract(t4, g, t4);
                EcFieldElementF5 y3 = new EcFieldElementF5(g);
                // g becomes v − x3. wide then adds (v − x3)·r to the earlier s1·g, and reduceWide
                // folds that double-length sum into g.
                EcFieldArithmetic.subtract(t3, t4, g);
                EcFieldArithmetic.multiplyAddToWide(g, t2, wide);
                EcFieldArithmetic.reduceWide(wide, g);
                EcFieldElementF5 z3 = new EcFieldElementF5(h);
                // h is scaled to z3 = h·z1·z2, and a factor equal to one is skipped.
                if (!z1IsOne) {
                    EcFieldArithmetic.multiply(h, z1Limbs, h);
                }

                if (!z2IsOne) {
                    EcFieldArithmetic.multiply(h, z2Limbs, h);
                }

                return new EcPointMath(curve, x3, y3, new EcFieldElement[]{z3});
            }
        }
    }

    /**
     * Only y is negated; the z array is passed on as the same reference.
     */
    @Override
    public final CurvePoint negate() {
        return new EcPointMath(this.curve, this.x, this.negatedY(), this.zs);
    }

    @Override
    public final CurvePoint normalize() {
        if (this.isInfinity()) {
            return this;
        } else {
            // x/z² and y/z³ give the affine coordinates.
            EcFieldElementF5 zInv = (EcFieldElementF5) this.zs[0].invert();
            int[] zInv2 = new int[5];
            EcFieldArithmetic.square(zInv.limbs, zInv2);
            int[] xLimbs = new int[5];
            EcFieldArithmetic.multiply(zInv2, ((EcFieldElementF5) this.x).limbs, xLimbs);
            EcFieldArithmetic.multiply(zInv2, zInv.limbs, zInv2);
            int[] yLimbs = new int[5];
            EcFieldArithmetic.multiply(zInv2, ((EcFieldElementF5) this.y).limbs, yLimbs);
            return new EcPointMath(this.curve, new EcFieldElementF5(xLimbs), new EcFieldElementF5(yLimbs));
        }
    }

    @Override
    public final CurvePoint threeTimes() {
        return !this.isInfinity() && !this.y.isZero() ? this.twice().add(this) : this;
    }

    @Override
    public final CurvePoint twice() {
        if (isInfinity()) {
            return this;
        } else {
            int[] yl = ((EcFieldElementF5) this.y).limbs;
            boolean iszero = NatHelper.isZero(yl);
            Curve curve = this.curve;
            if (iszero) {
                return curve.getInfinity();
            } else {
                EcFieldElementF5 x = (EcFieldElementF5) this.x;
                EcFieldElementF5 z = (EcFieldElementF5) this.zs[0];
                int[] y2 = new int[5];
                // y2 = y² and s = y⁴. After the scaling below, y2 holds a small multiple of x·y²
                // and t a small multiple of y⁴, and conditionalSubtract folds each overflow carry
                // back in.
                EcFieldArithmetic.square(yl, y2);
                int[] s = new int[5];
                EcFieldArithmetic.square(y2, s);
                int[] m = new int[5];
                EcFieldArithmetic.square(x.limbs, m);
                int tmp = NatHelper.addWithCarry(m, m, m);
                EcFieldArithmetic.conditionalSubtract(tmp, m);
                EcFieldArithmetic.multiply(y2, x.limbs, y2);
                tmp = FragmentBase.multiplySmall(5, y2);
                EcFieldArithmetic.conditionalSubtract(tmp, y2);
                int[] t = new int[5];
                tmp = FragmentBase.multiplySmallInto(5, s, t);
                EcFieldArithmetic.conditionalSubtract(tmp, t);
                EcFieldElementF5 x3 = new EcFieldElementF5(s);
                // s receives m² − 2·y2, the value for x3. y2 then becomes m·(y2 − x3) − t, the
                // value for y3.
                EcFieldArithmetic.square(m, s);
                EcFieldArithmetic.subtract(s, y2, s);
                EcFieldArithmetic.subtract(s, y2, s);
                EcFieldElementF5 y3 = new EcFieldElementF5(y2);
                EcFieldArithmetic.subtract(y2, s, y2);
                EcFieldArithmetic.multiply(y2, m, y2);
                EcFieldArithmetic.subtract(y2, t, y2);
                EcFieldElementF5 z3 = new EcFieldElementF5(m);
                // z3 = 2·y·z, and the multiply is skipped when z is one.
                EcFieldArithmetic.doubleInto(yl, m);
                if (!NatHelper.isOne(z.limbs)) {
                    EcFieldArithmetic.multiply(m, z.limbs, m);
                }

                return new EcPointMath(curve, x3, y3, new EcFieldElement[]{z3});
            }
        }
    }

    @Override
    public final CurvePoint twicePlus(CurvePoint pq) {
        if (this == pq) {
            return this.threeTimes();
        } else if (this.isInfinity()) {
            return pq;
        } else if (pq.isInfinity()) {
            return this.twice();
        } else {
            EcFieldElement y1 = this.y;
            if (y1.isZero()) {
                return pq;
            } else {
                return this.twice().add(pq);
            }
        }
    }
}
