/*
 * Loads the detail page by handing its state and view model to DocumentOpener.runQuery.
 */
package unnamed

internal suspend fun loadNoteDetail(
    viewModel: NoteDetailViewModel,
    pageState: NoteDetailPageState
) {
    DocumentOpener.runQuery(pageState, viewModel)
}
