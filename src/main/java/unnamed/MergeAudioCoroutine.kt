/*
 * Asks the user to confirm, then syncs the earliest of the given notes and reports the result as a
 * toast chosen by its ordinal.
 */
package unnamed

import android.content.Context

internal suspend fun MergeAudioCoroutine(
    context: Context, viewModel: NoteViewModel2, notes: ArrayList<NoteRecord>
) {
    val title = context.getString(2132019538)
    val message = context.getString(2132018362)
    val confirmed = DialogUtils.showSuspendConfirmDialog(context, title = title, message = message) as Boolean
    // Declining returns before any sync starts.
    if (!confirmed) return
    val result = viewModel.syncEarliestNote(notes)
    // Ordinal 0 shows nothing, 1 and 2 each get their own message, 3 and 4 share one, and any
    // other ordinal falls through silently.
    when (result.ordinal) {
        0 -> Unit
        1 -> ToastUtils.showToastResource(context, 2132019540)
        2 -> ToastUtils.showToastResource(context, 2132019541)
        3, 4 -> ToastUtils.showToastResource(context, 2132019539)
    }
}
