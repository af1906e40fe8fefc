/*
 * Runs an action after a delay and returns a handle that cancels it.
 */
package com.prirelia.ring.internal.ble

fun interface DelayedTaskScheduler {
    fun schedule(delayMillis: Long, action: () -> Unit): DelayedTaskHandle
}
