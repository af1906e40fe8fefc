package unnamed;

import android.media.metrics.TrackChangeEvent;

/** Sets the codec name on a {@link TrackChangeEvent.Builder}. */
public final class TrackCodecSetter {
  /**
   * Passes the name to the builder unchanged.
   */
  public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }
}
