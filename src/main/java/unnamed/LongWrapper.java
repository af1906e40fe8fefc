/*
 * Status snapshot ordered, compared and hashed by one long value, which also backs the int and
 * duration views.
 */
package unnamed;

public abstract class LongWrapper extends StatusSnapshot {
    public final long priority;

    public LongWrapper(long priority) {
        this.priority = priority;
    }

    @Override
    public final int compareSameClass(ComparableEntity other) {
        return Long.compare(priority, ((LongWrapper) other).priority);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object == null || getClass() != object.getClass())) {
            if (priority != ((LongWrapper) object).priority) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean isEnabled() {
        // True only when the value fits an int: 5 gives true, while 2147483648 casts to
        // -2147483648 and gives false.
        return ((int) priority) == priority;
    }

    @Override
    public final int getPriority() {
        return (int) priority;
    }

    @Override
    public final long getDuration() {
        return priority;
    }

    @Override
    public final int hashCode() {
        long j = priority;
        // Folds the high and low halves with xor: 4294967296 gives 0 ^ 1 = 1.
        return ((int) j) ^ ((int) (j >> 32));
    }
}
