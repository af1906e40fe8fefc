package unnamed

import com.prirelia.ring.sdk.BatteryStatus

/**
 * Battery status and level are nullable, independently of each other.
 */
data class HomeRingInput(
    val id: String,
    val state: ConnectionState3,
    val displayState: ConnectionState3,
    val batteryStatus: BatteryStatus?,
    val batteryLevel: Int?,
)
