/*
 * Delegates to the view model to run transcription for the detail.
 */
package unnamed

class RefreshDetailCoroutine(private val viewModel: NoteLinkDetailViewModel) {
    suspend fun run() {
        viewModel.runTranscription()
    }
}
