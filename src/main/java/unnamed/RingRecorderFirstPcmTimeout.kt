/*
 * Waits ten seconds; if the ring recorder still awaits its first PCM, it logs, shows a toast from
 * the recorder's service, and stops recording.
 */
package unnamed

import kotlinx.coroutines.delay

class RingRecorderFirstPcmTimeout(
    private val recorder: RingRecorder
) {
    suspend operator fun invoke() {
        delay(10000L)
        if (!recorder.isAwaitingFirstPcm()) return

        DebugLog.e("RingRecorder first PCM timeout after 10000ms", "OnPrireLia")
        ToastUtils.show(recorder.service, "\u6212\u6307\u5f55\u97f3\u542f\u52a8\u8d85\u65f6")
        recorder.stopRecording(0)
    }
}
