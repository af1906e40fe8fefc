/*
 * Sends a light payload to the ring captured at construction. It throws IllegalStateException
 * unless uiState is true and that same ring is still bound to the device id.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import unnamed.RingDeviceInterface
import unnamed.ViewModelHolder

internal class RingSyncCoroutine(
    private val activeCheck: ViewModelHolder,
    private val ringDevice: RingDeviceInterface?,
    private val activity: DeviceDebugInfoActivity,
) : suspend (ByteArray) -> Unit {
    override suspend fun invoke(payload: ByteArray) {
        if (!activeCheck.uiState.value) {
            error("Ring or Debug state changed")
        }
        val device = ringDevice
        if (device == null) {
            error("Ring or Debug state changed")
        }
        // This is a reference check, so a new but equal binding object also fails.
        if (activity.rings.bindings.value[activity.deviceId] !== device) {
            error("Ring or Debug state changed")
        }
        device.setLight(payload)
    }
}
