/*
 * Suspending effect whose only work is switching the main root view model back to the feed.
 */
package unnamed

class NoteDetailCleanupEffect(
    private val viewModel: MainRootViewModel
) {

    suspend fun run() {
        viewModel.openFeed()
    }
}
