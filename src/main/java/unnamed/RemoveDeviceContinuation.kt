/*
 * Sends a disconnect request for one online device. It then shows an error toast, or refreshes the
 * device list and shows a success toast.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lorleto.prirelia.R

/**
 * Resolves the API client, issues the device removal, and shows the result toast.
 */
class RemoveDeviceContinuation(
    private val context: Context,
    private val device: OnlineDevice,
    private val toastContext: Context,
    private val devices: SnapshotStateList<OnlineDevice>,
) {
    suspend fun run() {
        val apiClient = ApiClientHolder2.getInstance(context)
        val response = deviceDisconnectCoroutine(apiClient.getConfigStore(), DeviceDisconnectRequest(apiClient.getUpdatedClientInfo(), device.type, device.deviceId))
        // A non-null second element of the pair marks failure, and the device list is refreshed
        // only on success.
        if (resultToPair(response).second != null) {
            ToastHelper.showToastResource(toastContext, R.string.toast_delete_error)
        } else {
            refreshDevices(context, devices)
            ToastHelper.showToastResource(toastContext, R.string.toast_delete_success)
        }
    }
}
