package unnamed

/**
 * One connection change for a device; accountId and failureCode may be null.
 */
data class RingConnectionTransition(
    val deviceId: String,
    val accountId: String?,
    val seq: Long,
    val from: ConnectionState3,
    val to: ConnectionState3,
    val silent: Boolean,
    val otaRunning: Boolean,
    val autoReconnectEnabled: Boolean,
    val failureCode: BleErrorCode?,
    val atMillis: Long,
)
