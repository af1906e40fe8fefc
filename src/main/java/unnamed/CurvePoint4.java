/*
 * Elliptic-curve point arithmetic in Jacobian coordinates (X, Y, Z). Each coordinate is a
 * PrimeFieldElement over a seven-int limb array, worked on through FieldOps, LimbUtils and
 * NatMath. add and twice hold the field formulas, and twiceSafe and addOrDouble are built from
 * them. Results are new CurvePoint4 objects that keep this point's curve and compressed flag, with
 * Z stored as zs[0].
 */
package unnamed;

import java.util.Arrays;

/**
 * 曲线点
 *
 */
public final class CurvePoint4 extends PointBase.Base {

    public CurvePoint4(EllipticCurve2 curve,
            FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed){
        super(curve, x, y, zs);
        this.compressed = compressed;
    }

    public CurvePoint4(CurveParams curveParams, FieldElement x, FieldElement y, boolean compressed){
            super(curveParams, x, y);

            // x and y must be both null or both set; a mix is logged, and throw null then raises a
            // NullPointerException.
            if ((x == null) != (y == null)){
                Logger2.log("Exactly one of the field elements is null");
                throw null;
            }
            this.compressed = compressed;
        }

    @Override
    public final PointBase add(PointBase other){
        if (this.isInfinity()){
            return other;
        }
        if (other.isInfinity()){
            return this;
        }
        // Only the identical object takes this shortcut; an equal point held in another object is
        // caught later, when H and R are both zero.
        if (this == other){
            return twice();
        }

        PrimeFieldElement X1 = (PrimeFieldElement) this.x;
        PrimeFieldElement Y1 = (PrimeFieldElement) this.y;
        PrimeFieldElement X2 = (PrimeFieldElement) other.x;
        PrimeFieldElement Y2 = (PrimeFieldElement) other.getY();
        PrimeFieldElement Z1 = (PrimeFieldElement) this.zs[0];
        PrimeFieldElement Z2 = (PrimeFieldElement) other.getZ();

        // double-width buffer for the wide product
        int[] tt = new int[14];
        int[] t1 = new int[7], t2 = new int[7], t3 = new int[7];

        int[] Z1ly = Z1.limbs;
        boolean Z1_isOne = LimbUtils.isOne(Z1ly);
        int[] U2;
        int[] S2;
        // With Z1 equal to one, U2 and S2 are X2 and Y2 themselves, which saves one squaring and
        // three multiplications.
        if (Z1_isOne){
            U2 = X2.limbs;
            S2 = Y2.limbs;
        } else{
            // U2 = X2·Z1² goes to t1 and S2 = Y2·Z1³ goes to t2, where Z1³ is Z1² times Z1.
            FieldOps.square(Z1ly, t2);
            FieldOps.multiply(t2, X2.limbs, t1);
            FieldOps.multiply(t2, Z1ly, t2);
            FieldOps.multiply(t2, Y2.limbs, t2);
            U2 = t1;
            S2 = t2;
        }

        int[] Z2ly = Z2.limbs;
        boolean Z2_isOne = LimbUtils.isOne(Z2ly);
        int[] U1;
        int[] S1;
        if (Z2_isOne){
            U1 = X1.limbs;
            S1 = Y1.limbs;
        } else{
            // Same for this point: U1 = X1·Z2² goes to tt and S1 = Y1·Z2³ goes to t3.
            FieldOps.square(Z2ly, t3);
            FieldOps.multiply(t3, X1.limbs, tt);
            FieldOps.multiply(t3, Z2ly, t3);
            FieldOps.multiply(t3, Y1.limbs, t3);
            U1 = tt;
            S1 = t3;
        }

        int[] H = new int[7];
        FieldOps.subtract(U1, U2, H);
        FieldOps.subtract(S1, S2, t1);

        // A zero H means equal X. If R is also zero the points are the same, so the sum is a
        // doubling; a nonzero R means the points are negatives, so the sum is infinity.
        if (LimbUtils.isZero(H)){
            if (LimbUtils.isZero(t1)){
                return twice();
            }
            return this.curve.infinity();
        }

        // t2 = H², G = H³, then t2 becomes V = U1·H²; U1 is read here before tt, which may hold
        // it, is overwritten.
        FieldOps.square(H, t2);
        int[] G = new int[7];
        FieldOps.multiply(t2, H, G);
        FieldOps.multiply(t2, U1, t2);

        // G becomes −H³ and stays 0 rather than the modulus when zero; tt then takes the wide
        // product S1·(−H³).
        if (LimbUtils.isZero(G)){
            Arrays.fill(G, 0);
        } else{
            LimbUtils.subtractFromModulus(FieldOps.MODULUS, G, G);
        }

        LimbUtils.multiplyWide(S1, G, tt);
        FieldOps.twice(LimbUtils.addModulo(t2, t2, G), G);

        FieldElement vX3 = new PrimeFieldElement(t3);
        FieldOps.square(t1, t3);
        FieldOps.subtract(t3, G, t3);

        // Y3 starts as V − X3 in G. After the wide step into tt, EXT_CORRECTION is added only on a
        // borrow, or when the top word is all ones and the value is at or above MODULUS_TAIL, and
        // a carry from that is pushed into word 9.
        FieldElement vY3 = new PrimeFieldElement(G);
        FieldOps.subtract(t2, t3, G);
        if ((LimbUtils.subtractAndCheckBorrow(G, t1, tt) != 0 ||
                (tt[13] == -1 && NatMath.isGreaterOrEqual(14, tt, FieldOps.MODULUS_TAIL)))
                && NatMath.addTo(9, FieldOps.EXT_CORRECTION, tt) != 0){
            NatMath.incrementAt(14, 9, tt);
        }
        FieldOps.copy(tt, G);

        // Z3 = H·Z1·Z2, and each multiply is skipped when that Z is one; for example, two inputs
        // with Z equal to one give Z3 = H.
        FieldElement vZ3 = new PrimeFieldElement(H);
        if (!Z1_isOne){
            FieldOps.multiply(H, Z1ly, H);
        }

        if (!Z2_isOne){
            FieldOps.multiply(H, Z2ly, H);
        }

        return new CurvePoint4(this.curve, vX3, vY3, new FieldElement[]{vZ3}, this.compressed);
    }

