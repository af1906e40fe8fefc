/*
 * Suspending effect whose only work is running the note detail view model's initial sync.
 */
package unnamed

class NoteInitEffect(
    private val viewModel: NoteDetailViewModel
) {

    suspend fun run() {
        viewModel.runInitialSync()
    }
}
