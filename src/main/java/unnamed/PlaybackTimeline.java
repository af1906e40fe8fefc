/*
 * Reports playback position and duration in microseconds, plus end and player-readiness checks,
 * with a listener typed to the implementation.
 */
package unnamed;

public interface PlaybackTimeline {

    interface Listener<T extends PlaybackTimeline> {
        void onUpdate(T timeline);
    }

    boolean isPlayerReady(androidx.media3.exoplayer.g player);

    long getDurationUs();

    boolean isEnded();

    void updatePosition(long positionUs);

    long getPositionUs();
}
