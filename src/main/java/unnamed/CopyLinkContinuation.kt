/*
 * Saves the sheet's current title as a note while a loading dialog shows. It then shows a
 * copy-success toast and clears the selection on the next state.
 */
package unnamed

import android.content.Context
import com.lorleto.prirelia.R

class CopyLinkContinuation(
    private val context: Context,
    private val state: ShareActionSheetState,
    private val next: ShareActionSheetState,
) {
    suspend fun run() {
        DialogUtils.withLoading(context, "") {
            // Only the repository and the current title carry values. Of the remaining arguments,
            // one is true and one is false, and all the others are null.
            NoteRepository.saveNote(
                state.repository,
                null,
                state.titleText.value,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                false,
                null,
                null,
                null,
                null,
            )
        }
        // Runs only after withLoading returns, so the toast follows the save.
        ToastHelper.showToastResource(context, R.string.tip_copy_success)
        clearSelection(next)
    }
}
