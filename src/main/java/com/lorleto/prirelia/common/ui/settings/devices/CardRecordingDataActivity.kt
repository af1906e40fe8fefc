/*
 * Hosts a card-recording screen whose Compose content, CardRecordingContent, receives this
 * activity and calls back into its suspend methods and the format confirmation dialog. Each
 * suspend method forwards to the view model: loading and refreshing call refreshAll, syncing and
 * importing both call startWifiTransfer, the confirmed format action calls loadAndSync and a row
 * deletion calls fetchFile. The format and delete paths show a loading dialog first and close it
 * in a finally block, turning a false result or an exception into a failure toast. Messages
 * emitted on the view model's messageFlow become toasts while collectToasts is running.
 */
package com.lorleto.prirelia.common.ui.settings.devices

import android.content.DialogInterface
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorleto.prirelia.common.R
import unnamed.ComponentActivityBase
import com.lorleto.prirelia.common.utils.AlertDialogHelper
import com.lorleto.prirelia.common.utils.Logger
import com.lorleto.prirelia.common.utils.ToastHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CardRecordingDataActivity : ComponentActivityBase() {

    /**
     * Scoped to this activity by viewModels() and created lazily on first access.
     */
    val viewModel: CardRecordingDataViewModel by viewModels()

    /**
     * Positive-button handler of the format confirmation; it dismisses the dialog and then
     * launches formatCard in the activity's lifecycleScope, so that work is cancelled when the
     * activity is destroyed.
     */
    private class FormatConfirmListener(
        private val activity: CardRecordingDataActivity
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.lifecycleScope.launch {
                activity.formatCard()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns before setContent when shouldFinish reports true, so no UI is built.
        if (shouldFinish()) return

        setContent {
            CardRecordingContent(activity = this@CardRecordingDataActivity)
        }
    }

    /**
     * Does not return until messageFlow completes or the calling coroutine is cancelled; each
     * emitted message becomes one toast.
     */
    suspend fun collectToasts() {
        viewModel.messageFlow.collect { message ->
            ToastHelper.showToast(this, message)
        }
    }

    suspend fun loadRecordings() {
        viewModel.refreshAll()
    }


    suspend fun syncData() {
        viewModel.startWifiTransfer(this)
    }

    suspend fun importData() {
        viewModel.startWifiTransfer(this)
    }

    suspend fun refreshRecordings() {
        viewModel.refreshAll()
    }

    suspend fun formatCard() {
        val loadingDialog = AlertDialogHelper.showLoadingDialog(
            this,
            getString(R.string.card_recording_formatting)
        )
        try {
            // A false result and a thrown exception other than cancellation both end in the same
            // failure toast, and the loading dialog is closed either way.
            val ok = viewModel.loadAndSync()
            if (!ok) {
                ToastHelper.showToastResource(this, R.string.card_recording_format_failed)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope ends the coroutine instead of reaching the
            // generic handler and its failure toast.
            throw e
        } catch (e: Exception) {
            Timber.tag(TAG).e("format card failed ${e.message}")
            ToastHelper.showToastResource(this, R.string.card_recording_format_failed)
        } finally {
            // The loading dialog can be null or already closed, so both are checked before
            // dismissing.
            if (loadingDialog != null && loadingDialog.isShowing) {
                try {
                    loadingDialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    // The window may already be detached from the activity
                    Logger.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                }
            }
        }
    }

    /**
     * The cancel button has no listener and only closes the dialog, so formatCard runs only from
     * the confirm button.
     */
    fun showFormatConfirmDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.BluetoothAlertDialog)
        builder.setTitle(R.string.card_recording_format_confirm_title)
        builder.setMessage(R.string.card_recording_format_confirm_message)
        builder.setPositiveButton(
            R.string.card_recording_format_confirmaction,
            FormatConfirmListener(this)
        )
            .setNegativeButton(R.string.dialogbtncanceltxt, null)
            .show()
    }

    /**
     * Passes the row's serialNumber and name to fetchFile; a false result or any exception gives
     * the delete-failed toast.
     */
    suspend fun deleteRecording(recording: CardRecordingRowUi) {
        val loadingDialog = AlertDialogHelper.showLoadingDialog(
            this,
            getString(R.string.card_recording_deleting)
        )
        try {
            val ok = viewModel.fetchFile(recording.serialNumber, recording.name)
            if (!ok) {
                ToastHelper.showToastResource(this, R.string.card_recording_delete_failed)
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e("delete recording failed sn=${recording.serialNumber} ${e.message}")
            ToastHelper.showToastResource(this, R.string.card_recording_delete_failed)
        } finally {
            if (loadingDialog != null && loadingDialog.isShowing) {
                try {
                    loadingDialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    // The window may already be detached from the activity
                    Logger.log("DialogUtils dismissSafely ignored detached window: ", e.message, "OnPrireLia")
                }
            }
        }
    }

    private companion object {
        /**
         * Tag for the Timber error logs in the format and delete failure paths.
         */
        const val TAG = "CardRecordingData"
    }
}
