package unnamed

/** Result of a voice chat recording. */
data class VoiceChatResult(
    val recordingSessionId: String,
    val target: VoiceChatTarget,
    val text: String,
    val serverSessionId: String?,
    /** Whether sending this result failed. */
    val sendFailed: Boolean,
    val createdAtMs: Long,
)
