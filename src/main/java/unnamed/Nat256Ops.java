/*
 * Fixed-width arithmetic on seven-word little-endian integers held in int arrays, built on the
 * Nat224 and NatMath helpers. Add, subtract, multiply, square and the shift-based operation each
 * end with a correction step: addOneAt, or its inverse for subtraction. The correction runs when a
 * result carries out of 224 bits or compares at least EMPTY_INTS. multiply and square form a
 * 14-word product in a scratch array, and reduce folds it back into seven words. A separate helper
 * reads the platform's emoji consistency set by reflection.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class Nat256Ops {
    /**
     * Seven-word little-endian bound that results are compared against; its top word is all ones,
     * which makes iArr[6] == -1 a cheap test before the full comparison.
     */
    public static final int[] EMPTY_INTS = {1, 0, 0, -1, -1, -1, -1};
    public static final int[] EMPTY_INTS_B = {};
    public static final int[] EMPTY_INTS_C = {};

    /**
     * Adds into iArr3. A carry out of the top word, or a sum at least EMPTY_INTS, triggers one
     * addOneAt correction.
     */
    public static void addMod(int[] iArr, int[] iArr2, int[] iArr3) {
        if (Nat224.add(iArr, iArr2, iArr3) != 0 || (iArr3[6] == -1 && Nat224.isAtLeast(iArr3, EMPTY_INTS))) {
            addOneAt(iArr3);
        }
    }

    /**
     * Subtracts 1 at word 0 and adds 1 at word 3. Words 1 and 2 are touched only when word 0
     * borrows: for example, word 0 = 0 becomes 0xFFFFFFFF with a -1 borrow that is added into word
     * 1. A carry out of word 3 is pushed into words 4–6.
     */
    public static void addOneAt(int[] iArr) {
        long j = 4294967295L;
        long j2 = (iArr[0] & 4294967295L) - 1;
        iArr[0] = (int) j2;
        j2 >>= 32;
        if (j2 != 0) {
            j2 = (iArr[1] & 4294967295L) + j2;
            iArr[1] = (int) j2;
            j2 = (j2 >> 32) + (iArr[2] & 4294967295L);
            iArr[2] = (int) j2;
            j2 >>= 32;
        }
        j2 += (iArr[3] & j) + 1;
        iArr[3] = (int) j2;
        if ((j2 >> 32) != 0) {
            NatMath.incrementFrom(7, 4, iArr);
        }
    }

    /**
     * Reflection lets this compile and run where android.text.EmojiConsistency is absent. It
     * returns an empty set when the class or method is missing, the result is null, any element is
     * not an int[], or anything throws.
     */
    @SuppressLint("BanUncheckedReflection")
    public static Set loadEmojiConsistencySet() {
        try {
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                return Collections.EMPTY_SET;
            }
            Set set2 = (Set) invoke;
            Iterator it = set2.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set2;
        } catch (Throwable th) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * The inputs are not read after the product is formed, so iArr3 may be one of them.
     */
    public static void multiply(int[] iArr, int[] iArr2, int[] iArr3) {
        int[] iArr4 = new int[14];
        Nat224.mul(iArr, iArr2, iArr4);
        reduce(iArr4, iArr3);
    }

    /**
     * Folds a 14-word value into seven words. Upper words 7–13 are added to and subtracted from
     * the lower positions with signed 64-bit carries, and the arithmetic shifts keep borrows
     * negative.
     */
    public static void reduce(int[] iArr, int[] iArr2) {
        long j = iArr[10] & 4294967295L;
        long j2 = iArr[11] & 4294967295L;
        long j3 = iArr[12] & 4294967295L;
        long j4 = iArr[13] & 4294967295L;
        long j5 = ((iArr[7] & 4294967295L) + j2) - 1;
        long j6 = (iArr[8] & 4294967295L) + j3;
        long j7 = (iArr[9] & 4294967295L) + j4;
        long j8 = (iArr[0] & 4294967295L) - j5;
        long j9 = j8 & 4294967295L;
        long j10 = ((iArr[1] & 4294967295L) - j6) + (j8 >> 32);
        int i = (int) j10;
        iArr2[1] = i;
        long j11 = ((iArr[2] & 4294967295L) - j7) + (j10 >> 32);
        int i2 = (int) j11;
        iArr2[2] = i2;
        long j12 = (((iArr[3] & 4294967295L) + j5) - j) + (j11 >> 32);
        long j13 = (((iArr[4] & 4294967295L) + j6) - j2) + (j12 >> 32);
        iArr2[4] = (int) j13;
        long j14 = (((iArr[5] & 4294967295L) + j7) - j3) + (j13 >> 32);
        iArr2[5] = (int) j14;
        long j15 = (((iArr[6] & 4294967295L) + j) - j4) + (j14 >> 32);
        iArr2[6] = (int) j15;
        // The carry out of word 6, plus one, is subtracted at word 0 and added at word 3: the
        // addOneAt pattern scaled by that carry.
        long j16 = (j15 >> 32) + 1;
        long j17 = (j12 & 4294967295L) + j16;
        long j18 = j9 - j16;
        iArr2[0] = (int) j18;
        long j19 = j18 >> 32;
        // Only a borrow from word 0 forces words 1 and 2 to be rewritten; otherwise the values
        // stored above stand.
        if (j19 != 0) {
            long j20 = j19 + (i & 4294967295L);
            iArr2[1] = (int) j20;
            long j21 = (j20 >> 32) + (i2 & 4294967295L);
            iArr2[2] = (int) j21;
            j17 += j21 >> 32;
        }
        iArr2[3] = (int) j17;
        // A carry past word 3 that also overflows word 6 needs one more correction; otherwise the
        // result is still compared with EMPTY_INTS.
        if ((j17 >> 32) != 0 && NatMath.incrementFrom(7, 4, iArr2) != 0) {
            addOneAt(iArr2);
        } else if (iArr2[6] == -1 && Nat224.isAtLeast(iArr2, EMPTY_INTS)) {
            addOneAt(iArr2);
        }
    }

    /**
     * Applies the addOneAt adjustment i times at once: i is subtracted at word 0 and added at word
     * 3, with carries. With i = 0, only the final EMPTY_INTS check runs.
     */
    public static void subtractSmall(int i, int[] iArr) {
        long j = 0;
        if (i != 0) {
            long j2 = (iArr[0] & 4294967295L) - (4294967295L & ((long) i));
            iArr[0] = (int) j2;
            j2 >>= 32;
            if (j2 != 0) {
                j2 = (iArr[1] & 4294967295L) + j2;
                iArr[1] = (int) j2;
                j2 = (j2 >> 32) + (iArr[2] & 4294967295L);
                iArr[2] = (int) j2;
                j2 >>= 32;
            }
            j = ((4294967295L & ((long) i)) + (iArr[3] & 4294967295L)) + j2;
            iArr[3] = (int) j;
            j >>= 32;
        }
        if (j != 0 && NatMath.incrementFrom(7, 4, iArr) != 0) {
            addOneAt(iArr);
        } else if (iArr[6] == -1 && Nat224.isAtLeast(iArr, EMPTY_INTS)) {
            addOneAt(iArr);
        }
    }

    /**
     * Same shape as multiply, using Nat224.square for the 14-word intermediate.
     */
    public static void square(int[] iArr, int[] iArr2) {
        int[] iArr3 = new int[14];
        Nat224.square(iArr, iArr3);
        reduce(iArr3, iArr2);
    }

    /**
     * When the difference borrows, the inverse of addOneAt is applied: 1 is added at word 0 and
     * subtracted at word 3. Any borrow out of word 3 is taken from words 4–6.
     */
    public static void subMod(int[] iArr, int[] iArr2, int[] iArr3) {
        if (Nat224.sub(iArr, iArr2, iArr3) != 0) {
            long j = (iArr3[0] & 4294967295L) + 1;
            iArr3[0] = (int) j;
            j >>= 32;
            if (j != 0) {
                j = (iArr3[1] & 4294967295L) + j;
                iArr3[1] = (int) j;
                j = (j >> 32) + (iArr3[2] & 4294967295L);
                iArr3[2] = (int) j;
                j >>= 32;
            }
            j += (iArr3[3] & 4294967295L) - 1;
            iArr3[3] = (int) j;
            if ((j >> 32) != 0) {
                NatMath.decrementFrom(7, 4, iArr3);
            }
        }
    }

    /**
     * Writes NatMath.shiftUpOne of the seven input words into iArr2. addOneAt is applied when that
     * call returns nonzero or the result is at least EMPTY_INTS.
     */
    public static void negate(int[] iArr, int[] iArr2) {
        if (NatMath.shiftUpOne(7, 0, iArr, iArr2) != 0 || (iArr2[6] == -1 && Nat224.isAtLeast(iArr2, EMPTY_INTS))) {
            addOneAt(iArr2);
        }
    }
}
