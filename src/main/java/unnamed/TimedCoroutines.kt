/*
 * Small suspend helpers: one runs a recorder call and gives up with null after 5000 ms, one runs a
 * recorder call on AppDispatchers.dispatcher, and one cancels and waits for an optional job before
 * finishing an audio capture.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object TimedCoroutines {
    const val INITIAL_STATE = 0

    suspend fun runWithTimeout(recorder: StateMachineRecorder, callback: Function1) =
        withTimeoutOrNull(5000L) {
            recorder.call(callback)
        }

    suspend fun runOnDispatcher(
        recorder: StateMachineRecorder,
        card: Card,
    ) {
        withContext(AppDispatchers.dispatcher) {
            recorder.call(card)
        }
    }

    suspend fun awaitAndFinish(job: Job?, capture: OfflineAudioCapture) {
        job?.cancelAndJoin()
        capture.finish()
    }
}
