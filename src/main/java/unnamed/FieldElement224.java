/*
 * Arithmetic on elements of a prime field, held as seven 32-bit limbs with limbs[6] the most
 * significant. Every operation fills a new limb array through Nat256Ops, Nat224 or ModInverse with
 * PRIME as the modulus and returns a new element. The receiver's limbs are never written. The
 * constructor keeps the given array without copying it. sqrt first raises the value to a fixed
 * power to test whether a root exists. It then draws a random start value below PRIME and iterates
 * a three-value recurrence until a candidate root appears, stepping the start value by one after
 * each failed pass.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Random;

/**
 * Element of a 224-bit prime field, stored as seven 32-bit limbs.
 */
public final class FieldElement224
        extends FieldElement {
    public static final BigInteger modulus = CurveParams.prime;
    /**
     * Seven limbs of the value; limbs[0] holds the lowest 32 bits.
     */
    public int[] limbs;

    public FieldElement224(int[] x) {
        this.limbs = x;
    }

    public FieldElement224() {
        this.limbs = new int[7];
    }

    @Override
    public final FieldElement add(FieldElement b) {
        int[] z = new int[7];
        Nat256Ops.addMod(limbs, ((FieldElement224) b).limbs, z);
        return new FieldElement224(z);
    }

    @Override
    public final FieldElement addOne() {
        int[] z = new int[7];
        int c = Nat.incrementTo(7, limbs, z);
        // The sum is passed to addOneAt when the increment carried out of seven limbs or reached
        // at least PRIME. The z[6] == -1 test means the full comparison runs only when the top
        // limb is all ones.
        if (c != 0 || (z[6] == -1 && Nat224.isAtLeast(z, Nat256Ops.PRIME))) {
            Nat256Ops.addOneAt(z);
        }
        return new FieldElement224(z);
    }

    @Override
    public final FieldElement divide(FieldElement b) {
        int[] z = new int[7];
        int[] x = ((FieldElement224) b).limbs;
        ModInverse.invert(Nat256Ops.PRIME, x, z);
        Nat256Ops.multiply(z, limbs, z);
        return new FieldElement224(z);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof FieldElement224)) {
            return false;
        }

        FieldElement224 other = (FieldElement224) o;
        // Only the limbs are compared; equal values hash equally because hashCode mixes the same
        // limbs with the fixed modulus hash.
        return Nat224.isEqual(limbs, other.limbs);
    }

    @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public final FieldElement invert() {
        int[] z = new int[7];
        ModInverse.invert(Nat256Ops.PRIME, limbs, z);
        return new FieldElement224(z);
    }

    @Override
    public final boolean isOne() {
        return Nat224.isOne(limbs);
    }

    @Override
    public final int hashCode() {
        return modulus.hashCode() ^ IntArrayUtils.hash(7, limbs);
    }

    @Override
    public final boolean isZero() {
        return Nat224.isZero(limbs);
    }

    @Override
    public final FieldElement multiply(FieldElement b) {
        int[] z = new int[7];
        Nat256Ops.multiply(limbs, ((FieldElement224) b).limbs, z);
        return new FieldElement224(z);
    }

    @Override
    public final FieldElement negate() {
        int[] z = new int[7];
        int[] x = limbs;
        // Zero stays zero, because PRIME minus zero would give PRIME itself, which lies outside
        // the range of reduced values.
        if (Nat224.isZero(x)) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
            z[5] = 0;
            z[6] = 0;
        } else {
            Nat224.subtract(Nat256Ops.PRIME, x, z);
        }
        return new FieldElement224(z);
    }

    @Override
    public final FieldElement sqrt() {
        int[] x = limbs;
        // Zero and one are their own square roots, so these return this at the end without any
        // search.
        if (!Nat224.isZero(x) && !Nat224.isOne(x)) {
            int[] negX = new int[7];
            boolean zero = Nat224.isZero(x);
            int[] prime = Nat256Ops.PRIME;
            if (zero) {
                negX[0] = 0;
                negX[1] = 0;
                negX[2] = 0;
                negX[3] = 0;
                negX[4] = 0;
                negX[5] = 0;
                negX[6] = 0;
            } else {
                Nat224.subtract(prime, x, negX);
            }
            Random random = new Random();
            int[] nonce = new int[7];
            int top = prime[6];
            // This smears the top set bit of prime[6] into every lower bit; for example, a top
            // limb of 0x00400000 yields the mask 0x007FFFFF. Masking the random top limb with it
            // keeps most draws near the range, and the loop redraws until the nonce is below
            // PRIME.
            int mask1 = top | top >>> 1;
            int mask2 = mask1 | mask1 >>> 2;
            int mask3 = mask2 | mask2 >>> 4;
            int mask4 = mask3 | mask3 >>> 8;
            int mask = mask4 >>> 16 | mask4;
            do {
                for (int i = 0; i != 7; i++) {
                    nonce[i] = random.nextInt();
                }
                nonce[6] &= mask;
            } while (Nat.isGreaterOrEqual(7, nonce, prime));
            int[] tmp = new int[7];
            int[] power = new int[7];
            int[] saved = new int[7];
            Nat224.copy(x, power);
            // Starting from x = x^(2^1−1), each round squares 2^i times and multiplies by the
            // saved value, doubling the run of ones in the exponent. After the seven rounds the
            // exponent is 2^128−1.
            for (int i = 0; i < 7; i++) {
                Nat224.copy(power, saved);
                int squarings = 1 << i;
                int[] wide = new int[14];
                Nat224.square(power, wide);
                Nat256Ops.reduce(wide, power);
                while (--squarings > 0) {
                    Nat224.square(power, wide);
                    Nat256Ops.reduce(wide, power);
                }
                Nat256Ops.multiply(power, saved, power);
            }
            // One squaring here plus 94 in the loop gives 95, so power ends as x^((2^128−1)·2^95).
            int[] wide = new int[14];
            Nat224.square(power, wide);
            Nat256Ops.reduce(wide, power);
            int squarings = 95;
            while (--squarings > 0) {
                Nat224.square(power, wide);
                Nat256Ops.reduce(wide, power);
            }
            // x has a square root only if this power equals one
            if (Nat224.isOne(power)) {
                // Each pass runs the recurrence from the current nonce, with u starting at the
                // nonce, v at one and w at −x. The seven rounds double their step count from 1 to
                // 64, and the tail loop adds up to 95 more single steps.
                while (true) {
                    int[] u = new int[7];
                    Nat224.copy(nonce, u);
                    int[] v = new int[7];
                    v[0] = 1;
                    int[] w = new int[7];
                    Nat224.copy(negX, w);
                    int[] uSaved = new int[7];
                    int[] vSaved = new int[7];
                    for (int i = 0; i < 7; i++) {
                        Nat224.copy(u, uSaved);
                        Nat224.copy(v, vSaved);
                        int steps = 1 << i;
                        while (--steps >= 0) {
                            Nat256Ops.multiply(v, u, v);
                            Nat256Ops.negate(v, v);
                            Nat256Ops.square(u, tmp);
                            Nat256Ops.addMod(w, tmp, u);
                            Nat256Ops.multiply(w, tmp, w);
                            Nat256Ops.subtractSmall(Nat.shiftUpBy2(7, w), w);
                        }
                        Nat256Ops.multiply(v, vSaved, tmp);
                        Nat256Ops.multiply(tmp, negX, tmp);
                        Nat256Ops.multiply(u, uSaved, w);
                        Nat256Ops.addMod(w, tmp, w);
                        Nat256Ops.multiply(u, vSaved, tmp);
                        Nat224.copy(w, u);
                        Nat256Ops.multiply(v, uSaved, v);
                        Nat256Ops.addMod(v, tmp, v);
                        Nat256Ops.square(v, w);
                        Nat256Ops.multiply(w, negX, w);
                    }
                    int[] uPrev = new int[7];
                    int[] vPrev = new int[7];
                    for (int i = 1; i < 96; i++) {
                        Nat224.copy(u, uPrev);
                        Nat224.copy(v, vPrev);
                        Nat256Ops.multiply(v, u, v);
                        Nat256Ops.negate(v, v);
                        Nat256Ops.square(u, tmp);
                        Nat256Ops.addMod(w, tmp, u);
                        Nat256Ops.multiply(w, tmp, w);
                        Nat256Ops.subtractSmall(Nat.shiftUpBy2(7, w), w);
                        // When u reaches zero, the root candidate is uPrev divided by vPrev. Its
                        // square is put in nonce only to compare it with x, and null is returned
                        // if they differ.
                        if (Nat224.isZero(u)) {
                            ModInverse.invert(prime, vPrev, tmp);
                            Nat256Ops.multiply(tmp, uPrev, tmp);
                            Nat256Ops.square(tmp, nonce);
                            if (Nat224.isEqual(x, nonce)) {
                                return new FieldElement224(tmp);
                            }
                            return null;
                        }
                    }
                    // No zero came up in this pass, so the nonce moves up by one, with the same
                    // range handling as addOne, and the search starts again.
                    if (Nat.incrementTo(7, nonce, nonce) != 0 || nonce[6] == -1 && Nat224.isAtLeast(nonce, prime)) {
                        Nat256Ops.addOneAt(nonce);
                    }
                }
            }
            return null;
        }
        return this;
    }

    @Override
    public final FieldElement square() {
        int[] z = new int[7];
        Nat256Ops.square(limbs, z);
        return new FieldElement224(z);
    }

    @Override
    public final FieldElement subtract(FieldElement b) {
        int[] z = new int[7];
        Nat256Ops.subMod(limbs, ((FieldElement224) b).limbs, z);
        return new FieldElement224(z);
    }

    /**
     * True when the lowest bit of limb 0 is set, that is, when the value is odd.
     */
    @Override
    public final boolean testBitZero() {
        return Nat224.getLowBit(limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return Nat224.toBigInteger(limbs);
    }

    public FieldElement224(int i) {
    }
}
