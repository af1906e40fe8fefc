/*
 * Turns a finished voice recording into text for the home screen. On the IO dispatcher it converts
 * the PCM capture to M4A when needed, skips clips under 100 ms and transcribes the rest with
 * VoicePolisher. A transcript is delivered only while the same voice session is still current.
 * Failures other than cancellation hand the files to beginDelivery with a classified error.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.common.ui.voice.VoiceSessionManager
import com.lorleto.prirelia.common.ui.voice.VoiceSessionState
import com.lorleto.prirelia.common.ui.voice.getSessionId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import com.lorleto.prirelia.R

internal suspend fun runHomeVoiceTranscription(
    transcribing: VoiceSessionState.Transcribing,
    context: Context,
    onTranscript: (text: String, shouldSend: Boolean) -> Unit,
) {
    val sessionId = transcribing.sessionId
    try {
        val transcriptText = withContext(IoDispatcher.instance) {
            val m4aFile = transcribing.files.m4aFile
            // An existing M4A is reused, so a retry over the same files skips conversion.
            if (!m4aFile.exists()) {
                AudioConverter.convertPcmToM4aDefaults(
                    inputPath = transcribing.files.pcmFile.path,
                    outputPath = m4aFile.path,
                    entryPoint = EntryPoint.HOME_VOICE,
                )
            }

            // Too short a recording yields no transcript.
            if (RecordingListUi.readDurationMs(m4aFile.path) < 100L) {
                return@withContext ""
            }

            val polisher = VoicePolisher(context)
            coroutineScope {
                polisher.transcribeOnly(
                    m4aFile = m4aFile,
                    sessionId = sessionId,
                    durationMs = transcribing.durationMs,
                ).text
            }
        }.trim()
        // If another session started during transcription, the result is dropped without finishing
        // or toasting.
        if (getSessionId(VoiceSessionManager.state.value) != sessionId) {
            return
        }

        VoiceSessionManager.finishSession(sessionId, transcribing.files)
        // Also catches the empty string from the short-recording case, after the session has
        // already been finished.
        if (transcriptText.isBlank()) {
            ToastUtils.showToastResource(context, R.string.voice_error_empty)
            return
        }
        onTranscript(transcriptText, transcribing.shouldSend)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        VoiceSessionManager.beginDelivery(
            mode = ChatMode.HOME,
            sessionId = sessionId,
            files = transcribing.files,
            durationMs = transcribing.durationMs,
            failure = TranscriptionErrorMapper.classify(e),
        )
    }
}
