package unnamed

/**
 * Waits for the HTTP transcription request for [AwaitTranscriptionContinuation].
 */
class TranscriptionHttpRequest(
    private val state: RemoteTranscription,
) {
    /**
     * Suspends until the remote transcription call returns or throws.
     */
    suspend fun run(): VoiceResponse = state.invoke()
}
