/*
 * Holds a dispatcher, a time supplier, a tick callback and fixed timing values (500 ms, 100 ms and
 * a threshold of 35). The job, start time and end time stay null until assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class TimingConfig {
    public final RingAudioGestureProcessor dispatcher;
    public final Function0<Long> timeProvider;
    public final DispatchingAction3 onTick;
    public final long initialDelayMs;
    public final long stepMs;
    public final int threshold;
    public Job2 job;
    public Long startTime;
    public Long endTime;

    public TimingConfig(RingAudioGestureProcessor RingAudioGestureProcessor, Function0 audioVolumeManager, DispatchingAction3 idleChecker) {
        // A null time supplier fails here, at construction.
        audioVolumeManager.getClass();
        this.dispatcher = RingAudioGestureProcessor;
        this.timeProvider = audioVolumeManager;
        this.onTick = idleChecker;
        initialDelayMs = 500L;
        stepMs = 100L;
        threshold = 35;
    }
}
