/*
 * Pairs an optional battery percentage with a charging state, compared field by field.
 */
package com.prirelia.ring.internal

data class FfiBatteryStatus(
        var percent: UByte?,
    var chargingState: FfiBatteryChargingState,
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FfiBatteryStatus &&
            percent == other.percent &&
            chargingState == other.chargingState
    }
    override fun hashCode(): Int {
        // A null percent hashes as 0, so a null percent and a 0 percent with the same state share
        // a hash while equals still tells them apart.
        var value = percent?.hashCode() ?: 0
        value = 31 * value + chargingState.hashCode()
        return value
    }

    companion object
}
