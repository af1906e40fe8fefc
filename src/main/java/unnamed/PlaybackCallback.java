package unnamed;

import android.media.MediaPlayer;

/** What the shared AudioPlayer reports to the controller that loaded the current source. */
public interface PlaybackCallback {
    void onStopped();

    void onPaused();

    void onStarted();

    void onProgress(long progress, long duration);

    void onCompleted();

    void onPrepared(MediaPlayer player);
}
