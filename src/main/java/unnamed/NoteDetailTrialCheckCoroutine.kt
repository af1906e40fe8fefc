/*
 * Runs its check once per startedOnce state. It sets isSaving when the note's first chat entry
 * came from the user and no tokens are left.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

internal fun checkNoteDetailTrial(
    viewModel: NoteDetailViewModel,
    note: NoteRecord?,
    context: Context,
    startedOnce: MutableState<Boolean>
) {
    if (startedOnce.value) {
        return
    }
    startedOnce.value = true
    val chatList = note?.chatList.orEmpty()
    val isWaitionRecord = chatList.firstOrNull()?.sender == ChatRole.USER.value
    // A missing profile counts as zero tokens; a null note yields an empty chat list, so the check
    // fails.
    val leftToken = ConfigManager.factory.getInstance(context).profile()?.leftToken ?: 0L
    if (isWaitionRecord && leftToken <= 0L) {
        viewModel.isSaving.value = true
    }
}
