package com.prirelia.ring.internal.ble

import com.prirelia.ring.internal.FfiRadioAuthorization
import com.prirelia.ring.internal.FfiRadioPower
import com.prirelia.ring.internal.FfiRadioSnapshot

/*
 * Assembles the radio snapshot from the Android radio facts: whether the feature is supported and
 * whether the adapter is enabled. Authorization is always reported as granted here.
 */
object AndroidRadioSnapshot {
    fun of(featureSupported: Boolean, adapterEnabled: Boolean, disabledReasons: List<String>): FfiRadioSnapshot {
        val power = when {
            !featureSupported -> FfiRadioPower.UNAVAILABLE
            !adapterEnabled -> FfiRadioPower.POWERED_OFF
            else -> FfiRadioPower.POWERED_ON
        }
        return FfiRadioSnapshot(power, FfiRadioAuthorization.GRANTED, disabledReasons)
    }
}
