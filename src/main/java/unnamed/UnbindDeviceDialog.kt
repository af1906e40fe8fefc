package unnamed

import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity
import kotlinx.coroutines.yield

private class UnbindDeviceDialog(
    private val activity: SettingsRingDeviceActivity,
    private val device: ProviderHolder2<RingClientHolder>,
) {

    suspend fun run() {
        // Declared outside try so that finally can dismiss it when unbinding throws or is
        // cancelled.
        var dialog: AlertDialog? = null
        try {
            // Checks for cancellation before any dialog appears.
            yield()

            dialog = activity.showLoadingDialog("解绑中...")

            val vm = activity.viewModel

            // When isDeviceBusy is true, unbind is skipped and counts as a failure, so the retry
            // toast shows.
            val success = if (vm.isDeviceBusy(device.source.mac)) {
                false
            } else {
                vm.ringRepository.unbind(device)
            }

            if (!success) {
                activity.showToast("解绑失败，请重试")
            }
        } finally {
            // Dismiss only while shown; a detached window makes dismiss() throw
            if (dialog != null && dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    Log.w("OnPrireLia", "DialogUtils dismissSafely ignored detached window: " + e.message)
                }
            }
        }
    }
}
