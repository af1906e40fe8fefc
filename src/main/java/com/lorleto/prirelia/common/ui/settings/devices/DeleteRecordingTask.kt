/*
 * Deletes one recording file, named by entry.name, from the ring device and then reloads the list.
 * The delete runs as a DeleteRecordingAction passed to device.storage.runExclusive, and its
 * Boolean result decides whether a failure toast is shown. As in the clear-all task, the finally
 * block dismisses the loading dialog, resets deleting and calls reloadRecordings. The flag is
 * therefore cleared and the list refreshed after success, a false result or an exception alike.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import com.prirelia.ring.sdk.FileListEntry
import timber.log.Timber
import unnamed.AlertDialogHelper
import unnamed.DeleteRecordingAction
import unnamed.LogHelper
import unnamed.NetworkException
import unnamed.ToastHelper

class DeleteRecordingTask(
    private val activity: SettingsRecordingDataActivity,
    private val entry : FileListEntry,
    private val deleting: MutableState<Boolean>,
    private val force: Boolean,
    private val recordings: MutableState<List<FileListEntry>?>,
    private val busy: MutableState<Boolean>,
    private val label: MutableState<String?>,
) {
    suspend fun run() {
        deleting.value = true
        val dlg: AlertDialog? = AlertDialogHelper.showLoadingDialog(activity, "\u5220\u9664\u4e2d...")
        try {
            val device = activity.recordingViewModel().ringHolder.device()
            // runExclusive returns the action's Boolean result, and false is treated as a failure
            // without being logged.
            val ok = device.storage.runExclusive(
                DeleteRecordingAction(device, entry.name, null)
            )
            if (!ok) {
                ToastHelper.showCustomToast(activity, "\u5220\u9664\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            }
        } catch (e: Exception) {
            // The file name is put in the log message so a failed delete can be matched to its
            // entry. Network errors are logged at WARN and others at ERROR.
            Timber.tag("RingRecordingData").log(if (e is NetworkException) Log.WARN else Log.ERROR, e, "delete recording file failed: name=${entry.name}")
            ToastHelper.showCustomToast(activity, "\u5220\u9664\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        } finally {
            // Dismiss safely: the dialog's window may already be detached.
            if (dlg != null && dlg.isShowing) {
                try {
                    dlg.dismiss()
                } catch (e: IllegalArgumentException) {
                    LogHelper.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                }
            }
            deleting.value = false
            SettingsRecordingDataActivity.reloadRecordings(force, activity, recordings, busy, label)
        }
    }

}
