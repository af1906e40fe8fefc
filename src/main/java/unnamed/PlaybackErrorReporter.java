/*
 * Runnable that holds a playback error event and, when run, passes it to reportPlaybackErrorEvent
 * on the listener's d, so the report happens on whichever thread runs it.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorReporter implements Runnable {
    public final PlaybackMetricsListener session;
    public final PlaybackErrorEvent errorEvent;

    public PlaybackErrorReporter(PlaybackMetricsListener listener, PlaybackErrorEvent playbackErrorEvent) {
        this.session = listener;
        this.errorEvent = playbackErrorEvent;
    }

    @Override
    public final void run() {
        PlaybackErrorEvent playbackErrorEvent = this.errorEvent;
        this.session.d.reportPlaybackErrorEvent(playbackErrorEvent);
    }
}
