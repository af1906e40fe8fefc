package unnamed

/**
 * Reads a recording's stored dialogue mode (the records' audio_content_type) as a ChatType, as
 * ChatSupport.parseDialogueMode does; that class stays out of the build (it also holds key and
 * layout helpers that don't compile yet), so the records read it here.
 */
object AudioModes {
    /** Null or unknown values fall back on preferConversation (a long recording). */
    fun of(value: String?, preferConversation: Boolean): ChatType = when (value) {
        "monologue" -> ChatType.MONOLOGUE
        "conversation" -> ChatType.CONVERSATION
        else -> if (preferConversation) ChatType.CONVERSATION else ChatType.MONOLOGUE
    }
}
