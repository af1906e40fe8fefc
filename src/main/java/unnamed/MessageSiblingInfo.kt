package unnamed

/** Where a message of a session stands among the other answers to the same question. */
data class MessageSiblingInfo(
    val parentMessageId: String?,
    val activeSiblingIndex: Int?,
    val siblingCount: Int?,
)
