/*
 * Resets searchRepo, then requests a new summary from the note's current summary, or an empty one
 * if it has none, and from the default template's icon and label.
 */
package unnamed

import android.content.Context

class SearchItemAction(
    private val searchRepo: FetchState,
    private val suggestionFetcher: SearchRequestState,
    private val noteState: NoteRecord,
    private val context: Context,
    private val searchController: SearchViewModel,
) {
    suspend fun run() {
        searchRepo.emitReset()
        val result = suggestionFetcher.requestAndAwait(
            noteState.summary ?: "",
            SummaryTemplates.defaultTemplate.icon,
            context.getString(SummaryTemplates.defaultTemplate.label),
        )
        // A null result leaves the note unchanged; otherwise it is set and then written through
        // the repository.
        if (result != null) {
            noteState.setSummary(result)
            searchController.repository.updateNote(noteState)
        }
    }
}
