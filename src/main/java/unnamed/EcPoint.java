/*
 * Implements group arithmetic for points on an elliptic curve over a binary field, where each
 * point holds x, a stored y and one z coordinate. The stored y is not the curve's y: getYCoord
 * recovers that as (y + x) * x, divided by z when z is not one. A point whose x is zero is special
 * throughout: doubling it gives infinity, negating returns it unchanged and its compression bit is
 * false. twicePlus uses a combined formula only when the other point has z one, and otherwise
 * falls back to twice followed by add.
 */
package unnamed;

public final class EcPoint extends PointBase.BinaryFieldPoint {
    
    public EcPoint(EllipticCurve2 curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    public EcPoint(EllipticCurve2 curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        // Rejects a point where exactly one of x and y is null; both null or both set pass.
        if ((x == null) != (y == null)) {
            Logger2.fail("Exactly one of the field elements is null");
            throw null;
        }
        this.withCompression = withCompression;
    }

    @Override
    public final PointBase add(PointBase that) {
        if (this.isInfinity()) return that;
        if (that.isInfinity()) return this;

        FieldElement x1 = that.x;
        FieldElement x2 = this.x;
        // If both x values are zero the sum is infinity; otherwise the operands swap so that the
        // zero-x point becomes that and takes the branch below.
        if (x2.isZero()) {
            return x1.isZero() ? this.activity.getInfinity() : that.add(this);
        }

        FieldElement z1 = this.zs[0];
        FieldElement y1 = that.y;
        FieldElement z2 = that.getZ();
        boolean z1IsOne = z1.isOne();
        FieldElement u1;
        FieldElement u2;
        // Each point's coordinates are scaled by the other point's z, so both share a denominator
        // and compare without division; a z of one skips the multiply.
        if (!z1IsOne) {
            u1 = x1.multiply(z1);
            u2 = y1.multiply(z1);
        } else {
            u1 = x1;
            u2 = y1;
        }
        FieldElement y2 = this.y;
        boolean z2IsOne = z2.isOne();
        FieldElement s1;
        if (!z2IsOne) {
            x2 = x2.multiply(z2);
            s1 = y2.multiply(z2);
        } else {
            s1 = y2;
        }
        // Addition in a binary field is also subtraction, so h is the difference of the scaled x
        // values and s2 the difference of the scaled stored y values.
        FieldElement s2 = s1.add(u2);
        FieldElement h = x2.add(u1);
        // Equal x with equal stored y means the same point, which is doubled; equal x alone means
        // the points sum to infinity.
        if (h.isZero()) {
            return s2.isZero() ? this.twice() : this.activity.getInfinity();
        }
        // When the other point's x is zero, this point is normalized and the result is built by
        // division, with z set to one.
        if (x1.isZero()) {
            PointBase normalized = this.normalize();
            FieldElement x = normalized.x;
            z2 = normalized.getYCoord();
            FieldElement s = z2.add(y1).divide(x);
            FieldElement x3 = FieldOps.squarePlus(s, s, x);
            // A zero result x yields the point with x zero and stored y equal to the curve's
            // coefficientB.
            if (x3.isZero()) {
                return new EcPoint(this.activity, x3, this.activity.coefficientB, this.withCompression);
            }
            u1 = s.multiply(x.add(x3)).add(x3).add(z2).divide(x3).add(x3);
            z2 = this.activity.createFieldElement(CurveConstants.ONE);
            x2 = x3;
        } else {
            FieldElement hSquared = h.square();
            x2 = s2.multiply(x2);
            FieldElement u1TimesHSquared = s2.multiply(u1);
            x2 = x2.multiply(u1TimesHSquared);
            if (x2.isZero()) {
                return new EcPoint(this.activity, x2, this.activity.coefficientB, this.withCompression);
            }
            y1 = s2.multiply(hSquared);
            if (!z2IsOne) {
                y1 = y1.multiply(z2);
            }
            u1 = u1TimesHSquared.add(hSquared);
            u1 = u1.squarePlusProduct(y1, y2.add(z1));
            // The result's z is y1 times this point's z, or y1 alone when that z is one.
            z2 = !z1IsOne ? y1.multiply(z1) : y1;
        }
        FieldElement[] zs = {z2};
        return new EcPoint(this.activity, x2, u1, zs, this.withCompression);
    }

    @Override
    public final PointBase detach() {
        // Needs normalized coordinates so the affine y read next is exact; the copy has no curve
        // and compression off.
        this.requireNormalized();
        FieldElement affineY = this.getAffineY();
        return new EcPoint(null, this.x, affineY, false);
    }

    @Override
    public final boolean getCompressionBit() {
        FieldElement x = this.x;
        if (x.isZero()) return false;
        FieldElement y = this.y;
        // Compares the lowest bits of the stored y and x.
        return y.testBitZero() != x.testBitZero();
    }

    @Override
    public final FieldElement getYCoord() {
        if (!this.isInfinity() && !this.x.isZero()) {
            FieldElement x = this.x;
            FieldElement b = this.y.add(x).multiply(x);
            FieldElement z = this.zs[0];
            return !z.isOne() ? b.divide(z) : b;
        }
        return this.y;
    }

    @Override
    public final PointBase negate() {
        if (!this.isInfinity()) {
            FieldElement x = this.x;
            if (!x.isZero()) {
                FieldElement y = this.y;
                FieldElement[] zs = {this.zs[0]};
                // Negation keeps x and z and adds z to the stored y.
                FieldElement yNeg = y.add(zs[0]);
                return new EcPoint(this.activity, x, yNeg, zs, this.withCompression);
            }
        }
        return this;
    }

    @Override
    public final PointBase twice() {
        if (this.isInfinity()) return this;
        FieldElement x = this.x;
        if (x.isZero()) return this.activity.getInfinity();
        FieldElement z = this.zs[0];
        boolean zIsOne = z.isOne();
        // When z is one the squaring is skipped, because one squared is one.
        FieldElement zInv = !zIsOne ? z.square() : z;
        FieldElement y = this.y;
        FieldElement s = !zIsOne ? y.add(z).multiply(y) : y.square().add(y);
        if (s.isZero()) return new EcPoint(this.activity, s, this.activity.coefficientB, this.withCompression);
        FieldElement dNeg = s.square();
        FieldElement w = zIsOne ? s : s.multiply(zInv);
        FieldElement h = y.add(x).square();
        FieldElement hInv = !zIsOne ? zInv.square() : z;
        FieldElement d = h.add(s).add(zInv).multiply(h).add(hInv).add(dNeg).add(w);
        return new EcPoint(this.activity, dNeg, d, new FieldElement[]{w}, this.withCompression);
    }

    @Override
    public final PointBase twicePlus(PointBase that) {
        if (this.isInfinity()) return that;
        if (that.isInfinity()) return this.twice();

        FieldElement x1 = this.x;
        if (x1.isZero()) return that;
        FieldElement x2 = that.x;
        FieldElement z2 = that.getZ();
        // The combined formula needs the other point to have z one and nonzero x; otherwise a
        // separate doubling and addition run.
        if (x2.isZero() || !z2.isOne()) return this.twice().add(that);

        FieldElement z1 = this.zs[0];
        FieldElement y2 = that.y;
        FieldElement x1Squared = x1.square();
        FieldElement y1 = this.y;
        FieldElement y1Squared = y1.square();
        FieldElement z1Squared = z1.square();
        FieldElement t = y1Squared.add(y1.multiply(z1));
        FieldElement y2PlusOne = y2.addOne();
        FieldElement a = y2PlusOne.multiply(z1Squared).add(y1Squared).multiplyPlusProduct(t, x1Squared, z1Squared);
        FieldElement x2TimesZ1Squared = x2.multiply(z1Squared);
        FieldElement b = x2TimesZ1Squared.add(t).square();
        // b zero means the doubled point and that share x; with a also zero the result is
        // that.twice(), otherwise infinity.
        if (b.isZero()) {
            return a.isZero() ? that.twice() : this.activity.getInfinity();
        }
        if (a.isZero()) return new EcPoint(this.activity, a, this.activity.coefficientB, this.withCompression);
        FieldElement x3 = a.square().multiply(x2TimesZ1Squared);
        FieldElement z3 = a.multiply(b).multiply(z1Squared);
        FieldElement y3 = a.add(b).square().multiplyPlusProduct(t, y2PlusOne, z3);
        return new EcPoint(this.activity, x3, y3, new FieldElement[]{z3}, this.withCompression);
    }
}
