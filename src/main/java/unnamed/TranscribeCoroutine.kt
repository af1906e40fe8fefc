/*
 * Transcribes a recorded audio file by uploading it with a recognition request and decoding the
 * reply, while running a timeout alongside. A watchdog coroutine polls elapsed time and completes
 * timeoutDeferred once the timeout expires. That deferred and the fetch lambda go to
 * AwaitTranscriptionContinuation. The timeout is checked again after the wait, and the watchdog is
 * cancelled on every exit path. A missing file gives null, and a result without text gives an
 * empty string.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

class TranscribeCoroutine(
    private val audioFile: File,
    private val processor: VoiceAudioProcessor,
    private val language: String,
    private val timeoutMillis: Long
) {
    /**
     * The CoroutineScope receiver lets the watchdog launch as a child of the caller's scope.
     */
    suspend fun CoroutineScope.transcribe(): String? {
        val context = processor.appContext
        if (!audioFile.isFile) {
            Logger2.error("Voice input audio file is missing")
            return null
        }

        val apiClient = ApiClientHolder2.get(context)
        val clientInfo = apiClient.getClientInfo()
        val request = RecognitionRequest(
            clientInfo = clientInfo,
            language = language,
            transcriptionsUrl = null,
            disablePreviousTranscription = false,
            audioTracks = emptyList()
        )
        // Completed only by the watchdog below.
        val timeoutDeferred = CompletableDeferred<Unit>()
        // The start time is taken before the upload begins, so upload time counts against the
        // timeout.
        val timeoutSnapshot = TranscribeTimeout(
            timeoutMillis = timeoutMillis,
            startedAtMillis = SystemClock.elapsedRealtime()
        )
        // Watchdog: polls every 250 ms and signals once the timeout has expired
        val timeoutJob = launch {
            while (isActive) {
                // Because of the polling, expiry can be noticed up to 250 ms late.
                delay(250L)
                if (timeoutSnapshot.isExpired(SystemClock.elapsedRealtime())) {
                    timeoutDeferred.complete(Unit)
                    return@launch
                }
            }
        }

        return try {
            val fetchResponse: suspend () -> TranscriptionResult = {
                val service = apiClient.apiService
                val path = audioFile.path
                val uploaded = AudioTranscriptionApi.audio2Text(
                    service,
                    request,
                    path,
                    listener = TranscribeUploadListener(timeoutSnapshot, audioFile)
                ).getOrThrow()
                if (uploaded.code != ResponseCode.SUCCESS.value) {
                    // A non-success code surfaces as an ApiException carrying the server code,
                    // while an empty decode uses code -1.
                    throw ApiException(uploaded.code, "audio2Text response error: ${uploaded.code}")
                }
                ResponseDecoder.decode(uploaded, TranscriptionResult::class.java, apiClient.responseKey)
                    ?: throw ApiException(-1, "Voice transcription response is empty")
            }

            val completed = coroutineScope(
                AwaitTranscriptionContinuation(
                    EventBus3.getInstance().bus,
                    language,
                    fetchResponse,
                    timeoutDeferred,
                    null
                )
            )
            // Checked again after the wait, so a result that arrives after expiry is still treated
            // as a timeout.
            if (timeoutSnapshot.isExpired(SystemClock.elapsedRealtime())) {
                throw TranscriptionTimeoutException()
            }

            completed.text.orEmpty()
        } catch (e: TranscriptionTimeoutException) {
            // Only timeout exceptions are wrapped, so ApiException and any other failure propagate
            // unchanged.
            throw VoiceInputTimeoutException(e)
        } finally {
            // This stops the watchdog whether transcription succeeded, failed or timed out.
            // Without it the watchdog would keep polling in the receiving scope.
            timeoutJob.cancel()
        }
    }
}
