package unnamed

// Passes the note id to the controller's suspending onTextInput.
class NoteAudioLoadJob(
    val viewModel: AudioSectionController,
    val noteId: String
) : suspend (CoroutineScope3) -> Unit {
    override suspend fun invoke(scope: CoroutineScope3) {
        // The scope is unused; this suspends until onTextInput returns.
        viewModel.onTextInput(noteId)
    }
}
