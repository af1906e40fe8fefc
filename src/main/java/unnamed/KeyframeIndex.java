/*
 * Holds a track's sample table as parallel arrays and finds the first sync sample at or after a
 * given time. Entry i pairs positions[i], sizes[i], timestamps[i] and flags[i], and count is their
 * shared length.
 */
package unnamed;

public final class KeyframeIndex {
    public final TrackInfo track;
    public final long[] positions;
    public final int[] sizes;
    public final int maxSize;
    public final long[] timestamps;
    public final int[] flags;
    public final long duration;
    public final int count;

    public KeyframeIndex(TrackInfo track, long[] positions, int[] sizes, int maxSize, long[] timestamps,
            int[] flags, long duration) {
        // All four arrays must have the same length as timestamps; the checks run before any field
        // is set.
        Assertions2.checkArgument(sizes.length == timestamps.length);
        Assertions2.checkArgument(positions.length == timestamps.length);
        Assertions2.checkArgument(flags.length == timestamps.length);
        this.track = track;
        this.positions = positions;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.duration = duration;
        this.count = positions.length;
        // Skipped for an empty table; the bit is ORed into the caller's own flags array, which is
        // stored by reference.
        if (flags.length > 0) {
            // Mark the last entry.
            flags[flags.length - 1] = flags[flags.length - 1] | 536870912;
        }
    }

    public final int findSyncIndexAtOrAfter(long time) {
        // Starts at the index binarySearchCeil returns and walks forward to the first entry with
        // flag bit 0 set, or -1 if none follows; e.g. flags [1,0,1] with a start of 1 returns 2.
        int index = BuildInfo.binarySearchCeil(this.timestamps, time, true);
        while (index < this.timestamps.length) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
