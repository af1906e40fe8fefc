/*
 * Runnable that releases an AudioPlayer's media-session controller, if there is one, and clears
 * the player's reference to it.
 */
package unnamed;

import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer;

public final class StopPlayerTask implements Runnable {
    public final AudioPlayer player;

    public StopPlayerTask(AudioPlayer player2) {
        this.player = player2;
    }

    @Override
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        AudioMediaSessionController listener = audioPlayer.listener;
        if (listener != null) {
            listener.release();
        }
        // Clearing the field after release means a repeated run finds null and skips release.
        audioPlayer.listener = null;
    }
}
