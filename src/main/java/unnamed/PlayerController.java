package unnamed;

import kotlin.Pair;

public abstract class PlayerController {
    public final m8p progress = uru.h(new Pair<>(0L, 0L));
    public final zbv enabled = acv.a(Boolean.FALSE);

    public final m8p playState = uru.h(PlaybackState.Stop);

    public abstract void release();

    public abstract void setSource(String str);

    public abstract void play();

    public abstract void pause();

    public abstract void setVolume(float f);

    public abstract void setSpeed(float f);

    public abstract void prepare();

    public abstract void seekTo(long j);

    /**
     * Keeps the duration and sets position to fraction f of it, truncated. A total of 200000 with
     * f 0.25 gives 50000; f is not clamped.
     */
    public final void setFraction(float f) {
        u3v mutableState = this.progress;

        Pair pair = (Pair) mutableState.getValue();
        long total = ((Number) pair.b).longValue();
        Long position = (long) (total * f);
        Long duration = total;
        mutableState.setValue(new Pair<>(position, duration));

    }
}
