/*
 * Subtracts two long durations counted in nanoseconds. When the plain difference overflows, the
 * result is rebuilt from a millisecond part and a sub-millisecond remainder, combined through
 * bbf.f. Any other overflow falls back to bbf.i of the sign.
 */
package unnamed;

public final class DurationMath {

    public static final long sign(long arg1) {
        bbf.a companion = bbf.b;
        return arg1 < 0L ? bbf.d : bbf.c;
    }

    public static final long minus(long compareTargetUnit, long saveTargetUnit) {

        long value = compareTargetUnit - saveTargetUnit;
        fbf compareSourceUnit = fbf.NANOSECONDS;
        // Overflow: the operands differ in sign and the result's sign differs from the minuend's
        if (((value ^ compareTargetUnit) & ~(value ^ saveTargetUnit)) < 0) {
            fbf saveSourceUnit = fbf.MILLISECONDS;
            if (compareSourceUnit.compareTo(saveSourceUnit) < 0) {
                // Example: Long.MAX_VALUE minus -1 overflows; milliseconds 9223372036854 - 0,
                // remainder 775807 - (-1) = 775808 nanoseconds.
                long valueMs = (compareTargetUnit / 1000000) - (saveTargetUnit / 1000000);
                return bbf.f(ebf.d(valueMs, saveSourceUnit), ebf.d((compareTargetUnit % 1000000) - (saveTargetUnit % 1000000), compareSourceUnit));
            }
            return bbf.i(sign(value));
        }
        return ebf.d(value, compareSourceUnit);
    }
}
