/*
 * Base class for a media player controller. Subclasses implement source, playback, volume, speed,
 * prepare, seek and release, while this class holds the observable progress, enabled flag and play
 * state for the UI. start goes straight to the shared AudioPlayer instance, not to the subclass's
 * play.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Pair;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class PlayerController {
    /**
     * Holds a (position, total) pair with total as the second element; the structural policy
     * ignores a set that stores an equal pair.
     */
    public final MutableState<Pair<Long, Long>> progress =
            SnapshotStateKt.mutableStateOf(new Pair<>(0L, 0L), SnapshotStateKt.structuralEqualityPolicy());
    public final MutableStateFlow<Boolean> enabled = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public final MutableState<PlayState> playState =
            SnapshotStateKt.mutableStateOf(PlayState.Stop, SnapshotStateKt.structuralEqualityPolicy());

    public abstract void release();

    /** Starts the set source on the shared player once it is prepared and not playing yet. */
    public void start() {
        com.lorleto.prirelia.common.widget.audio.player.AudioPlayer player =
                com.lorleto.prirelia.common.widget.audio.player.AudioPlayer.getInstance();
        if (player.isPrepared() && !player.isPlaying()) {
            player.play();
        }
    }

    public abstract void setSource(String str);

    public abstract void play();

    public abstract void pause();

    public abstract void setVolume(float f);

    public abstract void setSpeed(float f);

    public abstract void prepare();

    public abstract void seekTo(long j);

    public final void setFraction(float f) {
        MutableState<Pair<Long, Long>> mutableState = this.progress;

        Pair<Long, Long> pair = mutableState.getValue();
        long total = pair.getSecond();
        // Position is total times f, truncated toward zero, and total is kept: total 200000 with f
        // 0.25 gives (50000, 200000).
        Long position = (long) (total * f);
        Long duration = total;
        mutableState.setValue(new Pair<>(position, duration));

    }
}
