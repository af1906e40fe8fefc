/*
 * Picks a bound device to open, using the fetched token, the repository's connection states and
 * the selected MAC. It opens the device page when execute succeeds, or the scanner when no device
 * is picked.
 */
package unnamed

import android.content.Intent
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity
import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity
import com.lorleto.prirelia.common.ui.settings.devices.SettingsDevicesActivity
import com.lorleto.prirelia.common.ui.settings.devices.getStateMessage

/**
 * Opens the card page for a bound device, preferring connected and selected ones;
 * opens the scanner when no device is picked.
 */
suspend fun openCard(model: CardBinder, activity: SettingsDevicesActivity) {
    val bound = model.fetchToken()
    val states = model.bookRepository.connectionStates().state.value as Map<String, CardLinkSnapshot>
    val currentMac = model.bookRepository.selectedMac().state.value as String?
    val mac = if (activity.intent.getBooleanExtra("add_device", false)) {
        null
    } else {
        // The priority is: connected and selected, then last connected, then selected in order,
        // then last in order. For example, order [A, B, C] with B and C connected and A selected
        // gives C, while an empty order gives null.
        val order = bound.getDeviceOrder()
        val connected = order.filter { states[normalizeMacOrUpper(it)]?.state == ConnectionState5.Connected }
        connected.firstOrNull { macAddressesEqual(it, currentMac) }
            ?: connected.lastOrNull()
            ?: order.firstOrNull { macAddressesEqual(it, currentMac) }
            ?: order.lastOrNull()
    }
    val invisibleBeateState = if (mac == null) {
        activity.startActivity(Intent(activity, CardScanActivity::class.java))
        return
    } else {
        model.execute(mac)
    }
    // Any state message from execute is shown as a toast, and only a Success result opens the
    // device page.
    getStateMessage(invisibleBeateState)
        ?.let { getStateMessage ->
            ToastUtils.showCustomToast(
                activity,
                getStateMessage
            )
        }
    if (invisibleBeateState is CardResult.Success) {
        activity.startActivity(Intent(activity, CardDeviceActivity::class.java))
    }
    return
}
