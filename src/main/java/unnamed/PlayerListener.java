/*
 * Callback contract for a player view: event hooks default to no-ops so implementers override only
 * what they need, while the transform, playback, position and video-size setters must all be
 * implemented.
 */
package unnamed;

public interface PlayerListener extends BaseListener {
    default long getDuration() {
        // The default is a fixed constant; implementers that know the real duration override this.
        return 9205357640488583168L;
    }

    /**
     * Event defaults do nothing, so ignoring an event needs no code.
     */
    default void onCues(Cues cues) {
    }

    default void onIdle() {
    }

    default void onPosition(long j) {
    }

    default void onRepeatMode(int i) {
    }

    default void onSeek(long j) {
    }

    default void onState(int i) {
    }

    /**
     * The setters below carry no default and must be implemented.
     */
    void setAlpha(float alpha);

    void setElevation(float elevation);

    void setPivotX(float pivotX);

    void setPivotY(float pivotY);

    void setPlaying(boolean playing);

    void setPositionMs(long positionMs);

    void setRotation(float rotation);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setTranslationX(float translationX);

    void setTranslationY(float translationY);

    void setVideoSize(TransformData videoSize);

    void setZoom(float zoom);
}
