/*
 * Waits on the sync-event stream for the first transcription update with the given id whose status
 * is complete or failed. A failed result throws, and any other is mapped into a VoiceResponse.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Waits for a websocket transcription result and converts it to the app model.
 */
class WebsocketTranscriptionWaiter(
    private val events: Flow<SyncEvent>,
    private val transcriptionId: String,
) {
    suspend fun run(): VoiceResponse {
        // first stops collecting at the first match, so earlier updates for other ids or with
        // other statuses are skipped.
        val matchingTranscription = TranscriptionMessageFlow(events).first {
            TranscriptionCompletionPredicate(transcriptionId).invoke(it)
        }.transcription
        // A failed match becomes an ApiException with code -1 instead of a response.
        if (matchingTranscription.status == ResultStatus.FAILED.value) {
            throw ApiException(-1, "Voice transcription failed")
        }
        return VoiceResponse(
            text = matchingTranscription.id,
            status = matchingTranscription.status,
            statusText = matchingTranscription.statusText,
            userId = matchingTranscription.userId,
            userName = matchingTranscription.userName,
            timestampMillis = matchingTranscription.timestampMillis,
            sentences = matchingTranscription.sentences.map(::TranscriptSentence),
        )
    }
}
