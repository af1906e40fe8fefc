/*
 * Runs the autosave worker only when the fetcher's loading state is true; any exception is
 * printed, not rethrown.
 */
package unnamed

fun CreateNewTagDialogDismiss(fetcher: ChatSuggestionFetcher, worker: AutoSaveWorker) {
    val isActive = fetcher.loadingState.value
    if (isActive) {
        try {
            AutoSaveWorker.runWork(worker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
