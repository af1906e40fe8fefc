package unnamed

/**
 * Why a voice session failed: the recording could not start or was too short, the voice was
 * empty, or turning it into text failed (network, server, credits, request).
 */
enum class FailureReason {
    RECORDING,
    TOO_SHORT,
    EMPTY_VOICE,
    NETWORK,
    TRANSCRIPTION_FAILED,
    INSUFFICIENT_CREDITS,
    REQUEST_FAILED,
}
