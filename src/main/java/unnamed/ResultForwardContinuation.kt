package unnamed

/**
 * Passes a successful HTTP transcription [VoiceResponse] to the caller.
 */
class ResultForwardContinuation(
    private val result: VoiceResponse,
) {
    /**
     * Returns the HTTP result unchanged.
     */
    fun run(): VoiceResponse = result
}
