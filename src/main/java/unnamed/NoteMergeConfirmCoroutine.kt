/*
 * Asks the user to confirm with a suspending dialog. Only when the user confirms are the notes
 * passed to the view model's delayed save.
 */
package unnamed

import android.content.Context

private suspend fun noteMergeConfirm(
    context: Context,
    viewModel: NoteViewModel2,
    notes: ArrayList<NotePair2>
) {
    val message = context.getString(2132019537)
    val confirmText = context.getString(2132018362)
    val result = DialogUtils.showSuspendConfirmDialog(context, message = message, confirmText = confirmText)
    when {
        result -> viewModel.saveWithDelay(notes)
        else -> {
            /* do nothing */
        }
    }
}
