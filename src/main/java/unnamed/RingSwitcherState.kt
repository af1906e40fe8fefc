/*
 * Snapshot of a connection state with an optional battery status and level and an auto-reconnect
 * flag, compared by value.
 */
package unnamed

import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ConnectionState

data class RingSwitcherState(
    val state: ConnectionState,
    val batteryStatus: BatteryStatus?,
    val batteryLevel: Int?,
    val autoReconnectEnabled: Boolean,
)
