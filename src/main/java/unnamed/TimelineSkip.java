/*
 * A value object pairing a boundary time in milliseconds with a cumulative count of skipped
 * samples. Equality, hashing and the text form all use both fields.
 */
package unnamed;

public final class TimelineSkip {
    public final long boundaryMs;
    public final long cumulativeSkippedSamples;

    public TimelineSkip(long j, long j2) {
        this.boundaryMs = j;
        this.cumulativeSkippedSamples = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimelineSkip)) {
            return false;
        }
        TimelineSkip other = (TimelineSkip) obj;
        return this.boundaryMs == other.boundaryMs && this.cumulativeSkippedSamples == other.cumulativeSkippedSamples;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Long.hashCode(this.boundaryMs);
        // Boundary hash times 31 plus the samples hash. For example, boundaryMs 2 and 5 samples
        // give 2*31+5 = 67.
        return Long.hashCode(this.cumulativeSkippedSamples) + iHashCode * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderStarts.withLong(this.boundaryMs, "LiveCaptionTimelineSkip(boundaryMs=", ", cumulativeSkippedSamples=");
        return StringBuilderEnds.appendLong(this.cumulativeSkippedSamples, ")", sb);
    }
}
