/*
 * Maps Android audio-focus changes onto the shared AudioFocusManager's player and focus states. A
 * focus gain (1) and each of the three loss codes (-1, -2, -3) take their own branch, and any
 * other code is only logged.
 */
package unnamed;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
   public final AudioFocusManager manager;

   public AudioFocusListener(AudioFocusManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAudioFocusChange(int focusChange) {
      AudioFocusManager manager = this.manager;
      manager.getClass();
      // -2 is a transient loss and -3 a transient loss that allows ducking; -3 changes only the
      // player state and leaves the focus state as it was.
      if (focusChange != -3 && focusChange != -2) {
         if (focusChange != -1) {
            if (focusChange != 1) {
               Logger.log(focusChange, "Unknown focus change type: ", "AudioFocusManager");
               return;
            }

            manager.setPlayerState(2);
            manager.setFocusState(1);
         } else {
            // On a permanent loss the focus state is set to -1 first, then focus is abandoned,
            // then the player state is changed.
            manager.setFocusState(-1);
            manager.abandonFocus();
            manager.setPlayerState(1);
         }
      } else {
         if (focusChange == -2) {
            manager.setFocusState(0);
            manager.setPlayerState(3);
         } else {
            manager.setPlayerState(4);
         }

      }
   }
}
