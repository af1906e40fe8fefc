/*
 * Arithmetic on 224-bit numbers stored as seven 32-bit int limbs, least significant first, plus
 * two marker Symbols and a helper that wraps a value in a MutableStateFlow. multiply and square
 * hand a 14-limb scratch array to xb2.o or xb2.s and then to reduce, which folds it into the
 * caller's seven-limb output. squareRepeated chains that step, while multiplyBySmall and subtract
 * end with zdz corrections that take 6803.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.Symbol;

public final class ModularIntArithmetic {
    public static final Symbol NONE_STATE = new Symbol("NONE");
    public static final Symbol PENDING_STATE = new Symbol("PENDING");

    /**
     * A null argument is replaced by ajo.a, so the returned flow never starts out holding null.
     */
    public static final MutableStateFlow ofNullable(Object obj) {
        if (obj == null) {
            obj = ajo.a;
        }
        return new MutableStateFlow(obj);
    }

    public static final int[] MODULUS_LIMBS = new int[]{-6803, -2, -1, -1, -1, -1, -1};
    public static final int[] MULTIPLIER_LIMBS = new int[]{46280809, 13606, 1, 0, 0, 0, 0, -13606, -3, -1, -1, -1, -1, -1};
    public static final int[] NEGATED_LIMBS = new int[]{-46280809, -13607, -2, -1, -1, -1, -1, 13605, 2};

    public static final void multiply(int[] x, int[] y, int[] out) {
        int[] ext = new int[14];
        xb2.o(x, y, ext);
        reduce(ext, out);
    }

    // Folds the 14-limb product into 7 limbs using 2^224 = 2^32 + 6803 modulo the field prime.
    public static final void reduce(int[] input, int[] output) {
        // Limb k of the result sums input[k], 6803 times input[k+7] and, from limb 1 on,
        // input[k+6], carrying in a long. For example, input[7] = 1 with all else zero gives
        // output[0] = 6803 and output[1] = 1.
        long carry = (input[0] & 4294967295L) + ((input[7] & 4294967295L) * 6803);
        output[0] = (int) carry;
        carry = (carry >>> 32) + (input[1] & 4294967295L) + (6803 * (input[8] & 4294967295L)) + (input[7] & 4294967295L);
        output[1] = (int) carry;
        carry = (carry >>> 32) + (input[2] & 4294967295L) + (6803 * (input[9] & 4294967295L)) + (input[8] & 4294967295L);
        output[2] = (int) carry;
        carry = (carry >>> 32) + (input[3] & 4294967295L) + (6803 * (input[10] & 4294967295L)) + (input[9] & 4294967295L);
        output[3] = (int) carry;
        carry = (carry >>> 32) + (input[4] & 4294967295L) + (6803 * (input[11] & 4294967295L)) + (input[10] & 4294967295L);
        output[4] = (int) carry;
        carry = (carry >>> 32) + (input[5] & 4294967295L) + (6803 * (input[12] & 4294967295L)) + (input[11] & 4294967295L);
        output[5] = (int) carry;
        carry = (carry >>> 32) + (input[6] & 4294967295L) + (6803 * (input[13] & 4294967295L)) + (input[12] & 4294967295L);
        output[6] = (int) carry;
        // The carry out of limb 6, plus the part of input[13] that lands above limb 6, is split
        // into low and high words and folded in again: low times 6803 into limb 0, low plus high
        // times 6803 into limb 1, and high into limb 2.
        carry = (carry >>> 32) + (input[13] & 4294967295L);
        long low = carry & 4294967295L;
        long high = carry >>> 32;
        carry = (output[0] & 4294967295L) + (low * 6803);
        output[0] = (int) carry;
        carry = (carry >>> 32) + (output[1] & 4294967295L) + (6803 * high) + low;
        output[1] = (int) carry;
        carry = (carry >>> 32) + (output[2] & 4294967295L) + high;
        output[2] = (int) carry;
        carry = (carry >>> 32) + (output[3] & 4294967295L);
        output[3] = (int) carry;
        boolean carried = carry >>> 32 != 0L;
        // The output[6] == -1 test lets most values skip the comparison with MODULUS_LIMBS; zdz.g
        // runs when that comparison holds, or when a carry out of limb 3 makes zdz.R return
        // nonzero.
        if ((carried ? zdz.R(7, 4, output) : 0) != 0 || (output[6] == -1 && xb2.k(output, MODULUS_LIMBS))) {
            zdz.g(7, 6803, output);
        }
    }

    public static final void multiplyBySmall(int f, int[] z) {
        if (f != 0) {
            // Adds f times 6803 to limb 0 and f to limb 1, the same fold reduce applies to a word
            // above limb 6. For example, f = 1 on an all-zero z gives z[0] = 6803 and z[1] = 1.
            long value = f & 4294967295L;
            long carry = (z[0] & 4294967295L) + (value * 6803);
            z[0] = (int) carry;
            carry = (carry >>> 32) + (z[1] & 4294967295L) + value;
            z[1] = (int) carry;
            carry = (carry >>> 32) + (z[2] & 4294967295L);
            z[2] = (int) carry;
            if (((carry >>> 32 != 0L) ? zdz.R(7, 3, z) : 0) != 0) {
                zdz.g(7, 6803, z);
                return;
            }
        }
        if (z[6] == -1 && xb2.k(z, MODULUS_LIMBS)) {
            zdz.g(7, 6803, z);
        }
    }

    public static final void square(int[] x, int[] out) {
        int[] ext = new int[14];
        xb2.s(x, ext);
        reduce(ext, out);
    }

    public static final void squareRepeated(int n, int[] x, int[] out) {
        int[] ext = new int[14];
        xb2.s(x, ext);
        while (true) {
            reduce(ext, out);
            n--;
            // The count is tested only after the first reduce, so any n of 1 or less still squares
            // once.
            if (n <= 0) {
                break;
            } else {
                xb2.s(out, ext);
            }
        }
    }

    public static final void subtract(int[] x, int[] y, int[] z) {
        boolean borrow = xb2.t(x, y, z) != 0;
        if (borrow) {
            zdz.l0(7, 6803, z);
        }
    }
}
