/*
 * Stamps a fixed player version string on a PlaybackMetrics builder and returns that builder.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper3 {

   public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
      return builder.setPlayerVersion("1.6.0");
   }
}
