/*
 * Builds and adds packed long durations: a magnitude shifted left by one, with the low bit marking
 * its unit. plusRaw adds two raw magnitudes, saturating at plus or minus 4611686018427387903 and
 * treating those bounds as sticky. The factories return nanoseconds with low bit 0 when the count
 * fits. Otherwise they return saturated milliseconds through durationOfNanos with low bit 1.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationKt {
    public static final long plusRaw(long value, long other) {
        long maxValue = (4611686018427387903L);
        long res;
        // A bound in either operand wins: if only other is a bound it is returned unchanged.
        // Otherwise the sum is clamped, e.g. 4611686018427387900 + 10 gives 4611686018427387903.
        if (value != maxValue && value != (-4611686018427387903L)) {
            res = other;
            if (other != maxValue && other != (-4611686018427387903L)) {
                res = MathUtils.clamp(value + other, (-4611686018427387903L), maxValue);
                return res;
            }
            return res;
        }
        // Here value is a bound, and a finite other leaves it as it is.
        if ((-4611686018427387903L) < other && other < maxValue) {
            return value;
        }
        // Both are bounds: the same sign keeps value, and opposite signs yield the constant below.
        if ((other ^ value) >= ((long) 0)) {
            res = value;
        } else {
            res = 9223372036854759646L;
        }
        return res;
    }

    public static final long durationOfNanos(final long value) {
        Duration2.COMPANION.getClass();
        int checks = DurationChecks.mode;
        // Shifted value with the low tag bit set.
        return (value << 1) + 1L;
    }

    public static final long durationOfIntUnit(final int value, final TimeUnitSpec timeUnitSpec) {
        // Any int count in a unit ordered at or before SECONDS fits in nanoseconds: 2147483647 s
        // is about 2.1e18 ns, below the 4.6e18 bound, so no range check is needed.
        if (timeUnitSpec.compareTo(TimeUnitSpec.SECONDS) <= 0) {
            long nanos = TimeUnit.NANOSECONDS.convert(value, timeUnitSpec.timeUnit);
            Duration2.Companion companion = Duration2.COMPANION;
            int checks = DurationChecks.mode;
            return nanos << 1;
        }
        return durationOfLongUnit(value, timeUnitSpec);
    }

    public static final long durationOfLongUnit(long value, final TimeUnitSpec timeUnitSpec) {
        final TimeUnit timeUnit = timeUnitSpec.timeUnit;
        final TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
        // convert is the largest count in this unit that stays within 4611686018426999999 ns;
        // inside plus or minus convert, the exact nanosecond encoding is used.
        final long convert = timeUnit.convert(4611686018426999999L, nanoseconds);
        if (((-convert) <= value) && value <= convert) {
            long nanos = nanoseconds.convert(value, timeUnit);
            Duration2.Companion companion = Duration2.COMPANION;
            int checks = DurationChecks.mode;
            return nanos << 1;
        }
        // Out of nanosecond range, units at or after MILLISECONDS are scaled to milliseconds with
        // saturation, and smaller units fall through to the clamped conversion at the end.
        if (timeUnitSpec.compareTo(TimeUnitSpec.MILLISECONDS) >= 0) {
            final long signum = Long.signum(value);
            // Long.MIN_VALUE is first raised to -Long.MAX_VALUE so Math.abs cannot overflow; the
            // sign is reapplied at the end.
            long abs = Math.abs((value < ((-9223372036854775807L)) ? (-9223372036854775807L) : value));
            // Ordinals 2 to 6 select multipliers 1, 1000, 60000, 3600000 and 86400000; any other
            // ordinal goes to the error helper.
            int ordinal = timeUnitSpec.ordinal();
            long limit = 0L;
            long millisMultiplier;
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                ErrorThrower2.throwWithMessage(timeUnitSpec, "Wrong unit for millisMultiplier: ");
                                abs = limit;
                                return durationOfNanos(abs * signum);
                            }
                            millisMultiplier = 86400000L;
                        } else {
                            millisMultiplier = 3600000L;
                        }
                    } else {
                        millisMultiplier = 60000L;
                    }
                } else {
                    millisMultiplier = 1000L;
                }
            } else {
                millisMultiplier = 1L;
            }
            // Multiplication saturating at 4611686018427387903L.
            if (abs != 0L) {
                limit = 4611686018427387903L;
                if (abs == 1L) {
                    if (millisMultiplier <= 4611686018427387903L) {
                        abs = millisMultiplier;
                    } else {
                        abs = limit;
                    }
                } else if (millisMultiplier == 1L) {
                    if (abs > 4611686018427387903L) {
                        abs = limit;
                    }
                } else {
                    // bits is an upper bound on the product's bit length. Under 63 the product
                    // always fits, at exactly 63 it is checked against the bound, and above 63 it
                    // saturates. Example: abs 5 and multiplier 1000 give 128 - 61 - 54 = 13, so
                    // 5000 is used directly.
                    int bits = 128 - Long.numberOfLeadingZeros(abs) - Long.numberOfLeadingZeros(millisMultiplier);
                    if (bits < 63) {
                        abs *= millisMultiplier;
                    } else if (bits <= 63) {
                        abs *= millisMultiplier;
                        if (abs > 4611686018427387903L) {
                            abs = limit;
                        }
                    } else {
                        abs = limit;
                    }
                }
            } else {
                // A zero count stays zero because limit is still 0 here.
                abs = limit;
            }
            return durationOfNanos(abs * signum);
        }
        return durationOfNanos(MathUtils.clamp(TimeUnit.MILLISECONDS.convert(value, timeUnit), (-4611686018427387903L), 4611686018427387903L));
    }
}
