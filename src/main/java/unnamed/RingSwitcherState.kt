package unnamed

import com.prirelia.ring.sdk.BatteryStatus

/**
 * Battery status and level are nullable and may be absent independently.
 */
data class RingSwitcherState(
    val state: ConnectionState3,
    val batteryStatus: BatteryStatus?,
    val batteryLevel: Int?,
    val autoReconnectEnabled: Boolean,
)
