/*
 * Timestamp fixed at construction: getTimestamp returns that instant as epoch nanoseconds, not the
 * current time.
 */
package unnamed;

import java.time.Instant;

public final class InstantNanoClock extends Timestamped {
    public final Instant startTime;

    public InstantNanoClock() {
        super();
        var now = Instant.now();
        this.startTime = now;
    }

    // Nanoseconds since the epoch.
    @Override
    public final long getTimestamp() {
        // Example: epoch second 2 and nano 500 give 2000000500.
        return this.startTime.getEpochSecond() * 1000000000 + this.startTime.getNano();
    }
}
