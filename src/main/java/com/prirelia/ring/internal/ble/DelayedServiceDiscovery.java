package com.prirelia.ring.internal.ble;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Owns the delayed service-discovery slot as one synchronized lifecycle: scheduling replaces (and
 * cancels) any pending task, and a task clears the slot before it runs.
 */
public final class DelayedServiceDiscovery {
    private final DelayedTaskScheduler scheduler;
    private DelayedTaskHandle pending;

    public DelayedServiceDiscovery(DelayedTaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public synchronized void schedule(long delayMillis, Function0<Unit> action) {
        DelayedTaskHandle pending = this.pending;
        // Cancelling the previous task keeps at most one discovery pending.
        if (pending != null) pending.cancel();
        this.pending = scheduler.schedule(delayMillis, () -> {
            synchronized (DelayedServiceDiscovery.this) {
                // The slot is cleared under the lock before the action runs. The action itself
                // runs outside the lock, so it can schedule again without cancelling itself.
                this.pending = null;
            }
            action.invoke();
            return Unit.INSTANCE;
        });
    }

    public synchronized void cancel() {
        DelayedTaskHandle pending = this.pending;
        // Safe to call when nothing is pending; the slot just stays null.
        if (pending != null) pending.cancel();
        this.pending = null;
    }
}
