/*
 * Waits for the capture's ask session to become ready. On failure, if the active capture still has
 * this account, it ends the session, resets the gesture state and reports any mapped error.
 */
package unnamed

import java.util.concurrent.CancellationException

public suspend fun RingAudioGestureProcessor.longPressAudioSessionCoroutine(state: LongPressCapture, accountId: String): Unit {
    try {
        state.askSession?.awaitReady()
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is not handled as a session failure.
        throw e
    } catch (e: Exception) {
        // Only react when the failed capture is still the active one.
        if (activeLongPressCapture?.accountId == accountId) {
            endSession("preference_or_account_changed")
            gestureState = RingGestureState.Unknown
            val error = mapRingError(e)
            // A null mapping means nothing is reported.
            if (error != null) {
                reportLongPressError(state, error)
            }
        }
    }
}
