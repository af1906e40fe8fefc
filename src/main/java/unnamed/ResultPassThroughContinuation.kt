package unnamed

/**
 * Passes a successful websocket transcription [VoiceResponse] to the caller.
 */
class ResultPassThroughContinuation(
    private val result: VoiceResponse,
) {
    /**
     * Returns the websocket result unchanged.
     */
    fun run(): VoiceResponse = result
}
