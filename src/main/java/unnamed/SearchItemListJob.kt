/*
 * Runs the loader first and, once it returns, opens the given note through the view model's
 * repository.
 */
package unnamed

class SearchItemListJob(
    private val repository: TimeBasedLoader,
    private val state: SearchViewModel,
    private val scope: NoteRecord,
) {
    suspend fun run() {
        repository.load()
        NoteRepository.openNote(state.repository, scope)
    }
}
