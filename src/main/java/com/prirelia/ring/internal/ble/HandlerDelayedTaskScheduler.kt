/*
 * Posts delayed actions to an Android Handler. Each action gets its own Runnable, so cancelling
 * removes exactly that posting if it has not yet run.
 */
package com.prirelia.ring.internal.ble

import android.os.Handler

class HandlerDelayedTaskScheduler(private val handler: Handler) : DelayedTaskScheduler {
    override fun schedule(delayMillis: Long, action: () -> Unit): DelayedTaskHandle {
        val runnable = Runnable { action() }
        handler.postDelayed(runnable, delayMillis)
        return DelayedTaskHandle { handler.removeCallbacks(runnable) }
    }
}
