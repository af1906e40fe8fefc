/*
 * Passes a frame rate unchanged to a TrackChangeEvent builder's setVideoFrameRate.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class VideoFrameRateHelper {
    public static void setFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }
}
