/*
 * Pushes an audio player's current state to its media session and its playback notification. A
 * snapshot of title, play state, position, duration and speed is taken under the player's lock.
 * The run is dropped if the player is released, not prepared, or on a generation other than the
 * token captured when this task was built. Outside the lock, a media session controller is created
 * on demand only when forceUpdate is set. Metadata, playback state and a notification with one
 * toggle action are then rebuilt from the snapshot.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.widget.audio.player.AudioMediaActionReceiver;
import com.lorleto.prirelia.common.widget.audio.player.AudioPlayer;

public final class MediaNotificationUpdater implements Runnable {
    public final AudioPlayer player;
    public final boolean forceUpdate;
    public final long token;

    public MediaNotificationUpdater(AudioPlayer audioPlayer, boolean forceUpdate, long token) {
        this.player = audioPlayer;
        this.forceUpdate = forceUpdate;
        this.token = token;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        boolean forceUpdate = this.forceUpdate;
        long token = this.token;
        String title;
        boolean playing;
        long position;
        long duration;
        float speed;
        // Holding the player lock keeps the checks and the reads consistent with each other. The
        // generation comparison turns a task created before the generation changed into a no-op.
        synchronized (audioPlayer) {
            if (audioPlayer.released || !audioPlayer.prepared || audioPlayer.generation != token) {
                return;
            }
            try {
                title = audioPlayer.source;
                playing = audioPlayer.mediaPlayer.isPlaying();
                position = audioPlayer.mediaPlayer.getCurrentPosition();
                duration = audioPlayer.mediaPlayer.getDuration();
                speed = audioPlayer.playbackSpeed;
            } catch (IllegalStateException unused) {
                return;
            }
        }
        Context context = AudioPlayer.appContext;
        // Without forceUpdate, a player with no listener gets no session or notification. With it,
        // a missing controller is built below and stored on the player for later runs.
        if (context == null || (!forceUpdate && audioPlayer.listener == null)) {
            return;
        }
        AudioMediaSessionController audioMediaSessionController = audioPlayer.listener;
        if (audioMediaSessionController == null) {
            audioMediaSessionController = new AudioMediaSessionController(context, audioPlayer);
            audioPlayer.listener = audioMediaSessionController;
        }
        MediaSession mediaSession = audioMediaSessionController.mediaSession;
        Context context2 = audioMediaSessionController.context;
        // A null or blank source is replaced by the app name string, which is also used as the
        // artist.
        if (title != null) {
            if (kotlin.text.StringsKt.isBlank(title)) {
                title = null;
            }
            if (title == null) {
                title = context2.getString(R.string.app_name);
                title.getClass();
            }
        } else {
            title = context2.getString(R.string.app_name);
            title.getClass();
        }
        // A negative duration is written as 0, so -1 becomes 0.
        MediaMetadata build = new MediaMetadata.Builder().putString("android.media.metadata.TITLE", title).putString("android.media.metadata.ARTIST", context2.getString(R.string.app_name)).putLong("android.media.metadata.DURATION", duration < 0L ? 0L : duration).build();
        mediaSession.setMetadata(build);
        PlaybackState.Builder builder = new PlaybackState.Builder().setActions(774L);
        // 3 and 2 are PlaybackState's playing and paused states.
        int state = playing ? 3 : 2;
        if (position < 0) {
            position = 0;
        }
        // A paused session reports speed 0 so that its position does not advance. While playing,
        // the stored speed is passed through, and a negative position is clamped to 0 first.
        if (!playing) {
            speed = 0.0f;
        }
        mediaSession.setPlaybackState(builder.setState(state, position, speed).build());
        // The broadcast delivers the toggle action to AudioMediaActionReceiver. The same request
        // code and intent are used on every run.
        PendingIntent broadcast = PendingIntent.getBroadcast(context2, 0, new Intent(context2, AudioMediaActionReceiver.class).setAction("com.lorleto.prirelia.audio.TOGGLE"), 201326592);
        // The notification stays ongoing only while playing and alerts only once. Its single
        // action shows the pause or play icon and label that match the snapshot, and the compact
        // view shows that action at index 0.
        Notification build2 = new Notification.Builder(context2, "audio_playback").setSmallIcon(R.drawable.keyboard_recording_notification).setContentTitle(title).setContentText(context2.getString(R.string.app_name)).setVisibility(0).setOnlyAlertOnce(true).setOngoing(playing).addAction(new Notification.Action.Builder(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, playing ? "\u6682\u505c" : "\u64ad\u653e", broadcast).build()).setStyle(new Notification.MediaStyle().setMediaSession(mediaSession.getSessionToken()).setShowActionsInCompactView(0)).build();
        build2.getClass();
        // Posting under a fixed id replaces the previous notification instead of adding another
        // one on each run.
        audioMediaSessionController.notificationManager.notify(32871, build2);
    }
}
