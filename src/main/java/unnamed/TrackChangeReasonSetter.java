/*
 * Sets the reason code on a media metrics TrackChangeEvent builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeReasonSetter {
   public static void setReason(TrackChangeEvent.Builder builder, int reason) {
      builder.setTrackChangeReason(reason);
   }
}
