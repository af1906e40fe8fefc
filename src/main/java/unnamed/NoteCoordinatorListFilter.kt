/*
 * Applies a finished list load to UI state: when items is non-null, the load state decides whether
 * the share set or the note list receives them.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList

class NoteCoordinatorListFilter(
    private val items: List<*>?,
    private val isAppend: Boolean,
    private val loadState: MutableState<*>,
    private val viewModel: NoteViewModel2,
    private val noteList: SnapshotStateList<NoteRecord?>,
    private val loadedResult: MutableState<*>,
    private val resultState: MutableState<NoteListQueryResult>
) {
    // Pushes the loaded items either to the share set or to the note list, depending on the load state.
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null items list leaves every state untouched.
        items ?: return
        // When isAppend is false, the chosen target is emptied rather than filled.
        if (!isAppend) {
            when (loadState.value) {
                is ListItem.Loaded -> viewModel.updateShareSet(emptyList())
                else -> noteList.clear()
            }
        } else {
            when (loadState.value) {
                is ListItem.Loaded -> {
                    viewModel.updateShareSet(items.filterIsInstance<NoteShareListRecord>())
                }
                else -> {
                    noteList.clear()
                    noteList.addAll(items.filterIsInstance<NoteRecord>())
                    // Only the note-list branch copies loadedResult into resultState, and this
                    // cast throws if the value is not a NoteListQueryResult.
                    resultState.value = loadedResult.value as NoteListQueryResult
                }
            }
        }
    }
}
