/*
 * Static wrapper that sets the language region on an Android TrackChangeEvent.Builder, passing the
 * string through unchanged.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeHelper2 {

    public static void setLanguageRegion(TrackChangeEvent.Builder builder,
                          String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }
}
