package com.prirelia.ring.internal.ble

import com.prirelia.ring.internal.FfiException
import java.util.ArrayDeque

/**
 * Sliding-window scan-start throttle: at most [maxStarts] starts within [windowMs].
 *
 * [noteStartOrThrow] evaluates before a start and records only an accepted one.
 * [size] is the current recorded-start count.
 */
class ScanThrottle(
    private val maxStarts: Int = 5,
    private val windowMs: Long = 30_000L,
    private val nowMs: () -> Long = { System.currentTimeMillis() },
) {
    private val timestamps = ArrayDeque<Long>()

    @Throws(FfiException.Other::class)
    fun noteStartOrThrow() {
        val now = nowMs()
        // An entry exactly windowMs old expires. With defaults, five starts at t=0 make a sixth at
        // 29_999 throw, but one at 30_000 is accepted.
        while (timestamps.isNotEmpty() && now - timestamps.first() >= windowMs) {
            timestamps.removeFirst()
        }
        // A rejected start is not recorded, so it does not extend the window.
        if (timestamps.size >= maxStarts) throw ScanFailure.tooFrequently()
        timestamps.addLast(now)
    }
    fun size(): Int = timestamps.size
}
