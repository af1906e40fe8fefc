/*
 * A Runnable that, while its scheduler entry is enabled, advances a track adapter's animation
 * state, track animation state and video track to one position. A disabled entry makes it do
 * nothing. Each of the three parts reacts only when its update reports a change.
 */
package unnamed;

public final class RefreshTask implements Runnable {
    public final RefreshScheduler.Entry entry;
    public final int position;

    public RefreshTask(RefreshScheduler.Entry weakRunnable, int position) {
        this.entry = weakRunnable;
        this.position = position;
    }

    @Override public final void run() {
        RefreshScheduler.Entry weakRunnable = this.entry;
        int position = this.position;

        if (weakRunnable.enabled.get()) {
            // The callback must be a CallbackRef whose target is a TrackAdapterImpl, or the cast
            // throws.
            TrackAdapter adapter = (TrackAdapterImpl) ((CallbackRef) weakRunnable.callback).target;
            AnimationState animationState = adapter.animationState;
            if (animationState.update(position)) {
                Animation animation = animationState.current();
                // The frame info is set only when there is a current animation.
                if (animation != null) {
                    animationState.frameInfo.value = animationState.resolve(animation, false); // Update animation state
                }
            }

            TrackAnimationState trackAnimationState = adapter.trackAnimationState;
            // The current value is read before update, so the adjustment uses the distance between
            // the old and new mapped positions. Moving from 3 to 7 adjusts ratio by |map(7) -
            // map(3)|.
            int currentAnimation = trackAnimationState.currentValue();
            if (trackAnimationState.update(position)) {
                // A null ratio is left as it is.
                if (trackAnimationState.ratio != null) {
                    int newValue = PositionMapper.map(currentAnimation);
                    trackAnimationState.ratio = JpegEncoder.adjust(Math.abs(PositionMapper.map(position) - newValue), trackAnimationState.ratio);
                }
            }

            VideoTrack<VideoFrame> videoTrack = adapter.videoTrack;
            if (videoTrack.update(position)) {
                videoTrack.refresh(); // Update video track state
            }
        }
    }
}
