/*
 * Carries out one note-menu selection, matching the chosen item's id and acting on the single note
 * passed in. Almost every branch first calls emitReset on noteActions. It then either changes
 * state directly (loadingState, the view model's sortOrder, the selectedTopics holder) or launches
 * a coroutine on IoDispatcher.instance that hands the view model a one-element set holding the
 * note's id. Flag updates and the import run on target, while the tag picker runs on scope, which
 * is also given to the delete callback.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

// Runs the action chosen from a note's menu, identified by the menu item id.
suspend fun NoteFingerWrapHandler(
    target: CoroutineScope,
    menuEvent: NormalItem,
    noteActions: FetchState,
    viewModel: NoteViewModel2,
    selectedTopics: DrawerStateHolder<String>,
    note: NoteRecord,
    loadingState: MutableState<Boolean>,
    context: Context,
    scope: CoroutineScope
) {
    when (menuEvent.id) {
        2131362596 -> {
            noteActions.emitReset()
            // A null publishUrl becomes an empty string, so one isEmpty check covers both cases
            // and only a non-empty URL reaches shareText.
            val url = note.publishUrl ?: ""
            if (url.isEmpty()) {
                ToastUtils.showToastResource(context, 2132017470)
            } else {
                shareText(context, "", url, context.getString(2132019147))
            }
        }

        2131362615 -> {
            // This branch only raises the loading flag and, unlike the others, does not call
            // emitReset.
            loadingState.value = true
        }

        2131362610 -> {
            noteActions.emitReset()
            val sortOrderVal = NoteListMode.Normal
            viewModel.sortOrder.value = sortOrderVal
            // Unlike the Merge branch below, no contains check guards this add.
            selectedTopics.add(note.id)
        }

        2131362603 -> {
            noteActions.emitReset()
            // The contains check keeps the note id from being added twice before the list switches
            // to Merge mode.
            if (!selectedTopics.topics.contains(note.id)) {
                selectedTopics.add(note.id)
            }
            val sortOrderVal2 = NoteListMode.Merge
            viewModel.sortOrder.value = sortOrderVal2
        }

        2131362597 -> {
            noteActions.emitReset()
            val deleteTitle = context.getString(2132018508)
            // The title string is passed to resolveString as an argument for the message, and then
            // passed again after the message as the dialog's third text.
            val deleteMsg = StringResources.resolveString(
                2132017683,
                deleteTitle,
                context
            )
            val deleteOk = context.getString(2132018139)
            // Nothing is changed here; the note is handed to NoteDeleteCallback along with scope
            // and the view model.
            DialogUtils.showConfirmDialogWithDefaults(
                context,
                deleteTitle,
                deleteMsg,
                deleteTitle,
                deleteOk,
                listener = NoteDeleteCallback(scope, note, viewModel)
            )
        }

        2131362608 -> {
            noteActions.emitReset()
            // For a note that is not trashed, this item only resets noteActions.
            if (note.isTrashed) {
                target.launch(IoDispatcher.instance) {
                    viewModel.updateNotesTrashed(setOf(note.id), isTrashed = false)
                }
            }
        }

        2131362592 -> {
            noteActions.emitReset()
            scope.launch(IoDispatcher.instance) {
                // A note without a parent id falls back to the uncategorized sentinel, so the set
                // given to selectAndAwait always holds exactly one id.
                val parentId = note.parentIdOrNull ?: "__uncategorized_topic__"
                val result = viewModel.tagLoader.selectAndAwait(FetchMode.NORMAL, setOf(parentId))
                // A null result ends the coroutine with no tag change and without calling complete
                // on selectedTopics.
                if (result == null) return@launch
                // Choosing the sentinel takes the addTagToNotes path with no toast; any other
                // result attaches its topic tags and shows a toast built from result.name.
                if (result.id == "__uncategorized_topic__") {
                    viewModel.addTagToNotes("", listOf(note.id))
                    selectedTopics.complete()
                } else {
                    viewModel.addTopicTagsToNotes(listOf(note.id), result)
                    val msg = context.getString(2132019382, result.name)
                    ToastUtils.showCustomToast(context, msg)
                    selectedTopics.complete()
                }
            }
        }

        2131362593 -> {
            noteActions.emitReset()
            if (!note.isArchived) {
                target.launch(IoDispatcher.instance) {
                    viewModel.updateNotesBatch(setOf(note.id), isTrashed = true)
                }
            }
        }

        2131362616 -> {
            noteActions.emitReset()
            if (note.isArchived) {
                target.launch(IoDispatcher.instance) {
                    viewModel.updateNotesBatch(setOf(note.id), isTrashed = false)
                }
            }
        }

        2131362607 -> {
            noteActions.emitReset()
            // The pin state is checked first, so no update is launched when the note already has
            // the requested value.
            if (!note.isPinned) {
                target.launch(IoDispatcher.instance) {
                    viewModel.updateNotesPinned(setOf(note.id), isPinned = true)
                }
            }
        }

        2131362617 -> {
            noteActions.emitReset()
            if (note.isPinned) {
                target.launch(IoDispatcher.instance) {
                    viewModel.updateNotesPinned(setOf(note.id), isPinned = false)
                }
            }
        }

        2131362594 -> {
            noteActions.emitReset()
            // The import has no state check and is launched on every selection of this item.
            target.launch(IoDispatcher.instance) {
                importNote(context, viewModel, note)
            }
        }
    }
}
