/*
 * Sets the audio sample rate, in Hz, on a TrackChangeEvent builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper {
    public static void setSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }
}
