package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeWidthSetter {
    public static void setWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
