/*
 * Point on a binary-field elliptic curve, kept in projective coordinates where the stored y is not
 * the affine y: getYCoord recovers it as (y + x)·x, divided by z when z is not one. Addition,
 * doubling and the fused double-and-add work directly on these coordinates and take shortcuts when
 * a z is one. The point with x equal to zero is handled separately throughout: negation returns it
 * unchanged, doubling sends it to infinity, and addition routes it through an affine-style path.
 */
package unnamed;

public final class CurvePoint3 extends CurvePoint.BinaryPoint {
    @Override
    public final boolean getCompressionY() {
        EcFieldElement xCoord = this.x;
        // For x = 0 the flag is false; otherwise it is whether the lowest bits of the stored y and
        // x differ, read straight from the stored coordinates.
        if (xCoord.isZero()) {
            return false;
        }
        return this.y.testBitZero() != xCoord.testBitZero();
    }

    @Override
    public final CurvePoint detach() {
        // Affine values only make sense after normalization, so the check must come first; the
        // copy is built with no curve.
        checkNormalized();
        return new CurvePoint3(null, this.x, getAffineYCoord());
    }

    @Override
    public final EcFieldElement getYCoord() {
        if (!isInfinity()) {
            EcFieldElement xCoord = this.x;
            if (!xCoord.isZero()) {
                // With stored y written L: for z equal to one the result is (L + x)·x, and for any
                // other z it is that product divided by z.
                EcFieldElement yCoord = this.y.add(xCoord).multiply(xCoord);
                EcFieldElement z = this.zs[0];
                if (!z.isOne()) {
                    return yCoord.divide(z);
                }
                return yCoord;
            }
        }
        // At infinity, or when x is zero, the stored y is returned unchanged.
        return this.y;
    }

