/*
 * Turns an integer player state into a PlaybackStatus stored in the MediaPlayerState's
 * playbackState and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// SingleParamCallback for playback state updater
public final class PlaybackStateUpdater implements Function1 {
    public final MediaPlayerState state;

    public PlaybackStateUpdater(MediaPlayerState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object t) {
        MutableStateImpl playbackState = state.playbackState;
        int newState = ((Integer) t).intValue();

        // 1 maps to Play and 2 to Pause. Every other value, including 0 and negative values, maps
        // to Stop.
        if (newState != 1) {
            if (newState != 2) {
                playbackState.setValue(PlaybackStatus.Stop);
            } else {
                playbackState.setValue(PlaybackStatus.Pause);
            }
        } else {
            playbackState.setValue(PlaybackStatus.Play);
        }

        return Unit.INSTANCE;
    }
}
