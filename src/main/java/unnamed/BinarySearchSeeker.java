package unnamed;

import java.io.IOException;

/**
 * Seeks to a timestamp by binary search over byte positions, using a {@link TimestampSeeker} to
 * read the timestamp found at each guessed position.
 */
public abstract class BinarySearchSeeker {
    /**
     * Fixed at construction: the timestamp reader, the byte range size that ends a search, and the
     * seek map built from the same bounds.
     */
    public final TimestampSeeker seeker;
    public final int minRangeSize;
    public final SeekMapImpl seekMap;

    /**
     * Null when no search is in progress. startSeek sets it, and every path that ends a search
     * clears it.
     */
    public SearchRange searchRange;

    /**
     * Creates a new instance.
     *
     * @param converter Converts a seek time into the timestamp that is searched for.
     * @param seeker Reads timestamps from the input.
     * @param durationUs The duration reported by the seek map.
     * @param ceilingTimePosition The upper bound of the timestamp for binary search.
     * @param floorBytePosition The lower bound of the position in bytes for binary search.
     * @param ceilingBytePosition The upper bound of the position in bytes for binary search.
     * @param approxBytesPerFrame Subtracted from each interpolated position.
     * @param minBytesDistance The search stops once the byte range is no larger than this.
     */
    public BinarySearchSeeker(
            SeekTimestampConverter converter,
            TimestampSeeker seeker,
            long durationUs,
            long ceilingTimePosition,
            long floorBytePosition,
            long ceilingBytePosition,
            long approxBytesPerFrame,
            int minBytesDistance) {
        this.seeker = seeker;
        this.minRangeSize = minBytesDistance;
        seekMap =
                new SeekMapImpl(
                        converter,
                        durationUs,
                        ceilingTimePosition,
                        floorBytePosition,
                        ceilingBytePosition,
                        approxBytesPerFrame);
    }

    /**
     * Continues the search started by {@link #startSeek(long)}. Returns 0 when the input is already
     * at the position to read next, or 1 after storing that position in {@code seekPosition}.
     */
    public final int seek(ReadRequest input, ElapsedTimeHolder seekPosition) throws IOException {
        // Each pass reads at the next guessed position and narrows the range. The loop only
        // returns once the input must move or the search has ended.
        while (true) {
            SearchRange searchRange = this.searchRange;
            // startSeek must run before seek. Otherwise there is no range to continue.
            Assertions2.checkNotNull(searchRange);
            long floorBytePosition = searchRange.floorBytePosition;
            long ceilingBytePosition = searchRange.ceilingBytePosition;
            long nextSearchBytePosition = searchRange.nextSearchBytePosition;
            long lowerToUpperByteRange = ceilingBytePosition - floorBytePosition;
            // The range is small enough, so the search ends at the floor byte position and the
            // timestamp reader is released.
            if (lowerToUpperByteRange <= minRangeSize) {
                this.searchRange = null;
                seeker.release();
                return resultForPosition(input, floorBytePosition, seekPosition);
            }
            long distanceToNextPosition = nextSearchBytePosition - input.getPosition();
            // A guess behind the input, or more than 256 KiB ahead, is not reached by skipping.
            // The caller is asked to reposition instead. The range is kept so the next call
            // resumes the search.
            if (distanceToNextPosition < 0L || distanceToNextPosition > 262144L) {
                return resultForPosition(input, nextSearchBytePosition, seekPosition);
            }

            // The bound of 262144 checked above makes this int cast lossless.
            input.skipFully((int) distanceToNextPosition);
            // Peeking by the timestamp reader then starts from the position just skipped to.
            input.resetPeekPosition();
            SeekResult seekResult =
                    seeker.readSeekResult(input, searchRange.targetTimePosition);
            int type = seekResult.type;
            long timestampUs = seekResult.timestampUs;
            long position = seekResult.position;

            // -2 and -1 narrow the range and loop again. -3 and 0 end the search. Both release the
            // reader and clear the range.
            if (type == -3) {
                // No timestamp could be read: stop at the current guess.
                this.searchRange = null;
                seeker.release();
                return resultForPosition(input, nextSearchBytePosition, seekPosition);
            } else if (type == -2) {
                // Raise the lower bounds to the position that was read.
                searchRange.floorTimePosition = timestampUs;
                // The floor now holds the timestamp and position that were read. The next guess is
                // interpolated between this floor and the unchanged ceiling.
                searchRange.floorBytePosition = position;
                searchRange.nextSearchBytePosition =
                        SearchRange.interpolatePosition(
                                searchRange.targetTimePosition,
                                timestampUs,
                                searchRange.ceilingTimePosition,
                                position,
                                searchRange.ceilingBytePosition,
                                searchRange.approxBytesPerFrame);
            } else if (type == -1) {
                // Lower the upper bounds to the position that was read.
                searchRange.ceilingTimePosition = timestampUs;
                // The ceiling now holds the timestamp and position that were read. The next guess
                // is interpolated between the unchanged floor and this ceiling.
                searchRange.ceilingBytePosition = position;
                searchRange.nextSearchBytePosition =
                        SearchRange.interpolatePosition(
                                searchRange.targetTimePosition,
                                searchRange.floorTimePosition,
                                timestampUs,
                                searchRange.floorBytePosition,
                                position,
                                searchRange.approxBytesPerFrame);
            } else if (type == 0) {
                // Target found: skip ahead to it when it is close enough.
                long distanceToFoundPosition = position - input.getPosition();
                // A found position behind the input or beyond 256 KiB is not skipped to. It is
                // handed back through resultForPosition instead.
                if (distanceToFoundPosition >= 0L && distanceToFoundPosition <= 262144L) {
                    input.skipFully((int) distanceToFoundPosition);
                }
                this.searchRange = null;
                seeker.release();
                return resultForPosition(input, position, seekPosition);
            } else {
                // Only the types -3, -2, -1 and 0 are expected from the timestamp reader.
                CoroutineErrors.fail("Invalid case");
                return 0;
            }
        }
    }

