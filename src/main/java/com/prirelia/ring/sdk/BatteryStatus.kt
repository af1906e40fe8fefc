/*
 * Holds a battery reading: an optional percentage plus a charging state.
 */
package com.prirelia.ring.sdk

public data class BatteryStatus(
    val percent: UByte?,
    val chargingState: BatteryChargingState,
)

enum class BatteryChargingState {
    NOT_CHARGING,
    CHARGING,
    FULL,
}
