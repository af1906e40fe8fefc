/*
 * Mutable holder of an int count whose equality and hash depend only on that count, so two
 * counters compare equal whenever their counts match.
 */
package unnamed;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeltaCounter)) return false;
        return count == ((DeltaCounter) other).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return ToStringHelper.finish(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
