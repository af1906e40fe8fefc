package unnamed

/**
 * One card in the card-bound book (written from its callers, CardBoundBook and its store): its
 * normalized MAC, the serial it was authorized with, its name, whether auto-reconnect is suspended
 * for it, a name waiting to be sent to the card, and its firmware revision.
 */
data class BookDevice(
    val mac: String,
    val authSn: String?,
    val name: String?,
    val autoReconnectSuspended: Boolean,
    val pendingName: String?,
    val revision: String?,
)