    @Override
    public PointBase normalize() {
        this.checkInvariants();

        FieldElement y2 = this.getYValue();
        return new CurvePoint4(null, this.x, y2, false);
    }

    @Override
    public PointBase negate() {
        if (this.isInfinity()){
            return this;
        }

        FieldElement p1y = this.y.negate();
        FieldElement[] p1zs = this.zs;
        boolean p1c = this.compressed;
        return new CurvePoint4(this.curve, this.x, p1y, p1zs, p1c);
    }

    @Override
    public PointBase twiceSafe() {
        // Infinity or a zero Y comes back unchanged; any other point yields twice() added to this.
        if (this.isInfinity() || this.y.isZero()){
            return this;
        }

        return twice().add(this);
    }

    @Override
    public PointBase twice() {
        if(this.isInfinity()){
            return this;
        }
        int[] p1y = ((PrimeFieldElement) this.y).limbs;

        if (LimbUtils.isZero(p1y)){
            return this.curve.infinity();
        }

        PrimeFieldElement p1x = (PrimeFieldElement) this.x;
        PrimeFieldElement Z1 = (PrimeFieldElement) this.zs[0];

        int[] t1 = new int[7];
        // t1 = Y², t2 = Y⁴ and t3 = M from X². Then t1 = S = X·Y² shifted up two bits and t4 = Y⁴
        // shifted up three bits, and each carry is folded back by FieldOps.twice.
        FieldOps.square(p1y, t1);

        int[] t2 = new int[7];
        FieldOps.square(t1, t2);
        int[] t3 = new int[7];
        FieldOps.square(p1x.limbs, t3);
        FieldOps.twice(LimbUtils.addModulo(t3, t3, t3), t3);
        FieldOps.multiply(t1, p1x.limbs, t1);
        FieldOps.twice(NatMath.shiftUpBy2(7, t1), t1);
        int[] t4 = new int[7];
        FieldOps.twice(NatMath.shiftUpBy3(7, t2, t4), t4);

        FieldElement x2 = new PrimeFieldElement(t2);
        FieldOps.square(t3, t2);
        FieldOps.subtract(t2, t1, t2);
        FieldOps.subtract(t2, t1, t2);
        // Y3 = M·(S − X3) − 8Y⁴ goes in t1, using M from t3 before t3 is reused for Z3.
        FieldElement y2 = new PrimeFieldElement(t1);
        FieldOps.subtract(t1, t2, t1);
        FieldOps.multiply(t1, t3, t1);
        FieldOps.subtract(t1, t4, t1);
        FieldElement z2 = new PrimeFieldElement(t3);
        // Z3 = 2·Y·Z1: Y is shifted up one bit into t3, and 6803 is added when that shift carries
        // out or hits the modulus.
        if(NatMath.shiftUpOne(7, 0, p1y, t3) != 0
                || (t3[6] == -1 && LimbUtils.equalsModulus(t3, FieldOps.MODULUS))){
            NatMath.addWord(7, 6803, t3);
        }

        if(!LimbUtils.isOne(Z1.limbs)){
            FieldOps.multiply(t3, Z1.limbs, t3);
        }

        return new CurvePoint4(this.curve, x2, y2, new FieldElement[]{z2}, this.compressed);
    }

    @Override
    public PointBase addOrDouble(PointBase other) {
        if(this == other){
            return this.twiceSafe();
        }
        if(this.isInfinity()){
            return other;
        }
        if(other.isInfinity()){
            return this.twice();
        }
        if(this.y.isZero()){
            return other;
        }

        // Otherwise the result is twice of this plus other.
        return this.twice().add(other);
    }
}
