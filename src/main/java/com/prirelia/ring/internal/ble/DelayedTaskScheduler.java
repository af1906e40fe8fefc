package com.prirelia.ring.internal.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DelayedTaskScheduler {
    /**
     * The returned handle cancels only this scheduled action.
     */
    public DelayedTaskHandle schedule(long delayMillis, Function0<Unit> action);
}
