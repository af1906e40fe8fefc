/*
 * Modular arithmetic on 12-word int arrays, read as unsigned 32-bit words with word 0 lowest,
 * modulo the prime held in tableA. multiply, square and squareTimes build a 24-word product
 * through k2z and then call reduce. reduce folds the upper half down and hands its final carry to
 * conditionalSubtract. increment and subtract apply the same four-word correction pattern on words
 * 0, 1, 3 and 4. Two stringResource helpers, separate from the arithmetic, read strings from the
 * composition's Resources.
 */
package unnamed;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import androidx.compose.runtime.Composer;

public final class Field25519 {
    public static final int[] tableA = {-1, 0, 0, -1, -2, -1, -1, -1, -1, -1, -1, -1};
    public static final int[] tableB = {1, -2, 0, 2, 0, -2, 0, 2, 1, 0, 0, 0, -2, 1, 0, -2, -3, -1, -1, -1, -1, -1, -1, -1};
    public static final int[] tableC = {-1, 1, -1, -3, -1, 1, -1, -3, -2, -1, -1, -1, 1, -2, -1, 1, 2};

    /**
     * Adds carryIn, read as unsigned, times a fixed pattern (+1 at word 0, −1 at word 1, +1 at
     * words 3 and 4), carrying upward. When carryIn is zero the addition is skipped, and only the
     * top-word test below can lead to increment.
     */
    public static void conditionalSubtract(int carryIn, int[] words) {
        long carry = 0;
        if (carryIn != 0) {
            long addend = carryIn & 4294967295L;
            long sum0 = (words[0] & 4294967295L) + addend;
            words[0] = (int) sum0;
            long sum1 = (words[1] & 4294967295L) - addend + (sum0 >> 32);
            words[1] = (int) sum1;
            // The >> 32 on a long keeps the sign, so a borrow arrives as −1: with words[1] = 0 and
            // addend 1, sum1 is −1, words[1] becomes 0xFFFFFFFF and −1 is pending for word 2.
            long pending = sum1 >> 32;
            if (pending != 0) {
                long sum2 = pending + (words[2] & 4294967295L);
                words[2] = (int) sum2;
                pending = sum2 >> 32;
            }
            long sum3 = (words[3] & 4294967295L) + addend + pending;
            words[3] = (int) sum3;
            long sum4 = (words[4] & 4294967295L) + addend + (sum3 >> 32);
            words[4] = (int) sum4;
            carry = sum4 >> 32;
        }
        // Bring the value back below the prime in tableA
        if ((carry != 0 && zdz.Q(12, 5, words) != 0) || (words[11] == -1 && zdz.M(12, words, tableA))) {
            increment(words);
        }
    }

    /**
     * Adds the same pattern as conditionalSubtract with a multiplier of one; a carry out of word 4
     * is handed to zdz.Q(12, 5, words) for the words above.
     */
    public static void increment(int[] words) {
        long sum0 = (words[0] & 4294967295L) + 1;
        words[0] = (int) sum0;
        long sum1 = ((words[1] & 4294967295L) - 1) + (sum0 >> 32);
        words[1] = (int) sum1;
        long carry = sum1 >> 32;
        if (carry != 0) {
            long sum2 = carry + (words[2] & 4294967295L);
            words[2] = (int) sum2;
            carry = sum2 >> 32;
        }
        long sum3 = (words[3] & 4294967295L) + 1 + carry;
        words[3] = (int) sum3;
        long sum4 = 1 + (words[4] & 4294967295L) + (sum3 >> 32);
        words[4] = (int) sum4;
        if (sum4 >> 32 != 0) {
            zdz.Q(12, 5, words);
        }
    }

    public static void multiply(int[] x, int[] y, int[] result) {
        int[] product = new int[24];
        k2z.r(x, y, product);
        reduce(product, result);
    }

