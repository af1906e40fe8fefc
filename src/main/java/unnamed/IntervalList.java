/*
 * Holds a growable list of validated integer intervals, starting with room for 16 entries.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class IntervalList {
    public final l4m<Interval> intervals = new l4m<>(0, new Interval[16]);

    /**
     * Value type for a closed range of ints whose equality and hash depend on both bounds.
     */
    public static final class Interval {
        public final int end;
        public final int start;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Interval)) {
                return false;
            }
            Interval interval = (Interval) other;
            return this.start == interval.start && this.end == interval.end;
        }

        @Override
        public final int hashCode() {
            int start = this.start;
            // Combines the bounds as 31 times start plus end, so Interval(1, 2) hashes to 33 and
            // Interval(2, 1) is never built.
            return Integer.hashCode(this.end) + (Integer.hashCode(start) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Interval(start=");
            builder.append(this.start);
            builder.append(", end=");
            return StringBuilderUtils.appendToString(builder, this.end, ')');
        }

        public Interval(int start, int end) {
            this.start = start;
            this.end = end;
            // Start must be non-negative and end must be no less than start. Interval(0, 0) is
            // accepted, while Interval(3, 2) and Interval(-1, 4) throw IllegalArgumentException
            // after the fields have been set.
            boolean validStart = start >= 0;
            if (!validStart) {
                InlineClassHelperKt.throwIllegalArgumentException("negative start index");
            }
            if (!(end >= start)) {
                InlineClassHelperKt.throwIllegalArgumentException("end index greater than start");
            }
        }
    }
}
