/*
 * Holds two unrelated groups of static code. emitLayoutNode emits one Compose UI layout node. The
 * other methods do arithmetic on 6-word, 192-bit int arrays with word 0 least significant.
 * multiplyMod and square write a 12-word product into a scratch buffer that reduce folds to 6
 * words, reduceCarry folds a single extra word, and subtractMod adjusts a difference. Both
 * reductions finish by calling subtractPrime when the h6m.o result or the comparison with m calls
 * for it.
 */
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;


public final class FieldMath {

    public static final int[] m = new int[]{ -1, -1, -2, -1, -1, -1 };
    public static final int[] P = new int[0];
    public static final int[] PExt = new int[0];

    public static final void emitLayoutNode(final Composer composer, final Modifier composedModifier) {
        // Between startReusableNode and endNode the node is created while the composer is
        // inserting and reused otherwise. It then receives measure policy q6v.a, the composition
        // locals, the reconcile check, the modifier and the key hash captured at the start.
        final int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        final Modifier modifier = ComposedModifierKt.materializeModifier(composer, composedModifier);
        final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        final Function0 constructor = ComposeUiNode.Companion.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        }
        else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), q6v.a);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
        NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier);
        final Integer keyHash = compositeKeyHash;
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
        composer.endNode();
    }

    // Adds 2^64 + 1, which subtracts the prime modulo 2^192.
    public static void subtractPrime(final int[] array) {
        // Word 0 gets +1, and its carry moves into word 1 only when nonzero. Word 2 gets the other
        // +1 plus any carry from word 1, and a carry out of word 2 goes to h6m.o(6, 3, array). For
        // example, words 0..2 of 0xFFFFFFFF, 0, 5 become 0, 1, 6.
        long n = ((long)array[0] & 0xFFFFFFFFL) + 1L;
        array[0] = (int)n;
        n >>= 32;
        if (n != 0L) {
            n += ((long)array[1] & 0xFFFFFFFFL);
            array[1] = (int)n;
            n >>= 32;
        }
        n += ((long)array[2] & 0xFFFFFFFFL) + 1L;
        array[2] = (int)n;
        if (n >> 32 != 0L) {
            h6m.o(6, 3, array);
        }
    }

    public static void multiplyMod(final int[] a, final int[] array, final int[] array2) {
        // jy3.z fills this scratch buffer from both inputs, and only reduce writes array2, after
        // jy3.z has finished. So array2 may be the same array as either input.
        final int[] a2 = new int[12];
        jy3.z(a, array, a2);
        reduce(a2, array2);
    }

    // Reduces a 12-word product into 6 words.
    public static void reduce(final int[] array, final int[] array2) {
        // Words 6..11 fold down through 2^192 = 2^64 + 1 from subtractPrime's comment. Word 6
        // lands in output words 0 and 2, word 8 in 2 and 4, word 10 in 0, 2 and 4, and words 7, 9
        // and 11 one place higher. With only array[6] = 1, t0 = t2 = 1 and t2 - x6 = 0, so the
        // output is 1, 0, 1, 0, 0, 0.
        final long x6 = (long)array[6] & 0xFFFFFFFFL;
        final long x7 = (long)array[7] & 0xFFFFFFFFL;
        final long x8 = (long)array[8] & 0xFFFFFFFFL;
        final long x9 = (long)array[9] & 0xFFFFFFFFL;
        final long x10 = (long)array[10] & 0xFFFFFFFFL;
        final long x11 = (long)array[11] & 0xFFFFFFFFL;
        final long t0 = x10 + x6;
        final long t1 = x11 + x7;
        final long s0 = ((long)array[0] & 0xFFFFFFFFL) + t0;
        final int z0 = (int)s0;
        final long s1 = ((long)array[1] & 0xFFFFFFFFL) + t1 + (s0 >> 32);
        final int z1 = (int)s1;
        array2[1] = z1;
        final long t2 = t0 + x8;
        final long t3 = t1 + x9;
        final long s2 = ((long)array[2] & 0xFFFFFFFFL) + t2 + (s1 >> 32);
        final long s3 = ((long)array[3] & 0xFFFFFFFFL) + t3 + (s2 >> 32);
        array2[3] = (int)s3;
        final long s4 = ((long)array[4] & 0xFFFFFFFFL) + (t2 - x6) + (s3 >> 32);
        array2[4] = (int)s4;
        final long s5 = ((long)array[5] & 0xFFFFFFFFL) + (t3 - x7) + (s4 >> 32);
        array2[5] = (int)s5;
        // The carry out of word 5 is added again at words 0 and 2. Word 2 stays in s2 until this
        // addition and any carry from word 1 have been applied, and only then is it stored.
        final long carry = s5 >> 32;
        long high = (s2 & 0xFFFFFFFFL) + carry;
        long low = carry + ((long)z0 & 0xFFFFFFFFL);
        array2[0] = (int)low;
        low >>= 32;
        if (low != 0L) {
            low += ((long)z1 & 0xFFFFFFFFL);
            array2[1] = (int)low;
            high += low >> 32;
        }
        array2[2] = (int)high;
        if ((high >> 32 != 0L && h6m.o(6, 3, array2) != 0) || (array2[5] == -1 && jy3.v(array2, m))) {
            subtractPrime(array2);
        }
    }

    /**
     * Adding n at word 0 and again at word 2 adds n * (2^64 + 1); n = 3 adds 3 to both words, with
     * carries moving as in subtractPrime. With n == 0 nothing is added, and only the word-5
     * comparison branch of the final check can apply.
     */
    public static void reduceCarry(int n, final int[] array) {
        long carry = 0L;
        if (n != 0) {
            final long value = (long)n & 0xFFFFFFFFL;
            long sum = value + ((long)array[0] & 0xFFFFFFFFL);
            array[0] = (int)sum;
            sum >>= 32;
            if (sum != 0L) {
                sum += ((long)array[1] & 0xFFFFFFFFL);
                array[1] = (int)sum;
                sum >>= 32;
            }
            sum += ((long)array[2] & 0xFFFFFFFFL) + value;
            array[2] = (int)sum;
            carry = sum >> 32;
        }
        if ((carry != 0L && h6m.o(6, 3, array) != 0) || array[5] == -1 && jy3.v(array, m)) {
            subtractPrime(array);
        }
    }

    public static void square(final int[] a, final int[] array) {
        final int[] a2 = new int[12];
        jy3.C(a, a2);
        reduce(a2, array);
    }

    /**
     * Squares n times in sequence through one scratch buffer: n = 3 runs the first squaring and
     * then two loop passes. Any n of 1 or less still squares once, because the pre-decrement test
     * runs only after the first squaring.
     */
    public static void squareTimes(int n, final int[] a, final int[] array) {
        final int[] a2 = new int[12];
        jy3.C(a, a2);
        reduce(a2, array);
        while (--n > 0) {
            jy3.C(array, a2);
            reduce(a2, array);
        }
    }

    public static void subtractMod(final int[] array, final int[] array2, final int[] array3) {
        // When jy3.D returns nonzero, 1 is taken from word 0 and from word 2, reversing
        // subtractPrime's step. The arithmetic shift carries a borrow on as -1, so word 0 = 0
        // becomes 0xFFFFFFFF and word 1 drops by one. A borrow out of word 2 goes to h6m.h(6, 3,
        // array3).
        if (jy3.D(array, array2, array3) != 0) {
            long n = ((long)array3[0] & 0xFFFFFFFFL) - 1L;
            array3[0] = (int)n;
            n >>= 32;
            if (n != 0L) {
                n += ((long)array3[1] & 0xFFFFFFFFL);
                array3[1] = (int)n;
                n >>= 32;
            }
            n += ((long)array3[2] & 0xFFFFFFFFL) - 1L;
            array3[2] = (int)n;
            if (n >> 32 != 0L) {
                h6m.h(6, 3, array3);
            }
        }
    }
}
