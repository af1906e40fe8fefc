package com.prirelia.ring.internal.ble;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandlerDelayedTaskScheduler implements DelayedTaskScheduler {
    private final Handler handler;

    public HandlerDelayedTaskScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public DelayedTaskHandle schedule(long delayMillis, Function0<Unit> action) {
        Runnable runnable = () -> {
            action.invoke();
        };
        // The action runs on the thread of the handler's Looper.
        handler.postDelayed(runnable, delayMillis);
        // Removes only this runnable; once it has run, the call has no effect.
        return () -> handler.removeCallbacks(runnable);
    }
}
