/*
 * Looks up the ring type for a SelectRing selection and reacts: a toast when none is found,
 * opening the ring device settings screen for Doublering, or a resource toast for Oculink.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.Intent
import com.lorleto.prirelia.common.R
import unnamed.RingType
import unnamed.ToastUtils

class SwitchDeviceJob(
    private val activity: CardDeviceActivity,
    private val selection: DeviceSelection,
) {

    suspend fun run() {
        // A selection other than SelectRing throws ClassCastException.
        val type = activity.viewModel.parseCardType(deviceId = (selection as DeviceSelection.SelectRing).id)

        when (type) {
            null -> {
                ToastUtils.showToast(activity, "\u6212\u6307\u5df2\u65ad\u5f00\uff0c\u8bf7\u8fde\u63a5\u540e\u518d\u8bd5")
            }

            RingType.Doublering -> {
                Intent(activity, SettingsRingDeviceActivity::class.java)
                    .putExtra("display_device_id", null as String?)
                    .let(activity::startActivity)
                // Closes this screen after launching the settings screen.
                activity.finish()
            }

            RingType.Oculink -> {
                ToastUtils.showToastRes(activity, R.string.unpair_paired_ring_android)
            }
        }
    }
}