    /**
     * Returns 0 when the input is already at seekPosition. Otherwise it stores the byte position
     * in position.millis and returns 1, so the caller repositions and reads from there.
     */
    public static int resultForPosition(
            ReadRequest input, long seekPosition, ElapsedTimeHolder position) {
        if (seekPosition == input.getPosition()) {
            return 0;
        } else {
            position.millis = seekPosition;
            return 1;
        }
    }

    /**
     * Repeating the same seek time keeps the current range and its progress. Any other time starts
     * over from the seek map's bounds, with a floor timestamp of 0.
     */
    public final void startSeek(long seekTimeUs) {
        SearchRange searchRange = this.searchRange;
        if (searchRange != null && searchRange.seekTimeUs == seekTimeUs) {
            return;
        }
        SeekMapImpl seekMapImpl = seekMap;
        this.searchRange =
                new SearchRange(
                        seekTimeUs,
                        seekMapImpl.converter.getTimestamp(seekTimeUs),
                        seekMapImpl.ceilingTimePosition,
                        seekMapImpl.floorBytePosition,
                        seekMapImpl.ceilingBytePosition,
                        seekMapImpl.approxBytesPerFrame);
    }

    /**
     * release is called once whenever a search ends: range exhausted, no result, or target found.
     */
    public interface TimestampSeeker {
        SeekResult readSeekResult(ReadRequest input, long targetTimePosition) throws IOException;

        default void release() {}
    }

    /**
     * Searches for the seek time itself, with no conversion.
     */
    public static final class IdentityConverter implements SeekTimestampConverter {
        @Override
        public final long getTimestamp(long timeUs) {
            return timeUs;
        }
    }

    public interface SeekTimestampConverter {
        /**
         * Converts a seek time into the timestamp that is searched for.
         *
         * @param timeUs The seek time.
         * @return The timestamp to search for.
         */
        long getTimestamp(long timeUs);
    }

    /**
     * Result of reading a timestamp at a guessed position.
     */
    public static final class SeekResult {
        /**
         * The result when no timestamp could be read.
         */
        public static final SeekResult NO_RESULT =
                new SeekResult(-3, -9223372036854775807L, -1L);

        public final int type;

        public final long timestampUs;

        public final long position;

        /**
         * Creates a new seek result.
         *
         * @param type The result type.
         * @param timestampUs The timestamp that was read.
         * @param position The position the timestamp was read at.
         */
        public SeekResult(int type, long timestampUs, long position) {
            this.type = type;
            this.timestampUs = timestampUs;
            this.position = position;
        }
    }

