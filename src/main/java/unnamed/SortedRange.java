/*
 * Comparable that pairs a start value with an h24 object and orders instances only by that
 * object's field a; start plays no part in comparisons.
 */
package unnamed;

public final class SortedRange implements Comparable {
    /**
     * Shared instance built with start 0 and new h24(0L, 65535). The static block then marks it
     * isDefault, while other instances begin with false.
     */
    public static final SortedRange FULL_RANGE = new SortedRange(0L, new h24(0L, 65535));
    public boolean isDefault = false;
    public final long start;
    public final h24 listener;

    static {
        FULL_RANGE.isDefault = true;
    }

    public SortedRange(long j, h24 h24Var) {
        this.start = j;
        this.listener = h24Var;
    }

    @Override
    public final int compareTo(Object o) {
        SortedRange sortedRange = (SortedRange) o;
        if (sortedRange != null) {
            long value = listener.a;
            long otherValue = sortedRange.listener.a;
            if (value >= otherValue) {
                if (value > otherValue) {
                    return 1;
                }
                return 0;
            }
        }
        return -1;
    }
}
