/*
 * Immutable record of one ring connection state change for a device, with sequence number,
 * timestamp, status flags and optional failure code.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

data class RingConnectionTransition(
    val deviceId: String,
    val accountId: String?,
    val seq: Long,
    val from: ConnectionState,
    val to: ConnectionState,
    val silent: Boolean,
    val otaRunning: Boolean,
    val autoReconnectEnabled: Boolean,
    val failureCode: BleErrorCode?,
    val atMillis: Long,
)
