/*
 * Gets suggested queries for the query from the view model's analyticsTracker and returns its
 * result.
 */
package unnamed

private suspend fun SuggestedQueriesFetchContinuation(viewModel: NoteDetailViewModel,query: String) = viewModel.analyticsTracker.getNoteSuggestedQueries(query)
