/*
 * PositionSeeker whose data end position and average bitrate are 0, while isSeekable,
 * getDurationUs, getSeekPoints and getTimeUs each throw, because throw null raises
 * NullPointerException.
 */
package unnamed;

public final class UnseekableSeekMap implements PositionSeeker {
    @Override
    public final boolean isSeekable() {
        throw null;
    }

    @Override
    public final long getDurationUs() {
        throw null;
    }

    @Override
    public final SeekIndex.Points getSeekPoints(long timeUs) {
        throw null;
    }

    @Override
    public final long getDataEndPosition() {
        return 0L;
    }

    @Override
    public final long getTimeUs(long position) {
        throw null;
    }

    @Override
    public final int getAverageBitrate() {
        return 0;
    }
}
