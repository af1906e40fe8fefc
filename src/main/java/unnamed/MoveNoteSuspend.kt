package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Opens the topic editor for the given topic.
 */
internal suspend fun CoroutineScope.moveNote(
    noteViewModel: NoteViewModel,
    overlapping2: TopicRecord
) {
    // Called directly in the caller's coroutine, without launching a new one.
    noteViewModel.loadTopicEditor(overlapping2)
}
