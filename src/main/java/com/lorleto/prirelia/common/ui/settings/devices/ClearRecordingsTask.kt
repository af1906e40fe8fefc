/*
 * Clears every recording on the device through the activity's view model while a loading dialog is
 * shown, then reloads the list. run sets clearing to true before anything else. Its finally block
 * dismisses the dialog, resets clearing and calls reloadRecordings with the stored force,
 * recordings, busy and label states. That block runs whether clearAll returned true, returned
 * false or threw, so the flag is always released and the list always refreshed.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import com.prirelia.ring.sdk.FileListEntry
import timber.log.Timber
import unnamed.AlertDialogHelper
import unnamed.LogHelper
import unnamed.NetworkException
import unnamed.ToastHelper

class ClearRecordingsTask(
    private val activity: SettingsRecordingDataActivity,
    private val clearing: MutableState<Boolean>,
    private val force: Boolean,
    private val recordings: MutableState<List<FileListEntry>?>,
    private val busy: MutableState<Boolean>,
    private val label: MutableState<String?>,
) {

    suspend fun run() {
        clearing.value = true
        val dlg: AlertDialog? = AlertDialogHelper.showLoadingDialog(activity, "\u6e05\u7a7a\u4e2d...")
        try {
            val ok = activity.recordingViewModel().clearAll()
            // A false result and a thrown exception both show the same toast, but only the
            // exception is logged.
            if (!ok) {
                ToastHelper.showCustomToast(activity, "\u6e05\u7a7a\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            }
        } catch (e: Exception) {
            // A NetworkException is logged at WARN and any other exception at ERROR.
            Timber.tag("RingRecordingData").log(if (e is NetworkException) Log.WARN else Log.ERROR, e, "format fs failed")
            ToastHelper.showCustomToast(activity, "\u6e05\u7a7a\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        } finally {
            // Dismiss safely: the dialog's window may already be detached.
            if (dlg != null && dlg.isShowing) {
                try {
                    dlg.dismiss()
                } catch (e: IllegalArgumentException) {
                    LogHelper.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                }
            }
            clearing.value = false
            SettingsRecordingDataActivity.reloadRecordings(force, activity, recordings, busy, label)
        }
    }

}
