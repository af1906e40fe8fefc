package com.prirelia.ring.internal.ble

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Radio-state subscription registered once and shared by callers holding it.
 */
class RadioWatch(
    private val register: () -> Unit,
    private val unregister: () -> Unit,
) {
    private val lock = Any()
    private var registered = false
    private var holds = 0
    /**
     * Bumped by release(), so holds taken before it cannot decrement holds taken after it.
     */
    private var holdEpoch = 0L

    /** Register once across concurrent callers. */
    fun acquire() = synchronized(lock) {
        // A plain acquire adds no hold, so releaseIfIdle can unregister while such callers remain.
        if (!registered) {
            register()
            registered = true
        }
    }

    /**
     * Register and return a caller-owned one-shot release for a hold. The release
     * decrements only if [release] has not run since the hold was taken.
     */
    fun acquireWithHold(): RadioWatchHold = synchronized(lock) {
        if (!registered) {
            register()
            registered = true
        }
        holds += 1
        holdEpoch
    }.let { epoch ->
        val released = AtomicBoolean(false)
        RadioWatchHold {
            // compareAndSet makes each hold's release one-shot across threads.
            if (released.compareAndSet(false, true)) {
                synchronized(lock) {
                    // Example: a hold is taken at epoch 0, then release() sets epoch 1 and holds
                    // 0. A new hold makes holds 1. The old hold's release then does nothing
                    // because 0 != 1.
                    if (epoch == holdEpoch && holds > 0) {
                        holds -= 1
                    }
                }
            }
        }
    }

    /** Current number of live holds. */
    fun holdCount(): Int = synchronized(lock) { holds }

    /** Current registration state. */
    fun isRegistered(): Boolean = synchronized(lock) { registered }

    /** Idempotently invalidate outstanding holds and remove a registration. */
    fun release() = synchronized(lock) {
        holds = 0
        holdEpoch += 1L
        if (registered) {
            registered = false
            unregister()
        }
    }

    /**
     * Remove the registration when no holds remain and [shouldRelease] agrees.
     */
    fun releaseIfIdle(shouldRelease: () -> Boolean) = synchronized(lock) {
        // shouldRelease runs under the lock, and only when registered with zero holds.
        if (registered && holds == 0 && shouldRelease()) {
            registered = false
            unregister()
        }
    }
}
