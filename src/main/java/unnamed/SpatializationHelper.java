/*
 * Sets the spatialization behavior of an AudioAttributes.Builder to SPATIALIZATION_BEHAVIOR_AUTO,
 * changing the caller's builder in place.
 */
package unnamed;

import android.media.AudioAttributes;

public final class SpatializationHelper {

  public static void setAutoSpatialization(AudioAttributes.Builder audioAttributes) {
    audioAttributes.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
  }
}
