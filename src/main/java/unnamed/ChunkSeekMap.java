/*
 * Seek table over two parallel arrays, where timesUs[k] is the time at byteOffsets[k]. Each lookup
 * binary-searches one array and reads the same index from the other. Both arrays must therefore
 * have the same length and be sorted ascending.
 */
package unnamed;

public final class ChunkSeekMap implements TimedSeekTable {
    public final long[] timesUs;
    public final long[] byteOffsets;
    public final long startUs;
    public final long durationUs;
    public final int segmentCount;

    public ChunkSeekMap(int segmentCount, long startUs, long durationUs, long[] timesUs, long[] byteOffsets) {
        this.timesUs = timesUs;
        this.byteOffsets = byteOffsets;
        this.startUs = startUs;
        this.durationUs = durationUs;
        this.segmentCount = segmentCount;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getTimeUs(long j) {
        // Maps a byte position to a time by searching the offsets and reading the matching time.
        return this.timesUs[BuildInfo.binarySearch(this.byteOffsets, j, true)];
    }

    @Override
    public final SeekTable.SeekPoints getSeekPoints(long j) {
        long[] times = this.timesUs;
        int iBinarySearch = BuildInfo.binarySearch(times, j, true);
        long j2 = times[iBinarySearch];
        long[] offsets = this.byteOffsets;
        SeekPosition seekPoint = new SeekPosition(j2, offsets[iBinarySearch]);
        // If the found entry lies before j and another entry follows, the seek is bracketed by
        // both. Example: times 0, 1000, 2000 and a search landing on index 1 for j = 1500 give
        // points at 1000 and 2000. An exact hit, or a hit on the last entry, returns the same
        // point twice.
        if (j2 < j && iBinarySearch != times.length - 1) {
            int next = iBinarySearch + 1;
            SeekPosition seekPoint2 = new SeekPosition(times[next], offsets[next]);
            return new SeekTable.SeekPoints(seekPoint, seekPoint2);
        }
        return new SeekTable.SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final int getSegmentCount() {
        return this.segmentCount;
    }

    @Override
    public final long getStartUs() {
        return this.startUs;
    }
}
