/*
 * Flips the note sort order between title descending and title ascending and saves the new order
 * through the view model.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class NoteSortToggle(
    private val sortOrder: State<NoteSortOrder>,
    private val viewModel: NoteViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Only TITLE_DESC maps to TITLE_ASC; every other order, TITLE_ASC included, maps to
        // TITLE_DESC.
        val next = if (sortOrder.value == NoteSortOrder.TITLE_DESC) NoteSortOrder.TITLE_ASC else NoteSortOrder.TITLE_DESC
        viewModel.saveSortPreference(next)
    }
}
