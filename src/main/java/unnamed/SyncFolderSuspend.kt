package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the note for the given states through [NoteDrawerUi.loadNote].
 */
internal suspend fun CoroutineScope.syncFolder(
    state: FetchModeState,
    topicState: TopicCreateStepState,
    noteViewModel: NoteViewModel,
    navigator: SidebarNavigator,
    context: Context
) {
    // Same call as the SMART branch of selectionMode, run in the caller's coroutine.
    NoteDrawerUi.loadNote(state, topicState, noteViewModel, navigator, context)
}
