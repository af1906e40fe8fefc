package unnamed

/**
 * Started at 1_000, an attempt is expired from now 121_000 onward.
 */
data class ConnectorOAuthAttempt(
    val id: String,
    val account: String,
    val startedAt: Long,
    val connectorId: Long = 0L,
    val provider: String = "",
    val completed: Boolean = false,
) {
    // An attempt expires two minutes after it started, or when the clock lies before its start.
    fun isExpired(now: Long): Boolean = now < startedAt || now - startedAt >= 120_000L
}
