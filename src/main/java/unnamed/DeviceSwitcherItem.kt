/*
 * Immutable data for one device switcher row; the ring and card battery fields default to null.
 */
package unnamed

import com.prirelia.ring.sdk.BatteryStatus

data class DeviceSwitcherItem(
    val ref: DeviceRef,
    val label: String,
    val connected: Boolean,
    val checked: Boolean,
    val paused: Boolean,
    val batteryPercent: Int?,
    val charging: Boolean,
    val ringBatteryStatus: BatteryStatus? = null,
    val cardBattery: CardBatteryState? = null,
)
