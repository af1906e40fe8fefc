/*
 * Value that holds a match range in a transcript: start is included and endExclusive is excluded.
 */
package unnamed;

public final class TranscriptSearchMatch {
    public final int endExclusive;
    public final int start;

    public TranscriptSearchMatch(int start, int endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Subclasses are impossible because the class is final, so instanceof is an exact type
        // check.
        if (!(other instanceof TranscriptSearchMatch)) {
            return false;
        }

        TranscriptSearchMatch transcriptSearchMatch = (TranscriptSearchMatch) other;

        if (this.start != transcriptSearchMatch.start) {
            return false;
        }

        return this.endExclusive == transcriptSearchMatch.endExclusive;
    }

    @Override
    public final int hashCode() {
        // Computes 31*start + endExclusive, consistent with equals; for example, (2,5) hashes to
        // 67.
        int startHash = Integer.hashCode(this.start);
        return Integer.hashCode(this.endExclusive) + (startHash * 31);
    }

    @Override
    public final String toString() {
        return "TranscriptSearchMatch(start=" + this.start + ", endExclusive=" + this.endExclusive + ")";
    }
}
