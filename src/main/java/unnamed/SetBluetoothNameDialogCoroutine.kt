/*
 * Renames the selected device's Bluetooth name, then hides and dismisses the dialog whether the
 * rename completed, threw or was cancelled.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity

class SetBluetoothNameDialogCoroutine(
    private val activity: SettingsRingDeviceActivity,
    private val name: String,
    private val dialog: AlertDialog?
) {
    suspend operator fun invoke() {
        // The visibility state is read before the try so the finally block can reset it even if
        // the lookups inside fail.
        val dialogVisible = activity.dialogVisible
        try {
            val ringRepository = activity.viewModel
            val deviceHolder = ringRepository.requireSelectedHolder()
            val cardRepository = ringRepository.ringRepository
            cardRepository.renameBluetooth(deviceHolder, name)
        } finally {
            dialogVisible.value = false
            // Only a dialog that is still showing is dismissed; an IllegalArgumentException from
            // dismiss is logged and swallowed, while other exceptions propagate.
            if (dialog != null && dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    LogUtils.logWithPrefix("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                }
            }
        }

    }
}
