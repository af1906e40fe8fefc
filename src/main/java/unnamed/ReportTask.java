/*
 * Records one tracked event, with its timestamp, into the tracker's pipeline for the aggregated
 * text-detection key, then checks whether that key is due for a report. When it is due, it stores
 * the current elapsed realtime in lastReported and runs a FlushTask with the callback on
 * ReportExecutor.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

public final class ReportTask implements Runnable {
    public final long timestamp;
    public final ReportListener callback;
    public final TrackedEvent event;
    public final EventTracker tracker;

    public ReportTask(EventTracker tracker, TrackedEvent event, long timestamp, ReportListener callback) {
        FillFormat unknownEvent = FillFormat.UNKNOWN_EVENT;
        this.tracker = tracker;
        this.event = event;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        FillFormat key = FillFormat.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
        EventTracker tracker = this.tracker;
        HashMap map = tracker.pipelines;
        // The pipeline is created lazily, as a DefaultSink with an empty OptionMap, the first time
        // this key is missing; later runs reuse the stored one.
        if (!map.containsKey(key)) {
            OptionMap options = new OptionMap();
            SinkBase pipe = new DefaultSink();
            if (!options.isEmpty()) {
                Errors.fail();
                throw null;
            }
            pipe.options = options;
            map.put(key, pipe);
        }
        EventSink processor = (AggregatingSink) map.get(key);
        Long boxed = timestamp;
        processor.record(this.event, boxed);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!tracker.shouldReport(key, elapsedRealtime)) {
            return;
        }
        // The report time is stored before the flush is handed off, so the next shouldReport check
        // for this key already sees it.
        tracker.lastReported.put(key, elapsedRealtime);
        ReportListener listener = this.callback;

        FlushTask task = new FlushTask(tracker, listener);
        ReportExecutor.INSTANCE.execute(task);
    }
}
