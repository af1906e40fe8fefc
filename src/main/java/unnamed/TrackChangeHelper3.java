/*
 * Sets the height on an android.media.metrics TrackChangeEvent builder, passing the value through
 * unchanged.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper3 {
    public static void setHeight(TrackChangeEvent.Builder builder, int i) {
        builder.setHeight(i);
    }
}
