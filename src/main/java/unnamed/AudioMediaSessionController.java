/*
 * Bridges system media-session transport controls to an AudioPlayer and sets up a notification
 * channel named after the app. The constructor creates a MediaSession whose callback forwards
 * pause, play and seek to the player. It then activates the session and registers the
 * "audio_playback" channel. Play and seek first read the player's prepared flag while holding the
 * player's monitor, so they act only after preparation; pause relies on isPlaying alone. release
 * belongs last: it cancels the notification and then deactivates and releases the session.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.session.MediaSession;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer;

public final class AudioMediaSessionController {
    public final Context context;
    public final AudioPlayer player;
    public final NotificationManager notificationManager;
    public final MediaSession mediaSession;

    public AudioMediaSessionController(final Context context, final AudioPlayer audioPlayer) {
        this.context = context;
        this.player = audioPlayer;
        this.notificationManager = context.getSystemService(NotificationManager.class);
        final MediaSession mediaSession = new MediaSession(context, "PrireLiaAudio");
        mediaSession.setCallback(new MediaSession.Callback() {
            @Override
            public final void onPause() {
                final AudioMediaSessionController controller = AudioMediaSessionController.this;
                final AudioPlayer audioPlayer = controller.player;
                // A pause request while nothing is playing is skipped, so repeated pause requests
                // do nothing.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                }
            }

            @Override
            public final void onPlay() {
                final AudioMediaSessionController controller = AudioMediaSessionController.this;
                final AudioPlayer audioPlayer = controller.player;
                boolean prepared;
                // Only the flag read is locked; the isPlaying check and the play call below run
                // without holding the player's monitor.
                synchronized (audioPlayer) {
                    prepared = audioPlayer.prepared;
                }
                if (prepared && !controller.player.isPlaying()) {
                    controller.player.play();
                }
            }

            @Override
            public final void onSeekTo(final long n) {
                final AudioMediaSessionController controller = AudioMediaSessionController.this;
                boolean prepared;
                synchronized (controller.player) {
                    prepared = controller.player.prepared;
                }
                // Seek requests that arrive before the player is prepared are dropped, not queued,
                // and the position is passed on unchanged.
                if (prepared) {
                    controller.player.seekTo(n);
                }
            }
        });
        mediaSession.setActive(true);
        this.mediaSession = mediaSession;
        this.notificationManager.createNotificationChannel(new NotificationChannel("audio_playback", context.getString(R.string.app_name), 2));
    }

    public final void release() {
        // Cancels the notification under this fixed id before the session is deactivated and
        // released.
        this.notificationManager.cancel(32871);
        final MediaSession mediaSession = this.mediaSession;
        mediaSession.setActive(false);
        mediaSession.release();
    }
}
