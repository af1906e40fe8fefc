/*
 * Searches notes through the view model's repository using the query, folder name and folder
 * filter, and returns the result as Any?.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SearchNotesLambda(
    private val viewModel: SearchViewModel,
    private val query: String,
    private val folderName: String,
    private val folderFilter: NoteFolderFilter,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.repository.searchNotes(query, folderName, folderFilter)
}
