/*
 * Two polling loops over injected clock and dequeue functions, so they can run against a real
 * codec or a test. dequeueInputIndex retries until it gets a non-negative input index, and
 * drainUntilEos handles output status codes until onOutput reports end of stream. In both,
 * timeoutMs is an absolute deadline compared against clock(), not a duration.
 */
package com.prirelia.ring.internal.audio

import com.prirelia.ring.internal.FfiException

internal object MediaCodecEos {
    const val DEFAULT_TIMEOUT_MS: Long = 5_000L
    const val DEQUEUE_TIMEOUT_US: Long = 10_000L

    fun dequeueInputIndex(
        timeoutMs: Long,
        clock: () -> Long,
        dequeue: (Long) -> Int,
        onWait: () -> Unit = {},
        what: String = "encoder EOS",
    ): Int {
        while (true) {
            val index = dequeue(DEQUEUE_TIMEOUT_US)
            if (index >= 0) {
                return index
            }
            // The deadline is checked only after a failed dequeue, so at least one attempt is made
            // even when the deadline has already passed.
            if (clock() >= timeoutMs) {
                throw FfiException.Other("timed out queueing $what")
            }
            onWait()
        }
    }

    fun drainUntilEos(
        timeoutMs: Long,
        clock: () -> Long,
        tryAgain: Int,
        formatChanged: Int,
        buffersChanged: Int,
        dequeue: (Long) -> Int,
        onWait: () -> Unit,
        onOutput: (Int) -> Boolean,
    ) {
        // The deadline is checked before dequeuing, so a deadline already in the past throws
        // without any dequeue.
        while (clock() < timeoutMs) {
            val index = dequeue(DEQUEUE_TIMEOUT_US)
            when (index) {
                tryAgain -> Unit
                formatChanged -> onWait()
                buffersChanged -> Unit
                else -> {
                    // Any negative status other than the three listed ones is treated as fatal.
                    if (index < 0) {
                        throw FfiException.Other(
                            "unexpected encoder output status $index while draining encoder EOS",
                        )
                    }
                    if (onOutput(index)) {
                        return
                    }
                }
            }
        }
        throw FfiException.Other("timed out draining encoder EOS")
    }
}
