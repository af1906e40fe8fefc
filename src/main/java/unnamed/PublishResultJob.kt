/*
 * After 5 × 60 × 1000 = 300000 ms, cancels the voice session's jobs only if the current result
 * still has this job's recordingSessionId, so a newer session keeps running.
 */
package unnamed

import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import kotlinx.coroutines.delay

internal class PublishResultJob(val result: VoiceChatResult) {
    suspend fun publish() {
        delay(RESULT_DISPLAY_MS)
        if (VoiceSessionManager.resultState.value?.recordingSessionId == result.recordingSessionId) {
            VoiceSessionManager.cancelJobs()
        }
    }

    companion object {
        private const val RESULT_DISPLAY_MS = 5 * 60 * 1000L
    }
}
