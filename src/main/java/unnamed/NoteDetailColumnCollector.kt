/*
 * Coroutine body that ignores its scope and only asks the view model to sync query items.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NoteDetailColumnCollector(
    private val viewModel: NoteDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncQueryItems()
    }
}
