package com.prirelia.ring.internal.ble;

import unnamed.ThunkCallback;
import unnamed.UnitValue;

public interface DelayedTaskScheduler {
    /**
     * The returned handle cancels only this scheduled action.
     */
    public DelayedTaskHandle schedule(long delayMillis, ThunkCallback<UnitValue> action);
}
