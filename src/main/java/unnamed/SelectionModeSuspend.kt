package unnamed

import android.content.Context

/**
 * Loads the note in smart mode; otherwise processes the input of the note store.
 */
internal suspend fun selectionMode(
    state: ModeState,
    fetchState: FetchModeState,
    topicState: TopicCreateStepState,
    noteViewModel: NoteViewModel,
    navigator: SidebarNavigator,
    context: Context,
    noteStore: NoteStore
) {
    // Only SMART uses fetchState, topicState, navigator and context; every other mode goes to
    // processInput.
    when (state.modeState.value) {
        SearchMode.SMART ->
            NoteDrawerUi.loadNote(fetchState, topicState, noteViewModel, navigator, context)
        else -> NoteDrawerUi.processInput(noteStore, noteViewModel)
    }
}
