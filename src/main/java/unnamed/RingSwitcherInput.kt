package unnamed

import com.prirelia.ring.sdk.BatteryStatus

/**
 * Card input for the ring switcher.
 */
data class RingSwitcherInput(
    val id: String,
    val name: String,
    val state: ConnectionState2,
    val batteryStatus: BatteryStatus?,
    val batteryLevel: Int?,
    /** Whether auto-reconnect is enabled for this ring. */
    val autoReconnectEnabled: Boolean,
)
