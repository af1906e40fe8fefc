/*
 * Refreshes the link in the repository only when a link model exists; onComplete runs either way.
 */
package unnamed

class LinkCompletionCoroutine(
    private val viewModel: NoteLinkDetailViewModel,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        if (viewModel.linkModel != null) {
            viewModel.repository.refreshLink(viewModel.noteId, viewModel.linkId)
        }
        onComplete.invoke()
    }
}
