/*
 * Waits ten seconds, then reports a recording error unless the first PCM arrived, a stop was
 * requested, or the status is no longer STARTED.
 */
package unnamed

import kotlinx.coroutines.delay

class CardRecorderFirstPcmTimeout(
    private val recorder: CardRecorder
) {
    suspend operator fun invoke() {
        delay(10000L)
        if (recorder.firstPcmReceived || recorder.stopRequested) return
        if (recorder.status.value != RecorderStatus.STARTED) return

        DebugLog.e("CardRecorder first PCM timeout", "OnPrireLia")
        recorder.onRecordingError(IllegalStateException("Card first PCM timeout"))
    }
}
