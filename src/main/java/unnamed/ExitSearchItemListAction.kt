/*
 * Turns a search item's menu id into one change on a single note. Every branch except pin/unpin
 * first calls fetchState.emitReset(). The changes run on Dispatchers.IO in coroutines launched
 * from the receiver scope, so this function returns without waiting for them. Delete first waits
 * for the user in a dialog, and move waits for a topic pick before it saves. An id that matches no
 * branch does nothing.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import com.lorleto.prirelia.R

suspend fun CoroutineScope.exitSearchItemListAction(
    item: SearchItemState.NormalItem,
    enabledState: MutableState<Boolean>,
    fetchState: FetchState,
    context: Context,
    note: NoteRecord,
    screenScope: CoroutineScope,
    viewModel: SearchViewModel
) {
    val id: Int = item.getId()
    when (id) {
        // This entry only sets enabledState to true; it neither resets fetchState nor touches the
        // note.
        R.id.action_pin_unpin -> {
            enabledState.value = true
        }
        R.id.action_star_unstar -> {
            fetchState.emitReset()
            // Trashed notes are left as they are; for other notes the starred flag is flipped, so
            // a starred note sends false and an unstarred one sends true.
            if (!note.isTrashed()) {
                launch(Dispatchers.IO) {
                    viewModel.syncStarred(FeatureUtils.singletonSet(note.getId()), !note.isStarred())
                }
            }
        }
        R.id.action_archive_unarchive -> {
            fetchState.emitReset()
            // Archive and unarchive both check the current flag first, so repeating an action that
            // is already in effect sends no request.
            if (!note.isArchived()) {
                launch(Dispatchers.IO) {
                    viewModel.syncItems(FeatureUtils.singletonSet(note.getId()), true)
                }
            }
        }
        R.id.root_note_delete -> {
            fetchState.emitReset()
            val title = context.getString(R.string.delete_note)
            val message = ResourceStrings.format(R.string.delete_note_message, title, context)
            val string = context.getString(R.string.confirm_base_message)
            DialogUtils.showConfirmDialogWithDefaults(
                context, title, message, title, string,
                {
                    // Runs in screenScope rather than the receiver scope, and only from the first
                    // dialog callback; the second callback is null.
                    screenScope.launch(Dispatchers.IO) {
                        SearchListLoadCoroutine(note, viewModel)
                    }
                }, null
            )
        }
        R.id.action_unarchive -> {
            fetchState.emitReset()
            if (note.isArchived()) {
                launch(Dispatchers.IO) {
                    viewModel.syncItems(FeatureUtils.singletonSet(note.getId()), false)
                }
            }
        }
        R.id.action_move -> {
            fetchState.emitReset()
            launch(Dispatchers.IO) {
                val parentId: String? = note.getParentIdOrNull()
                // The note's current parent is preselected, and a null parent maps to the
                // uncategorized sentinel id.
                val selected = viewModel.getSearchTracker()
                    .selectAndAwait(
                        SearchMode.NORMAL,
                        FeatureUtils.singletonSet(
                            if (parentId != null)
                                parentId
                            else
                                "__uncategorized_topic__"
                        )
                    )
                if (selected != null) {
                    // The uncategorized topic is stored as an empty parent id.
                    note.setParentId(
                        if (selected.getId() == "__uncategorized_topic__")
                            ""
                        else
                            selected.getId()
                    )
                    viewModel.getRepository().saveNote(note)
                    // Moving a note back to uncategorized saves it without showing a toast.
                    if (selected.getId() != "__uncategorized_topic__") {
                        val string2 = context.getString(R.string.note_moved_to_message, selected.getName())
                        ToastHelper.showCustomToast(context, string2)
                    }
                }
            }
        }
        // Unlike the combined pin/unpin entry, these two branches check isPinned and send the new
        // pinned value.
        R.id.action_pin -> {
            fetchState.emitReset()
            if (!note.isPinned()) {
                launch(Dispatchers.IO) {
                    viewModel.syncTagged(FeatureUtils.singletonSet(note.getId()), true)
                }
            }
        }
        R.id.action_unpin -> {
            fetchState.emitReset()
            if (note.isPinned()) {
                launch(Dispatchers.IO) {
                    viewModel.syncTagged(FeatureUtils.singletonSet(note.getId()), false)
                }
            }
        }
    }
}