    // Reduces a 24-word value to 12 words modulo the prime in tableA
    public static void reduce(int[] ext, int[] result) {
        long xx16 = ext[16] & 4294967295L;
        long xx17 = ext[17] & 4294967295L;
        long xx18 = ext[18] & 4294967295L;
        long xx19 = ext[19] & 4294967295L;
        long xx20 = ext[20] & 4294967295L;
        long xx21 = ext[21] & 4294967295L;
        long xx22 = ext[22] & 4294967295L;
        long xx23 = ext[23] & 4294967295L;
        // The −1 in t0 reaches word 0 and words 3 and 4 through t7, and reaches word 1 through
        // −t0. That is exactly one unit of conditionalSubtract's pattern taken away, which the +1
        // added to the final carry restores.
        long t0 = (ext[12] & 4294967295L) + xx20 - 1;
        long t1 = (ext[13] & 4294967295L) + xx22;
        long t2 = (ext[14] & 4294967295L) + xx22 + xx23;
        long t3 = (ext[15] & 4294967295L) + xx23;
        long t4 = xx17 + xx21;
        long t5 = xx21 - xx23;
        long t6 = xx22 - xx23;
        long t7 = t0 + t5;
        // Each sN takes in the previous sum's signed carry, so borrows from the negative terms
        // move up as −1 instead of being lost; s11 >> 32 is what remains above word 11.
        long s0 = (ext[0] & 4294967295L) + t7;
        result[0] = (int) s0;
        long s1 = (ext[1] & 4294967295L) + xx23 - t0 + t1 + (s0 >> 32);
        result[1] = (int) s1;
        long s2 = (ext[2] & 4294967295L) - xx21 - t1 + t2 + (s1 >> 32);
        result[2] = (int) s2;
        long s3 = (ext[3] & 4294967295L) - t2 + t3 + t7 + (s2 >> 32);
        result[3] = (int) s3;
        long s4 = (ext[4] & 4294967295L) + xx16 + xx21 + t1 - t3 + t7 + (s3 >> 32);
        result[4] = (int) s4;
        long s5 = (ext[5] & 4294967295L) - xx16 + t1 + t2 + t4 + (s4 >> 32);
        result[5] = (int) s5;
        long s6 = (ext[6] & 4294967295L) + xx18 - xx17 + t2 + t3 + (s5 >> 32);
        result[6] = (int) s6;
        long s7 = (ext[7] & 4294967295L) + xx16 + xx19 - xx18 + t3 + (s6 >> 32);
        result[7] = (int) s7;
        long s8 = (ext[8] & 4294967295L) + xx16 + xx17 + xx20 - xx19 + (s7 >> 32);
        result[8] = (int) s8;
        long s9 = (ext[9] & 4294967295L) + xx18 - xx20 + t4 + (s8 >> 32);
        result[9] = (int) s9;
        long s10 = (ext[10] & 4294967295L) + xx18 + xx19 - t5 + t6 + (s9 >> 32);
        result[10] = (int) s10;
        long s11 = (ext[11] & 4294967295L) + xx19 + xx20 - t6 + (s10 >> 32);
        result[11] = (int) s11;
        conditionalSubtract((int) ((s11 >> 32) + 1), result);
    }

    public static void square(int[] x, int[] result) {
        int[] product = new int[24];
        k2z.w(x, product);
        reduce(product, result);
    }

    /**
     * Squares x, then squares each result again, times times in all: with times = 3 the result is
     * x^8. The check follows the first reduce, so a times of zero or less still squares once.
     */
    public static void squareTimes(int times, int[] x, int[] result) {
        int[] product = new int[24];
        k2z.w(x, product);
        int remaining = times;
        while (true) {
            reduce(product, result);
            remaining--;
            if (remaining <= 0) {
                return;
            }
            k2z.w(result, product);
        }
    }

    /**
     * Reads the Resources provided through LocalResources from the composer and returns the string
     * for id; it has to run during composition.
     */
    public static final String stringResource(int id, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(id);
    }

    public static final String stringResource(int id, Object[] formatArgs, Composer composer) {
        return ((Resources) composer.consume(AndroidCompositionLocals_androidKt.getLocalResources())).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Calls zdz.j0(12, x, y, result) and, when it returns nonzero, takes away one unit of the
     * pattern conditionalSubtract adds; a borrow out of word 4 goes to zdz.D(12, 5, result).
     */
    public static void subtract(int[] x, int[] y, int[] result) {
        if (zdz.j0(12, x, y, result) != 0) {
            long sum0 = (result[0] & 4294967295L) - 1;
            result[0] = (int) sum0;
            long sum1 = (result[1] & 4294967295L) + 1 + (sum0 >> 32);
            result[1] = (int) sum1;
            long carry = sum1 >> 32;
            if (carry != 0) {
                long sum2 = carry + (result[2] & 4294967295L);
                result[2] = (int) sum2;
                carry = sum2 >> 32;
            }
            long sum3 = (result[3] & 4294967295L) - 1 + carry;
            result[3] = (int) sum3;
            long sum4 = (result[4] & 4294967295L) - 1 + (sum3 >> 32);
            result[4] = (int) sum4;
            if (sum4 >> 32 != 0) {
                zdz.D(12, 5, result);
            }
        }
    }
}
