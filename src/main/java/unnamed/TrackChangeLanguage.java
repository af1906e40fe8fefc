/*
 * Static helper that sets a language string on a TrackChangeEvent.Builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeLanguage {

    public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
