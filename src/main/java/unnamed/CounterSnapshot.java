/*
 * Mutable holder of a sample count, total duration, and first and last timestamps.
 */
package unnamed;

public final class CounterSnapshot extends SnapshotBase {
    public int sampleCount;
    public long totalDuration;
    public long firstTimestamp;
    public long lastTimestamp;
}
