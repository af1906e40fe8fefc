/*
 * Counts frames whose imageFormat is -1 and logs a warning when five of them arrive within 5
 * seconds, at most once per 5 seconds. Arrival times come from the monotonic elapsed-realtime
 * clock and sit in a list trimmed to the last five.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

public final class StreamingFrameMonitor {

    public static final LogConfig logger;
    public final LinkedList timestamps;
    /**
     * -1 means no warning has been logged yet.
     */
    public long lastWarningTime;

    static {
        logger = new LogConfig("StreamingFormatChecker", "");
    }

    public StreamingFrameMonitor() {
        this.timestamps = new LinkedList();
        this.lastWarningTime = -1;
    }

    public final void onFrameReceived(ImageFrame frame) {
        if (frame.imageFormat == -1) {
            long now = SystemClock.elapsedRealtime();
            Long boxedNow = now;
            LinkedList history = this.timestamps;
            history.add(boxedNow);
            if (history.size() > 5) {
                history.removeFirst();
            }
            if (history.size() == 5) {
                Long oldest = (Long) history.peekFirst();
                Checks.checkNotNull(oldest);
                // Example: frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 < 5000 and warn. A
                // sixth at 4500 also spans under 5000 but comes 500 ms after that warning, so it
                // is suppressed.
                if (now - oldest < 5000) {
                    long lastWarning = this.lastWarningTime;
                    if (lastWarning == -1 || now - lastWarning >= 5000) {
                        this.lastWarningTime = now;
                        LogConfig config = StreamingFrameMonitor.logger;
                        String message = "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.";
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(config.tag, 5)) {
                            io.sentry.android.core.l2.e("StreamingFormatChecker", config.format(message));
                        }
                    }
                }
            }
        }
    }
}
