/*
 * Asks the note view model to load more publish records when invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PublishedLayoutGridRefresh(
    private val viewModel: NoteViewModel2
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loadMorePublishRecords()
    }
}
