/*
 * Maps a start and end time to a TimeRange shifted by skipped samples. For each end it finds the
 * latest skip boundary that applies and adds that skip's cumulative samples plus offsetSamples,
 * converted to milliseconds.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class PlaybackTimeCalculator {
    public static final TimeRange computeTimeRange(long startMs, long endMs, long offsetSamples, List<TimelineSkip> list) {
        TimelineSkip timelineSkip;
        // The list is scanned backwards, so the first match is the last entry whose boundary is at
        // or before startMs. If no entry matches, zero samples were skipped.
        ListIterator<TimelineSkip> listIterator = list.listIterator(list.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                timelineSkip = null;
                break;
            } else {
                timelineSkip = listIterator.previous();
                if (startMs >= timelineSkip.boundaryMs) {
                    break;
                }
            }
        }
        TimelineSkip startSkip = timelineSkip;
        long startSkipped = startSkip != null ? startSkip.cumulativeSkippedSamples : 0L;
        ListIterator<TimelineSkip> endIterator = list.listIterator(list.size());
        while (true) {
            if (!endIterator.hasPrevious()) {
                timelineSkip = null;
                break;
            }
            TimelineSkip previous = endIterator.previous();
            // The end check is strict, so a skip whose boundary equals endMs counts for the start
            // but not for the end.
            if (endMs > previous.boundaryMs) {
                timelineSkip = previous;
                break;
            }
        }
        TimelineSkip endSkip = timelineSkip;
        long endSkipped = endSkip != null ? endSkip.cumulativeSkippedSamples : 0L;
        // sample counts at 44.1 kHz are converted to milliseconds
        return new TimeRange((((startSkipped + offsetSamples) * 1000) / 44100) + startMs, (((Math.max(startSkipped, endSkipped) + offsetSamples) * 1000) / 44100) + endMs);
    }
}
