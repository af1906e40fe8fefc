/*
 * Each time a non-null account state arrives, re-checks the keyed list selection against the notes
 * the API reports as owned, then refreshes the selection or clears it.
 */
package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull

internal class NoteSelectionLoop(
    private val viewModel: NoteViewModel2,
) {
    suspend fun run() {
        viewModel.accountState.filterNotNull().collect {
            val state = viewModel.listSource.value as? ListItem.KeyedItem ?: return@collect
            val new = viewModel.noteApi.findOwnedNote(state.topic.id)?.takeUnless(Note::isArchived)
            // A note that can no longer be found, or is archived, clears the selection to Empty.
            if (new == null) {
                viewModel.listSource.value = ListItem.Empty
            } else {
                if (new != state.topic) {
                    viewModel.listSource.value = ListItem.KeyedItem(new)
                }
            }
        }
    }
}
