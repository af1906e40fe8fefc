/*
 * Base class for values ordered by getTimestamp, with a comparison, a difference and the later of
 * two timestamps.
 */
package unnamed;

public abstract class Timestamped implements Comparable<Timestamped> {
    public abstract long getTimestamp();

    @Override // java.lang.Comparable
    public int compareTo(Timestamped timestamped) {
        return Long.compare(getTimestamp(), timestamped.getTimestamp());
    }

    public long durationSince(Timestamped timestamped) {
        return getTimestamp() - timestamped.getTimestamp();
    }

    public long latestOf(Timestamped timestamped) {
        // Null or a tie returns this timestamp; for example, this 5 and other 9 returns 9.
        return (timestamped == null || compareTo(timestamped) >= 0) ? getTimestamp() : timestamped.getTimestamp();
    }
}
