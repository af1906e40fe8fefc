/*
 * Runnable that releases the AudioMediaSessionController attached to an AudioPlayer, if there is
 * one, and then detaches it from the player.
 */
package unnamed;

import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer;

public final class AudioPlayerReleaseTask implements Runnable {
    public final AudioPlayer player;

    public AudioPlayerReleaseTask(AudioPlayer audioPlayer) {
        player = audioPlayer;
    }

    @Override
    public final void run() {
        AudioPlayer audioPlayer = player;
        AudioMediaSessionController handle = audioPlayer.listener;
        if (handle != null) {
            handle.release();
        }
        // Cleared after release, so running the task again finds null and skips the release call.
        audioPlayer.listener = null;
    }
}
