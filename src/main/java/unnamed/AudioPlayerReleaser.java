/*
 * Releases the player's media-session listener if one is set, then clears the field so a later run
 * finds null and does nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer;

public final class AudioPlayerReleaser implements Runnable {
    public final AudioPlayer player;

    public AudioPlayerReleaser(final AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        final AudioMediaSessionController listener = this.player.listener;
        if (listener != null) {
            listener.release();
        }
        this.player.listener = null;
    }
}
