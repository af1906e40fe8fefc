/*
 * Opens the current note as a document tagged "memo", using the view model's repository and sync
 * manager; a null note returns without doing anything.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

suspend fun syncNoteMemo(
    noteState: MutableState,
    context: Context,
    scope: CoroutineScope,
    baseState: NoteDetailContent2,
    viewModel: NoteDetailViewModel
) {
    val note = noteState.value ?: return
    DocumentOpener.openDocument(
        context,
        scope,
        note,
        baseState,
        viewModel.repository,
        viewModel.syncManager,
        "memo"
    )
}
