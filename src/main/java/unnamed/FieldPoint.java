/*
 * Does point arithmetic on the SecP128R1 curve in Jacobian coordinates, with each field value
 * stored as four 32-bit words and a single Z kept in zs[0]. add and twice work directly on the raw
 * word arrays through SecP128R1Math. They reuse a few scratch arrays and wrap the results in new
 * SecP128R1Element objects. twicePlus and triple are built from those two methods. Infinity and
 * zero-Y inputs return before any arithmetic runs.
 */
package unnamed;

import java.util.Arrays;

public final class FieldPoint extends PointBase.Base {
    /**
     * Takes the Z array explicitly, as add and twice do for their results, and makes no null check
     * on x or y.
     */
    public FieldPoint(EllipticCurve2 curve, FieldElement x, FieldElement y, FieldElement[] ax, boolean withCompression) {
        super(curve, x, y, ax);
        this.compressionYTilde = withCompression;
    }

    public FieldPoint(SecP128R1CurveDef curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);
        // x and y must be both null or both set; a mismatch is logged and then throw null raises a
        // NullPointerException.
        if ((x == null) != (y == null)) {
            Logger2.error("Exactly one of the field elements is null");
            throw null;
        }
        this.compressionYTilde = withCompression;
    }

    @Override
    public final PointBase negate() {
        // negate reads the affine Y coordinate, so it calls checkNormalized before reading it.
        checkNormalized();
        FieldElement y = getAffineYCoord();
        return new FieldPoint(this.curve, this.x, y.negate(), this.zs, false);
    }

    @Override
    public final PointBase negateY() {
        // Infinity comes back unchanged; otherwise only Y is negated, and X, the Z array and the
        // compression flag are kept. In Jacobian form this gives the negated point.
        if (isInfinity()) {
            return this;
        }
        FieldElement negatedY = this.y.negate();
        FieldElement[] zs = this.zs;
        boolean withCompression = this.compressionYTilde;
        return new FieldPoint(this.curve, this.x, negatedY, zs, withCompression);
    }

    @Override
    public final PointBase add(PointBase b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Adding an object to itself would make H and R both zero below, so it goes straight to
        // doubling.
        if (this == b) {
            return twice();
        }
        SecP128R1Element x1 = (SecP128R1Element) this.x;
        SecP128R1Element y1 = (SecP128R1Element) this.y;
        SecP128R1Element x2 = (SecP128R1Element) b.x;
        SecP128R1Element y2 = (SecP128R1Element) b.getYCoord();
        SecP128R1Element Z1 = (SecP128R1Element) this.zs[0];
        SecP128R1Element Z2 = (SecP128R1Element) b.getZCoord();
        int[] tt1 = new int[8];
        int[] t2 = new int[4];
        int[] t3 = new int[4];
        int[] t4 = new int[4];
        int[] z1Data = Z1.data;
        // When Z1 is one, X2 and Y2 are used in place as U2 and S2; otherwise U2 = X2·Z1² is
        // written to t2 and S2 = Y2·Z1³ to t3.
        boolean Z1IsOne = Key2.isOne(z1Data);
        int[] u2;
        int[] s2;
        if (Z1IsOne) {
            u2 = x2.data;
            s2 = y2.data;
        } else {
            SecP128R1Math.square(z1Data, t3);
            SecP128R1Math.multiply(t3, x2.data, t2);
            SecP128R1Math.multiply(t3, z1Data, t3);
            SecP128R1Math.multiply(t3, y2.data, t3);
            u2 = t2;
            s2 = t3;
        }
        int[] z2Data = Z2.data;
        boolean Z2IsOne = Key2.isOne(z2Data);
        int[] u1;
        int[] s1;
        // The mirror step: when Z2 is one, X1 and Y1 are used directly; otherwise U1 = X1·Z2² goes
        // to tt1 and S1 = Y1·Z2³ to t4.
        if (Z2IsOne) {
            u1 = x1.data;
            s1 = y1.data;
        } else {
            SecP128R1Math.square(z2Data, t4);
            SecP128R1Math.multiply(t4, x1.data, tt1);
            SecP128R1Math.multiply(t4, z2Data, t4);
            SecP128R1Math.multiply(t4, y1.data, t4);
            u1 = tt1;
            s1 = t4;
        }
        int[] h = new int[4];
        // H = U1 − U2 and R = S1 − S2. R overwrites t2 only after U2, which may live in t2, has
        // been read.
        SecP128R1Math.subtract(u1, u2, h);
        SecP128R1Math.subtract(s1, s2, t2);
        EllipticCurve2 curve = this.curve;
        // A zero H means equal X. If R is also zero this is a doubling; otherwise the points are
        // negatives of each other and the sum is infinity.
        if (Key2.isZero(h)) {
            if (Key2.isZero(t2)) {
                return twice();
            }
            return curve.getInfinity();
        }
        // t3 is reused for H² once S2 has been read. G = H³ and V = H²·U1 follow, and U1, possibly
        // in tt1, is read here before mulWide overwrites tt1.
        SecP128R1Math.square(h, t3);
        int[] g = new int[4];
        SecP128R1Math.multiply(t3, h, g);
        SecP128R1Math.multiply(t3, u1, t3);
        // Zero is its own negation, so it is written back directly and negateMod only sees a
        // nonzero g.
        if (Key2.isZero(g)) {
            g[0] = 0;
            g[1] = 0;
            g[2] = 0;
            g[3] = 0;
        } else {
            Key2.negateMod(SecP128R1Math.P, g, g);
        }
        // tt1 becomes the 8-word product of S1 and the negated G. The loop below then adds R·(V −
        // X3) onto it before reduction.
        mulWide(s1, g, tt1);
        SecP128R1Math.reduce(Key2.add(t3, t3, g), g);
        // x3 wraps t4, so the next two lines write X3 straight into it: R² minus the value
        // Key2.add left in g. S1 in t4 was last read by mulWide.
        SecP128R1Element x3 = new SecP128R1Element(t4);
        SecP128R1Math.square(t2, t4);
        SecP128R1Math.subtract(t4, g, t4);
        // y3 wraps g, and V − X3 is written into that same array, which the loop then uses as its
        // multiplier.
        SecP128R1Element y3 = new SecP128R1Element(g);
        SecP128R1Math.subtract(t3, t4, g);
        // multiply-accumulate y3 * r into the wide product tt1
        long __x = t2[0] & 4294967295L;
        long __x2 = t2[1] & 4294967295L;
        long __x3 = t2[2] & 4294967295L;
        long __x4 = t2[3] & 4294967295L;
        long __k = 0L;
        int __j2;
        for (int __j = 0; __j < 4; __j = __j2) {
            long yj = g[__j] & 4294967295L;
            long c0 = yj * __x + (tt1[__j] & 4294967295L);
            tt1[__j] = (int) c0;
            __j2 = __j + 1;
            long c1 = yj * __x2 + (tt1[__j2] & 4294967295L) + (c0 >>> 32);
            tt1[__j2] = (int) c1;
            int __k2 = __j + 2;
            long c2 = yj * __x3 + (tt1[__k2] & 4294967295L) + (c1 >>> 32);
            tt1[__k2] = (int) c2;
            int __k3 = __j + 3;
            long c3 = yj * __x4 + (tt1[__k3] & 4294967295L) + (c2 >>> 32);
            tt1[__k3] = (int) c3;
            int __k4 = __j + 4;
            long c4 = __k + (tt1[__k4] & 4294967295L) + (c3 >>> 32);
            tt1[__k4] = (int) c4;
            __k = c4 >>> 32;
        }
        // If the loop carried out of 8 words, or the top word is high enough to need a full
        // compare against PLIMIT and passes it, PNEG is added before reduceFromWide.
        if (((int) __k) != 0 || (tt1[7] >>> 1 >= 2147483646 && NatHelper.isGreaterOrEqual(tt1, SecP128R1Math.PLIMIT))) {
            NatMath.addTo(8, SecP128R1Math.PNEG, tt1);
        }
        SecP128R1Math.reduceFromWide(tt1, y3.data);
        // Z3 = H·Z1·Z2, skipping each factor whose Z is one. Z3 wraps h, so the multiplies update
        // it in place.
        SecP128R1Element Z3 = new SecP128R1Element(h);
        if (!Z1IsOne) {
            SecP128R1Math.multiply(h, z1Data, h);
        }
        if (!Z2IsOne) {
            SecP128R1Math.multiply(h, z2Data, h);
        }
        return new FieldPoint(curve, x3, y3, new FieldElement[]{Z3}, this.compressionYTilde);
    }

    @Override
    public final PointBase twice() {
        if (isInfinity()) {
            return this;
        }
        EllipticCurve2 curve = this.curve;
        int[] y1 = ((SecP128R1Element) this.y).data;
        // A zero Y gives a vertical tangent, so the double is infinity.
        if (Key2.isZero(y1)) {
            return curve.getInfinity();
        }
        SecP128R1Element X1 = (SecP128R1Element) this.x;
        SecP128R1Element Z1 = (SecP128R1Element) this.zs[0];
        int[] t1 = new int[4];
        int[] t2 = new int[4];
        int[] Z1Squared = new int[4];
        int[] M = new int[4];
        // The array named Z1Squared actually receives Y1², and M receives Y1⁴.
        SecP128R1Math.square(y1, Z1Squared);
        SecP128R1Math.square(Z1Squared, M);
        int[] Z1Squared2 = Z1.data;
        boolean Z1IsOne = Key2.isOne(Z1Squared2);
        // Z1² is computed only when Z1 is not one; otherwise m2 aliases Z1's own data, which is
        // only read.
        int[] m2 = Z1Squared2;
        if (!Z1IsOne) {
            SecP128R1Math.square(Z1Squared2, t2);
            m2 = t2;
        }
        // t2 becomes the slope term (X1 − Z1²)(X1 + Z1²), which Key2.add then scales with carry
        // reduction. This form depends on the curve's a being −3.
        SecP128R1Math.subtract(X1.data, m2, t1);
        SecP128R1Math.add(X1.data, m2, t2);
        SecP128R1Math.multiply(t2, t1, t2);
        SecP128R1Math.reduce(Key2.add(t2, t2, t2), t2);
        // X1·Y1² is shifted up in place, and Y1⁴ is shifted up into t1. M is read here before it
        // is reused as X3.
        SecP128R1Math.multiply(Z1Squared, X1.data, Z1Squared);
        SecP128R1Math.reduce(NatMath.shiftUpBy2(4, Z1Squared), Z1Squared);
        SecP128R1Math.reduce(NatMath.shiftUpBy3(4, M, t1), t1);
        SecP128R1Element X3 = new SecP128R1Element(M);
        // X3 is the slope squared minus the shifted X1·Y1² twice. Y3 is (that shifted value −
        // X3)·slope − t1, written over the Y1² array.
        SecP128R1Math.square(t2, X3.data);
        SecP128R1Math.subtract(X3.data, Z1Squared, X3.data);
        SecP128R1Math.subtract(X3.data, Z1Squared, X3.data);
        SecP128R1Element Y3 = new SecP128R1Element(Z1Squared);
        SecP128R1Math.subtract(Z1Squared, X3.data, Y3.data);
        SecP128R1Math.multiply(Y3.data, t2, Y3.data);
        SecP128R1Math.subtract(Y3.data, t1, Y3.data);
        SecP128R1Element Z3 = new SecP128R1Element(t2);
        // Z3 = 2·Y1, reduced when the shift carries out or the result is at least P, then
        // multiplied by Z1 unless Z1 is one. t2 is reused only after its last read.
        if (NatMath.shiftUpOne(4, 0, y1, Z3.data) != 0 || (Z3.data[3] >>> 1 >= 2147483646 && Key2.gte(Z3.data, SecP128R1Math.P))) {
            SecP128R1Math.normalize(Z3.data);
        }
        if (!Z1IsOne) {
            SecP128R1Math.multiply(Z3.data, Z1Squared2, Z3.data);
        }
        return new FieldPoint(this.curve, X3, Y3, new FieldElement[]{Z3}, this.compressionYTilde);
    }

    @Override
    public final PointBase twicePlus(PointBase b) {
        // With the same object, add would see a doubling, so triple handles this case.
        if (this == b) {
            return triple();
        }
        if (!isInfinity()) {
            if (b.isInfinity()) {
                return twice();
            }
            // A zero Y makes 2P infinity, so 2P + b is just b.
            if (this.y.isZero()) {
                return b;
            }
            return twice().add(b);
        }
        return b;
    }

    @Override
    public final PointBase triple() {
        // For infinity or zero Y, 2P is infinity, so 3P equals this point.
        return (isInfinity() || this.y.isZero()) ? this : twice().add(this);
    }

    /**
     * Schoolbook 4×4-word multiply with the lowest word at index 0. zz needs at least 8 words and
     * is cleared first; each row's final carry lands in zz[i + 4].
     */
    private static void mulWide(int[] x, int[] y, int[] zz) {
        Arrays.fill(zz, 0);
        for (int i = 0; i < 4; i++) {
            long c = 0L;
            long xi = x[i] & 4294967295L;
            for (int j = 0; j < 4; j++) {
                c += xi * (y[j] & 4294967295L) + (zz[i + j] & 4294967295L);
                zz[i + j] = (int) c;
                c >>>= 32;
            }
            zz[i + 4] = (int) c;
        }
    }
}
