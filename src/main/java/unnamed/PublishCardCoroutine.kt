/*
 * Stops a note's share through the config store and marks the caller's publishing flag and the
 * sheet busy meanwhile; on success it resolves the sheet with the note ID.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lorleto.prirelia.R

suspend fun publishCard(
    context: Context,
    publishingState: MutableState<Boolean>,
    sheetState: ShareActionSheetState,
    noteId: String
) {
    val client = ApiClientHolder2.Companion.getInstance(context)
    try {
        publishingState.value = true
        sheetState.isBusy.value = true
        val response = client.configStore.stopNoteShare(NoteStopShareRequest(noteId, "note", noteId))
        // A non-zero code goes through the catch block, which logs the error and shows the error
        // toast.
        if (response.code != StatusCode.CODE_0.code) {
            throw RuntimeException("response error")
        }
        sheetState.resolveResult(noteId, "")
    } catch (e: Exception) {
        DebugLog.logException(e)
        ToastUtils.showToastResource(context, R.string.note_share_card_error)
    } finally {
        publishingState.value = false
        sheetState.isBusy.value = false
    }
}
