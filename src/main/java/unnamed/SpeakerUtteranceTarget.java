package unnamed;

/**
 * Start and end bounds. Equality and hash use both fields, so targets with equal bounds are
 * interchangeable as map keys.
 */
public final class SpeakerUtteranceTarget {
    public final long end;
    public final long start;

    public SpeakerUtteranceTarget(long j, long j2) {
        this.start = j;
        this.end = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeakerUtteranceTarget)) {
            return false;
        }
        SpeakerUtteranceTarget speakerUtteranceTarget = (SpeakerUtteranceTarget) obj;
        if (this.start != speakerUtteranceTarget.start) {
            return false;
        }
        return this.end == speakerUtteranceTarget.end;
    }

    @Override
    public final int hashCode() {
        // The start hash is multiplied by 31 and added to the end hash.
        return Long.hashCode(this.end) + (Long.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = LongStringBuilders.create(this.start, "SpeakerUtteranceTarget(start=", ", end=");
        return LongStringEnds.finish(this.end, ")", sb);
    }
}
