/*
 * Reports the nanosecond duration given to its constructor as its timestamp, unchanged on every
 * call.
 */
package unnamed;

public final class FixedDurationSource extends Timestamped {
    public final long durationNanos;

    public FixedDurationSource(long j) {
        this.durationNanos = j;
    }

    @Override
    public final long getTimestamp() {
        return this.durationNanos;
    }
}
