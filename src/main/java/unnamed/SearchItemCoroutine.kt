package unnamed

import android.content.Context

/**
 * Waits for [source], asks [drift] for a new title of [note] and saves the note when a title is entered.
 */
internal suspend fun searchItem(
    source: Navigator,
    drift: SearchRequestState,
    context: Context,
    note: Note2,
    searchItemViewModel: SearchViewModel,
) {
    // Runs before the request so the navigator is reset before the title prompt is shown.
    source.emitReset()

    val value = drift.requestAndAwait(
        note.getTitle(),
        SearchItems.renameItem.icon,
        context.getString(SearchItems.renameItem.label),
    )
    // A null result leaves the note unchanged and nothing is written to the repository.
    if (value != null) {
        note.setTitle(value)
        searchItemViewModel.repository.updateNote(note)
    }
}
