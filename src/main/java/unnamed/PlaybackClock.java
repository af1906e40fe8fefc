/*
 * Derives a media position from a Clock. While running, the position is accumulatedPosition plus
 * the real time elapsed since startTime, scaled by the current speed; while stopped, it is
 * accumulatedPosition alone. seekTo and setPlaybackParameters both rebase startTime, so elapsed
 * time is always measured from the last change.
 */
package unnamed;

public final class PlaybackClock implements PlaybackController {

    public final Clock clock;

    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;

    public boolean isRunning;

    public long accumulatedPosition;

    public long startTime;

    public PlaybackClock(Clock clock) {
        this.clock = clock;
    }

    /**
     * Restarting startTime here is what stops time that elapsed before the seek from being added
     * on top of the new position.
     */
    public final void seekTo(long j) {
        accumulatedPosition = j;
        if (isRunning) {
            startTime = clock.elapsedRealtime();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (isRunning) {
            // Folding the time played so far into accumulatedPosition first means it is counted at
            // the old speed; only time after the change uses the new speed.
            seekTo(getPosition());
        }
        this.playbackParameters = playbackParameters;
    }

    @Override
    public final long getPosition() {
        long timeUs = accumulatedPosition;
        if (!isRunning) {
            return timeUs;
        }
        long elapsedMs = clock.elapsedRealtime() - startTime;
        PlaybackParameters playbackParameters = this.playbackParameters;
        // At speed 1.0 the millisecond delta goes through msToUs; at any other speed it is
        // multiplied by scaledUsPerMs. For example, with scaledUsPerMs 2000, 500 ms elapsed adds
        // 1,000,000 to accumulatedPosition.
        return ((playbackParameters.speed == 1.0f ? BuildInfo.msToUs(elapsedMs) : elapsedMs * playbackParameters.scaledUsPerMs) + timeUs);
    }
}
