package unnamed

import kotlinx.coroutines.CoroutineScope

// Passes the note id to the controller's suspending onTextInput.
class NoteAudioLoadJob(
    val viewModel: AudioSectionController,
    val noteId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is unused; this suspends until onTextInput returns.
        viewModel.onTextInput(noteId)
    }
}
