package unnamed

/**
 * Both ids are nullable, so either may be absent.
 */
data class VoiceChatDestination(
    val noteId: String?,
    val sessionId: String?,
)