    /**
     * Seek points come from a single interpolation across the full bounds, with a floor timestamp
     * of 0. The same point is returned as both the first and the second seek point.
     */
    public static final class SeekMapImpl implements SeekMap {
        public final SeekTimestampConverter converter;
        public final long durationUs;
        public final long ceilingTimePosition;
        public final long floorBytePosition;
        public final long ceilingBytePosition;
        public final long approxBytesPerFrame;

        public SeekMapImpl(
                SeekTimestampConverter converter,
                long durationUs,
                long ceilingTimePosition,
                long floorBytePosition,
                long ceilingBytePosition,
                long approxBytesPerFrame) {
            this.converter = converter;
            this.durationUs = durationUs;
            this.ceilingTimePosition = ceilingTimePosition;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.approxBytesPerFrame = approxBytesPerFrame;
        }

        @Override
        public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
            long targetTimePosition = converter.getTimestamp(timeUs);
            long interpolated =
                    SearchRange.interpolatePosition(
                            targetTimePosition,
                            0L,
                            ceilingTimePosition,
                            floorBytePosition,
                            ceilingBytePosition,
                            approxBytesPerFrame);
            SeekPoint point = new SeekPoint(timeUs, interpolated);
            return new SeekMap.SeekPoints(point, point);
        }

        @Override
        public final boolean isSeekable() {
            // Always reports seekable, whatever the bounds.
            return true;
        }

        @Override
        public final long getDurationUs() {
            return durationUs;
        }
    }

    /**
     * Holds the bounds of the current search and the next position to read.
     */
    public static final class SearchRange {
        public final long seekTimeUs;
        public final long targetTimePosition;
        public long floorTimePosition;
        public long ceilingTimePosition;
        public long floorBytePosition;
        public long ceilingBytePosition;
        public final long approxBytesPerFrame;
        public long nextSearchBytePosition;

        public SearchRange(
                long seekTimeUs,
                long targetTimePosition,
                long ceilingTimePosition,
                long floorBytePosition,
                long ceilingBytePosition,
                long approxBytesPerFrame) {
            this.seekTimeUs = seekTimeUs;
            this.targetTimePosition = targetTimePosition;
            // A new search always begins with its floor timestamp at 0. The first guess is
            // interpolated over the whole byte range.
            this.floorTimePosition = 0L;
            this.ceilingTimePosition = ceilingTimePosition;
            this.floorBytePosition = floorBytePosition;
            this.ceilingBytePosition = ceilingBytePosition;
            this.approxBytesPerFrame = approxBytesPerFrame;
            this.nextSearchBytePosition =
                    interpolatePosition(
                            targetTimePosition,
                            0L,
                            ceilingTimePosition,
                            floorBytePosition,
                            ceilingBytePosition,
                            approxBytesPerFrame);
        }

        /**
         * Linearly interpolates the byte position of the target timestamp between the bounds, less
         * the bytes-per-frame estimate and a twentieth of the offset, kept inside the byte range.
         */
        public static long interpolatePosition(
                long targetTimePosition,
                long floorTimePosition,
                long ceilingTimePosition,
                long floorBytePosition,
                long ceilingBytePosition,
                long approxBytesPerFrame) {
            // If the position range is too small or the timestamps too close, we can't interpolate.
            if (floorBytePosition + 1L < ceilingBytePosition
                    && floorTimePosition + 1L < ceilingTimePosition) {
                // The ratio is computed in float, so very large byte ranges lose precision.
                // Example: target 500, times 0 to 1000, bytes 0 to 10000, approxBytesPerFrame 100.
                // The offset is 500 * 10 = 5000. The result is 5000 - 100 - 250 = 4650.
                long offset =
                        (long)
                                ((targetTimePosition - floorTimePosition)
                                        * ((float) (ceilingBytePosition - floorBytePosition)
                                                / (ceilingTimePosition - floorTimePosition)));
                // The guess is kept within floor to ceiling - 1. Targets outside the time bounds
                // therefore land on an edge of the byte range.
                return MathUtil.constrainValue(
                        offset + floorBytePosition - approxBytesPerFrame - offset / 20L,
                        floorBytePosition,
                        ceilingBytePosition - 1L);
            }
            // With a range of one byte or less, or timestamps at most 1 apart, the floor is
            // returned unchanged.
            return floorBytePosition;
        }
    }
}
