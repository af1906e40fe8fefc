package com.prirelia.ring.internal.ble

/** At most one pending service discovery: scheduling another cancels the earlier one. */
class DelayedServiceDiscovery(private val scheduler: DelayedTaskScheduler) {
    private var pending: DelayedTaskHandle? = null

    @Synchronized
    fun schedule(delayMillis: Long, action: () -> Unit) {
        pending?.cancel()
        pending = scheduler.schedule(delayMillis) {
            synchronized(this) { pending = null }
            action()
        }
    }

    @Synchronized
    fun cancel() {
        pending?.cancel()
        pending = null
    }
}
