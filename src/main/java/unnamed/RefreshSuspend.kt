package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Has the note view model load and sync its topics.
 */
internal suspend fun CoroutineScope.refresh(
    noteViewModel: NoteViewModel
) {
    // Runs in the caller's coroutine; no new coroutine is launched here.
    noteViewModel.loadAndSyncTopics()
}