    @Override
    public final CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }
        EcFieldElement xCoord = this.x;
        // The x = 0 point is its own negative.
        if (xCoord.isZero()) {
            return this;
        }
        EcFieldElement z = this.zs[0];
        EcFieldElement[] zCoords = {z};
        // Negation adds z to the stored y and keeps x and z; with z equal to one, that is y + 1.
        return new CurvePoint3(this.curve, xCoord, this.y.add(z), zCoords);
    }

    @Override
    public final CurvePoint add(CurvePoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        BinaryFieldElement x1 = (BinaryFieldElement) this.x;
        BinaryFieldElement x2 = (BinaryFieldElement) other.x;
        boolean x1IsZero = FieldRandomFactory.isZero(x1.words);
        Curve curve = this.curve;
        // If both x values are zero the sum is infinity, consistent with twice() sending the x = 0
        // point to infinity; if only this one is zero, the operands swap so the x2 = 0 branch
        // below handles it.
        if (x1IsZero) {
            if (FieldRandomFactory.isZero(x2.words)) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        BinaryFieldElement l1 = (BinaryFieldElement) this.y;
        BinaryFieldElement z1 = (BinaryFieldElement) this.zs[0];
        BinaryFieldElement l2 = (BinaryFieldElement) other.y;
        BinaryFieldElement z2 = (BinaryFieldElement) other.getZCoord();
        long[] t1 = new long[9];
        long[] t2 = new long[9];
        long[] t3 = new long[9];
        long[] t4 = new long[9];
        boolean z1IsOne = z1.isOne();
        long[] z1Words = z1.words;
        long[] z2Precomp = null;
        long[] z1Precomp;
        // a Z coordinate of one needs no scaling, so no precomputation either
        if (z1IsOne) {
            z1Precomp = null;
        } else {
            z1Precomp = BinaryFieldMath.precompute(z1Words);
        }
        long[] u2;
        long[] s2;
        // Sets u2 = x2·z1 and s2 = L2·z1; when z1 is one the raw words are used instead.
        if (z1Precomp == null) {
            u2 = x2.words;
            s2 = l2.words;
        } else {
            BinaryFieldMath.multiplyPrecomputed(x2.words, z1Precomp, t2);
            BinaryFieldMath.multiplyPrecomputed(l2.words, z1Precomp, t4);
            s2 = t4;
            u2 = t2;
        }
        if (!z2.isOne()) {
            z2Precomp = BinaryFieldMath.precompute(z2.words);
        }
        long[] u1 = x1.words;
        long[] s1;
        // In the same way, u1 = x1·z2 and s1 = L1·z2, so both points are scaled alike before they
        // are compared.
        if (z2Precomp == null) {
            s1 = l1.words;
        } else {
            BinaryFieldMath.multiplyPrecomputed(u1, z2Precomp, t1);
            BinaryFieldMath.multiplyPrecomputed(l1.words, z2Precomp, t3);
            u1 = t1;
            s1 = t3;
        }
        // Sets t3 = s1 + s2 and t4 = u1 + u2; in a binary field, addition is XOR.
        BinaryFieldMath.add(s1, s2, t3);
        BinaryFieldMath.add(u1, u2, t4);
        // Equal scaled x means the points are equal or negatives of each other: if the scaled y
        // also match, the result is a doubling; otherwise the sum is infinity.
        if (FieldRandomFactory.isZero(t4)) {
            if (FieldRandomFactory.isZero(t3)) {
                return twice();
            }
            return curve.getInfinity();
        }
        BinaryFieldElement x3;
        BinaryFieldElement l3;
        BinaryFieldElement z3;
        // With x2 zero the general formula is skipped: this point is normalized, the slope uses
        // its affine x and y, and the result gets z equal to one.
        if (FieldRandomFactory.isZero(x2.words)) {
            CurvePoint normalized = normalize();
            BinaryFieldElement normalizedX = (BinaryFieldElement) normalized.x;
            EcFieldElement normalizedY = normalized.getYCoord();
            EcFieldElement lambda = normalizedY.add(l2).divide(normalizedX);
            x3 = (BinaryFieldElement) lambda.square().add(lambda).add(normalizedX);
            // An x3 of zero is returned through the two-coordinate constructor, with the curve's b
            // coefficient as y.
            if (FieldRandomFactory.isZero(x3.words)) {
                return new CurvePoint3(curve, x3, curve.coefficientB);
            }
            l3 = (BinaryFieldElement) lambda.multiply(normalizedX.add(x3)).add(x3).add(normalizedY).divide(x3).add(x3);
            z3 = (BinaryFieldElement) curve.fromBigInteger(CurveConstants.ONE);
        } else {
            // General path: t4 becomes (u1 + u2)^2, and t3 is precomputed once for the two
            // products that follow.
            BinaryFieldMath.square(t4, t4);
            long[] bPrecomp = BinaryFieldMath.precompute(t3);
            BinaryFieldMath.multiplyPrecomputed(u1, bPrecomp, t1);
            BinaryFieldMath.multiplyPrecomputed(u2, bPrecomp, t2);
            x3 = new BinaryFieldElement(t1);
            long[] x3Words = x3.words;
            // Gives x3 = (u1·t3)·(u2·t3).
            BinaryFieldMath.multiply(t1, t2, x3Words);
            if (FieldRandomFactory.isZero(x3Words)) {
                return new CurvePoint3(curve, x3, curve.coefficientB);
            }
            z3 = new BinaryFieldElement(t3);
            long[] z3Words = z3.words;
            // Sets z3 = t4·t3, then scales it by z2 here and by z1 only after L3 is formed,
            // because L3 needs z3 before the z1 scaling.
            BinaryFieldMath.multiplyPrecomputed(t4, bPrecomp, z3Words);
            if (z2Precomp != null) {
                BinaryFieldMath.multiplyPrecomputed(z3Words, z2Precomp, z3Words);
            }
            // The 18-word wide buffers hold unreduced products, so the sum is reduced only once at
            // the end.
            long[] wide = new long[18];
            BinaryFieldMath.add(t2, t4, t4);
            long[] squared = new long[18];
            BinaryFieldMath.squareWide(t4, squared);
            BinaryFieldMath.addWide(wide, squared, wide);
            BinaryFieldMath.add(l1.words, z1Words, t4);
            // Gives L3 = (t2 + t4)^2 + (L1 + z1)·z3, which is then reduced into the new element.
            BinaryFieldMath.multiplyAddToWide(t4, z3Words, wide);
            l3 = new BinaryFieldElement(t4);
            BinaryFieldMath.reduce(wide, l3.words);
            if (z1Precomp != null) {
                BinaryFieldMath.multiplyPrecomputed(z3Words, z1Precomp, z3Words);
            }
        }
        return new CurvePoint3(curve, x3, l3, new EcFieldElement[]{z3});
    }

    @Override
    public final CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }
        EcFieldElement x1 = this.x;
        boolean x1IsZero = x1.isZero();
        Curve curve = this.curve;
        if (x1IsZero) {
            return curve.getInfinity();
        }
        // When z1 is one, z1^2, z1^4 and the z3 product reuse existing values, which saves several
        // multiplications.
        EcFieldElement z1 = this.zs[0];
        boolean z1IsOne = z1.isOne();
        EcFieldElement z1Squared;
        if (z1IsOne) {
            z1Squared = z1;
        } else {
            z1Squared = z1.square();
        }
        EcFieldElement l1 = this.y;
        EcFieldElement t;
        if (z1IsOne) {
            // Computes t = L1^2 + L1·z1, written as (L1 + z1)·L1 in the general case.
            t = l1.square().add(l1);
        } else {
            t = l1.add(z1).multiply(l1);
        }
        // A zero t gives a result with x equal to zero, built through the two-coordinate
        // constructor with b as y.
        if (t.isZero()) {
            return new CurvePoint3(curve, t, curve.coefficientB);
        }
        EcFieldElement x3 = t.square();
        EcFieldElement z3;
        if (z1IsOne) {
            z3 = t;
        } else {
            z3 = t.multiply(z1Squared);
        }
        EcFieldElement x1PlusL1Squared = l1.add(x1).square();
        EcFieldElement z1Fourth = !z1IsOne ? z1Squared.square() : z1;
        // Gives L3 = ((x1 + L1)^2 + t + z1^2)·(x1 + L1)^2 + z1^4 + x3 + z3.
        EcFieldElement l3 = x1PlusL1Squared.add(t).add(z1Squared).multiply(x1PlusL1Squared).add(z1Fourth).add(x3).add(z3);
        return new CurvePoint3(curve, x3, l3, new EcFieldElement[]{z3});
    }

    @Override
    public final CurvePoint twicePlus(CurvePoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        EcFieldElement x1 = this.x;
        // When this point has x zero it doubles to infinity, so the result 2P + Q is just Q.
        if (x1.isZero()) {
            return other;
        }
        EcFieldElement x2 = other.x;
        EcFieldElement z2 = other.getZCoord();
        // The fused formula needs other in z = 1 form with a nonzero x; any other case goes
        // through twice().add(other) at the end.
        if (!x2.isZero() && z2.isOne()) {
            EcFieldElement z1 = this.zs[0];
            EcFieldElement l2 = other.y;
            EcFieldElement x1Squared = x1.square();
            EcFieldElement l1 = this.y;
            EcFieldElement l1Squared = l1.square();
            EcFieldElement z1Squared = z1.square();
            EcFieldElement t = l1Squared.add(l1.multiply(z1));
            EcFieldElement l2PlusOne = l2.addOne();
            EcFieldElement aTerm = l2PlusOne.multiply(z1Squared).add(l1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
            EcFieldElement x2Z1Squared = x2.multiply(z1Squared);
            EcFieldElement bTerm = x2Z1Squared.add(t).square();
            boolean bIsZero = bTerm.isZero();
            Curve curve = this.curve;
            // A zero bTerm means 2P and Q share x: if aTerm is also zero they are equal and the
            // answer is 2Q; otherwise they cancel to infinity.
            if (bIsZero) {
                if (aTerm.isZero()) {
                    return other.twice();
                }
                return curve.getInfinity();
            }
            if (aTerm.isZero()) {
                return new CurvePoint3(curve, aTerm, curve.coefficientB);
            }
            EcFieldElement x3 = aTerm.square().multiply(x2Z1Squared);
            EcFieldElement z3 = aTerm.multiply(bTerm).multiply(z1Squared);
            EcFieldElement l3 = aTerm.add(bTerm).square().multiplyPlusProduct(t, l2PlusOne, z3);
            return new CurvePoint3(curve, x3, l3, new EcFieldElement[]{z3});
        }
        return twice().add(other);
    }

    public CurvePoint3(Curve curve, EcFieldElement x, EcFieldElement y) {
        super(curve, x, y);
    }

    public CurvePoint3(Curve curve, EcFieldElement x, EcFieldElement y, EcFieldElement[] zs) {
        super(curve, x, y, zs);
    }
}
