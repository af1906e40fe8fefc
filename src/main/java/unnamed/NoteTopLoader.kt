/*
 * Opens the share flow for the page item at the given index, passing five handlers that save it as
 * a memo, save its text, build content, handle the item or launch an account flow.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

class NoteTopLoader(
    private val notes: SnapshotStateList<ShellEchoPageItem>,
    private val index: Int,
    private val viewModel: SearchViewModel2,
    private val context: Context,
    private val scope: CoroutineScope
)  {
     /**
      * The item, content and title are read once, and every handler gets the same values, so all
      * share targets see one snapshot of the note even if the list changes afterwards.
      */
     suspend fun run() {
         // The action button stays visible when there are no notes
         val item = notes.getOrNull(index) ?: return
         val content = item.content
         val record = item.noteRecord
         val noteId = record.title
         // "note_top" tags where the share request came from.
         viewModel.folderSource.requestShare(
             context, content, noteId, "note_top",
             NoteMemoCallback(scope, viewModel, context, item, noteId, content),
             NoteTextCallback(viewModel, context, noteId, content),
             DynamicContentComposable(viewModel, record, context, content),
             NoteItemCallback(context, record, content, item, viewModel),
             AccountLauncher(scope, context, record, content, item)
         )
     }
}
