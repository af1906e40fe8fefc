/*
 * Waits three seconds and, if the recorder still has no first PCM, asks the ring client whether
 * the recorder is working, then logs the result. A failed query is logged and counted as false.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.gestureStreamFallbackJob(recorder: RingRecorder) {
    delay(3_000)
    if (!recorder.isWaitingForFirstPcm()) return
    DebugLog.logMessage("RingRecorder gesture stream not confirmed, request active start", "OnPrireLia")
    val started = runCatching { recorder.ringClient.queryRecorderWorking() }
        .onFailure {
            // runCatching would otherwise swallow coroutine cancellation, so it is rethrown.
            if (it is CancellationException) throw it
            ErrorLogger.log("RingRecorder gesture active start failed: ", it.message, "OnPrireLia")
        }
        .getOrDefault(false)
    DebugLog.logMessage(
        "RingRecorder gesture active start completed started=$started",
        "OnPrireLia"
    )
}
