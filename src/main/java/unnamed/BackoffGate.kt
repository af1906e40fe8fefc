/*
 * Serializes suspended work behind one mutex. runExclusiveIf gives up at once when the gate is
 * busy, while retryWithBackoff waits its turn and retries a failing action with growing delays.
 * Both timestamps persist across calls and are only read or written while the lock is held.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BackoffGate {
    val mutex = Mutex()
    var lastTimestamp: Long? = null
    var previousTimestamp: Long? = null

    suspend fun runExclusiveIf(
        condition: () -> Boolean,
        action: suspend () -> Any?,
    ): Boolean {
        // tryLock does not suspend, so a busy gate returns false at once instead of queuing. An
        // exception from action still unlocks and then propagates.
        if (!mutex.tryLock(null)) {
            return false
        }

        return try {
            if (!condition()) {
                false
            } else {
                action()
                true
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Runs [action] under the lock, retrying failures after growing delays.
     * A timestamp that already succeeded or is already being handled is skipped.
     */
    suspend fun retryWithBackoff(timestamp: Long, condition: () -> Boolean, action: suspend () -> Any?): Any? {
        return mutex.withLock {
            if (!condition()) {
                return null
            } else if (lastTimestamp == timestamp) {
                return null
            } else if (previousTimestamp == timestamp) {
                return null
            } else {
                // This is marked before the first attempt and kept if all attempts fail, so a
                // later call with the same timestamp returns null without retrying.
                previousTimestamp = timestamp
                // There are four attempts, waiting 0, 1, 2 and then 4 seconds before each, so a
                // call that keeps failing holds the lock for at least 7 seconds.
                val backoffDelays = longArrayOf(0L, 1000L, 2000L, 4000L)
                var lastException: Exception? = null

                for (delayFor in backoffDelays) {
                    if (delayFor > 0L) {
                        delay(delayFor)
                    }

                    if (!condition()) {
                        return null
                    }
                    try {
                        val connectContextV2 = action()
                        // A result that arrives after the condition has turned false is discarded,
                        // and the timestamp is not recorded as done.
                        if (!condition()) {
                            return null
                        }
                        lastTimestamp = timestamp
                        return connectContextV2
                    } catch (e: CancellationException) {
                        // Cancellation frees the timestamp so it can be tried again.
                        previousTimestamp = null
                        throw e
                    } catch (e: Exception) {
                        lastException = e
                    }
                }

                throw checkNotNull(lastException)
            }
        }
    }
}
