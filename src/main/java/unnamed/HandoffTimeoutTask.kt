/*
 * Waits 8000 ms, then rolls back the pending attach; cancelling during the wait skips the
 * rollback.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun runHandoffTimeout(
    processor: RingAudioGestureProcessor,
    pendingToken: String,
) {
    delay(8000L)
    processor.rollbackBackgroundAttach(
        pendingToken = pendingToken,
        reason = "handoff_timeout",
    )
}
