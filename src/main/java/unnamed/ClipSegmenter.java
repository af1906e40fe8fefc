package unnamed;

import java.util.List;

public final class ClipSegmenter {
  /** Start time value meaning that no start time is set. */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Produces samples for a single segment in the clipped period.
   *
   * @param segments The segments.
   * @param segmentingPeriodIndex The index of the period in {@code segments}.
   * @param clippedPeriodSequence The clipped period sequence to which the segment will be appended.
   */
  public static void emitSegment(
      SegmentTimeline segments, int segmentingPeriodIndex, ResultConsumer<PeriodWindow> clippedPeriodSequence) {
    long periodStartUs = segments.timeAt(segmentingPeriodIndex);
    List<SegmentSample> segmentSamples = segments.samplesAt(periodStartUs);
    if (segmentSamples.isEmpty()) {
      // Don't output a period without samples.
      return;
    }
    if (segmentingPeriodIndex == segments.count() - 1) {
      // The last event has no following event that ends it.
      Failures.unexpectedState();
      return;
    }
    long durationUs =
        segments.timeAt(segmentingPeriodIndex + 1) - segments.timeAt(segmentingPeriodIndex);
    if (durationUs > 0) {
      clippedPeriodSequence.accept(
          new PeriodWindow(periodStartUs, durationUs, segmentSamples));
    }
  }

  /**
   * Produces samples for all segments in the clipped period.
   *
   * @param segments The segments.
   * @param timeRangeUs The range to use when extracting samples.
   * @param clippedPeriodSequence The clipped period sequence to which segments will be appended.
   */
  public static void emitRange(SegmentTimeline segments, SegmentReader.Options timeRangeUs, ResultConsumer<PeriodWindow> clippedPeriodSequence) {
    int startPeriodIndex = 0;
    if (timeRangeUs.startTimeUs != TIME_UNSET) {
      startPeriodIndex = segments.indexAfter(timeRangeUs.startTimeUs);
      if (startPeriodIndex == -1) {
        startPeriodIndex = segments.count();
      }
      if (startPeriodIndex > 0 && segments.timeAt(startPeriodIndex - 1) == timeRangeUs.startTimeUs) {
        startPeriodIndex -= 1;
      }
    }
    boolean startSegmenterCreated = false;
    if (timeRangeUs.startTimeUs != TIME_UNSET
        && startPeriodIndex < segments.count()) {
      List<SegmentSample> segmentSamples = segments.samplesAt(timeRangeUs.startTimeUs);
      long periodEndUs = segments.timeAt(startPeriodIndex);
      long durationUs = periodEndUs - timeRangeUs.startTimeUs;
      if (!segmentSamples.isEmpty() && timeRangeUs.startTimeUs < periodEndUs) {
        clippedPeriodSequence.accept(
            new PeriodWindow(timeRangeUs.startTimeUs, durationUs, segmentSamples));
        startSegmenterCreated = true;
      }
    }
    for (int i = startPeriodIndex; i < segments.count(); i++) {
      emitSegment(segments, i, clippedPeriodSequence);
    }
    if (timeRangeUs.includeAll) {
      int stopPeriodIndex = startPeriodIndex;
      if (startSegmenterCreated) {
        stopPeriodIndex--;
      }
      for (int i = 0; i < stopPeriodIndex; i++) {
        emitSegment(segments, i, clippedPeriodSequence);
      }
      if (startSegmenterCreated) {
        List<SegmentSample> segmentSamples = segments.samplesAt(timeRangeUs.startTimeUs);
        long periodStartUs = segments.timeAt(stopPeriodIndex);
        long durationUs = timeRangeUs.startTimeUs - segments.timeAt(stopPeriodIndex);
        clippedPeriodSequence.accept(new PeriodWindow(periodStartUs, durationUs, segmentSamples));
      }
    }
  }
}
