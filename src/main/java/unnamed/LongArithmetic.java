/*
 * Computes value * a + b + c in long arithmetic, wrapping silently on overflow; for example,
 * combine(3, 4, 5, 6) = 23.
 */
package unnamed;

public final class LongArithmetic {
    public static long combine(long value, long a, long b, long c) {
        return (value * a) + b + c;
    }
}
