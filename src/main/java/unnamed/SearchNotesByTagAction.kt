/*
 * Runs a tag-scoped note search through the view model's repository. The query and folder filter
 * pass through unchanged, and attachment summaries are left out.
 */
package unnamed

class SearchNotesByTagAction(
    private val viewModel: SearchViewModel,
    private val tag: String,
    private val query: String,
    private val filter: NoteFolderFilter,
) {

    suspend fun run(): List<StandardNote> {
        return viewModel.repository.searchNotesByTag(
            tag = tag,
            query = query,
            folderFilter = filter,
            includeAttachmentSummaries = false,
        )
    }
}
