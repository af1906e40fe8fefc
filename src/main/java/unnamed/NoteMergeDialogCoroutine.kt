/*
 * Shows a confirm dialog whose title also serves as its button text. On confirmation it updates
 * the selected notes on the IO dispatcher: in the trash list it updates each stored note, and in
 * any other list it marks the selected keys as trashed.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.noteMergeDialog(
    context: Context,
    viewModel: NoteViewModel2,
    selectedNotes: DrawerStateHolder<String>
) {
    val title = context.getString(2132018508)
    val message = ExtensionsKt.resolveString(2132017683, title, context)
    val result = DialogUtils.showSuspendConfirmDialog(context, title = title, message = message, confirmText = title)
    when {
        // launch returns at once, so this function finishes before the notes change, and the work
        // runs in the receiver scope.
        result -> launch(IoDispatcher.instance) {
            when (viewModel.listSource.value == ListItem.Trash) {
                true -> {
                    // When no notes come back, the update is skipped, but the selection is still
                    // cleared below.
                    viewModel.noteRepository.getNotes(selectedNotes.selected, false)
                        .takeIf { it.isNotEmpty() }
                        ?.run { viewModel.updateEachNote(this) }

                    selectedNotes.clear()
                }
                else -> {
                    selectedNotes.selected.takeIf { it.isNotEmpty() }
                        ?.run { viewModel.updateNotesTrashed(this.toSet(), true) }

                    selectedNotes.clear()
                }
            }
        }
        else -> {
            /* do nothing */
        }
    }
}
