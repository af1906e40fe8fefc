package unnamed

/**
 * Only the last five fields are nullable; the rest must be supplied.
 */
data class PushStatusCenterItem(
    val messageId: String,
    val sessionId: String,
    val event: String,
    val title: String,
    val body: String,
    val deeplink: String,
    val createTime: Long,
    val sessionState: Int?,
    val route: String?,
    val bizId: String?,
    val noteId: String?,
    val rawBizId: String? = null,
)
