/*
 * Represents a text range as a single long, with the start in the high 32 bits and the end in the
 * low 32 bits. The static helpers take that raw long so callers can work without boxing, and the
 * instance methods delegate to them.
 */
package unnamed;

// The start is packed into the high 32 bits and the end into the low 32 bits.
@ApiAnnotation2
public final class TextRange {
    public final long range;

    public TextRange(long packedValue) {
        this.range = packedValue;
    }

    public static final int Unset = 0;

    public static final int getMax(long $this) {
        // For example, a start of 5 and an end of 2 give a max of 5 and a min of 2, so the length
        // is 3.
        return Math.max((int) ($this >> 32), (int) ($this & 0xffffffffL));
    }

    public static final int getMin(long $this) {
        return Math.min((int) ($this >> 32), (int) ($this & 0xffffffffL));
    }

    public static final int getLength(long $this) {
        return getMax($this) - getMin($this);
    }

    /**
     * A start greater than the end marks a backward range, such as a start of 5 with an end of 2.
     * Min and max still order the bounds.
     */
    public static final boolean isReversed(long $this) {
        return (int) ($this >> 32) > (int) ($this & 0xffffffffL);
    }

    public static final boolean isCollapsed(long $this) {
        return (int) ($this >> 32) == (int) ($this & 0xffffffffL);
    }

    /**
     * Both bounds are inclusive, so a range contains itself and any collapsed range at its own
     * edges.
     */
    public static final boolean contains(long $this, long other) {
        return getMin($this) <= getMin(other) && getMax(other) <= getMax($this);
    }

    /**
     * This compares the raw packed values. Ranges with the same bounds but opposite directions are
     * therefore not equal.
     */
    public static final boolean equalsRange(long $this, long other) {
        return $this == other;
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsPacked(this.range, obj);
    }

    public static boolean equalsPacked(long $this, Object other) {
        // A non-TextRange argument, null included, is never equal.
        if (!(other instanceof TextRange)) {
            return false;
        }
        return ($this == ((TextRange) other).range);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.range);
    }

    @Override
    public final String toString() {
        return formatRange(this.range);
    }

    public static String formatRange(long $this) {
        // The start is printed first and the end second, in that order, even when the range is
        // reversed.
        return StringBuilders.finish(new StringBuilder("TextRange(").append((int) ($this >> 32)).append(", "), (int) ($this & 0xffffffffL), ')');
    }

    public static final long Empty = TextRangeUtils.packRange(0, 0);
}
