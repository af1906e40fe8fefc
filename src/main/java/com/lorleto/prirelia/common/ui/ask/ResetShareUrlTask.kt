/*
 * Asks the server to stop sharing a note, and on a success status clears the Compose share URL
 * state. The loading state is raised before the request and lowered in finally, so it drops on
 * success and failure alike. Any exception, including one thrown for a non-success status code, is
 * logged and shown as an operation-failed toast, and shareUrl then keeps its old value.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R
import unnamed.ApiClientFactory
import unnamed.DebugLog
import unnamed.NoteStopShareRequest
import unnamed.StatusCode
import unnamed.showToastResource

internal class ResetShareUrlTask(
    private val context: Context,
    private val noteId: String,
    private val noteName: String,
    private val loading: MutableState<Boolean>,
    private val shareUrl: MutableState<String>
) {
    internal suspend operator fun invoke() {
        val client = ApiClientFactory.getInstance(context)
        try {
            loading.value = true
            val response =
                client.getConfigStore().stopNoteShare(
                    NoteStopShareRequest(noteId = noteId, noteName = noteName)
                )
            // A non-success code is turned into an exception so it reaches the same catch path as
            // network errors.
            if (response.code != StatusCode.CODE_0.code) {
                throw RuntimeException("response error")
            }
            shareUrl.value = ""
        } catch (e: Exception) {
            DebugLog.logException(e)
            showToastResource(context, R.string.toast_operation_failed)
        } finally {
            AskFilePreviewShareHelper.setStateValue(loading, false)
        }
    }
}
