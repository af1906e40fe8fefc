package unnamed

/**
 * Sentence polishing response model
 * @param sessionId Session ID
 * @param status Task status
 * @param polishedText Polished text
 * @param duration Processing duration
 * @param costToken Token cost for this polishing operation
 */
data class SentencePolishResponse(
    val sessionId: String = "",
    val status: String = "",
    val polishedText: String? = null,
    val duration: Long? = null,
    val costToken: Long? = null
)
