/*
 * Snapshot of one ring: its id, raw and displayed connection state, and optional battery status
 * and level.
 */
package unnamed

import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ConnectionState

data class HomeRingInput(
    val id: String,
    val state: ConnectionState,
    val displayState: ConnectionState,
    val batteryStatus: BatteryStatus?,
    val batteryLevel: Int?,
)
