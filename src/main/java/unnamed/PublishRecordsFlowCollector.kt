/*
 * Maps each list state to the publish records of the signed-in account. A state that is not Ready
 * gives an empty list. Otherwise, records cached for the same account are emitted first, and then
 * pages are queried starting from page 1, with up to two retries. pendingEdit is set to the state
 * just before each emit on the Ready path.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Loads the publish records of the signed-in account, serving cached records first
 * and retrying failed queries a limited number of times.
 */
class PublishRecordsFlowCollector(
    private val viewModel: NoteViewModel2,
) : suspend (FlowCollector3<List<NoteShareListRecord>>, ListItem) -> Unit {
    override suspend fun invoke(collector: FlowCollector3<List<NoteShareListRecord>>, state: ListItem) {
        val publishCache = viewModel.requestQueue
        val pendingEdit = viewModel.pendingEdit
        val isLoading = viewModel.isLoading
        if (state !is ListItem.Ready) {
            isLoading.value = false
            collector.emit(emptyList())
            return
        }
        val accountId = UserSessionManager.getInstance(viewModel.getApplication()).getUid()
        var cachedRecords: List<NoteShareListRecord>? = publishCache.items
        // The cache is used only when its stored name equals the current account; a null account
        // never uses it.
        if (cachedRecords == null || accountId == null || accountId != publishCache.name) {
            cachedRecords = null
        }
        cachedRecords = cachedRecords?.let { viewModel.filterSharedNotes(it) }
        if (cachedRecords != null) {
            pendingEdit.value = state
            collector.emit(cachedRecords)
        }
        // isLoading is true only when nothing cached was emitted.
        isLoading.value = cachedRecords == null

        try {
            var retries = 0
            while (true) {
                // Each attempt resets paging before fetchPage walks past empty pages.
                viewModel.publishPage = 1
                viewModel.publishHasMore = false

                val records = fetchPage()
                if (records != null) {
                    // A null or blank account id leaves the cache unchanged.
                    if (accountId != null && !accountId.isBlank()) {
                        publishCache.name = accountId
                        publishCache.items = records
                    }
                    pendingEdit.value = state
                    collector.emit(records)
                    return
                }

                // Gives up after three failed attempts (retries 0, 1 and 2). An empty list
                // replaces nothing that was already shown, because it is emitted only when no
                // cached records went out.
                if (retries >= 2) {
                    if (cachedRecords == null) {
                        pendingEdit.value = state
                        collector.emit(emptyList())
                    }
                    return
                }
                retries++
                delay(3000L)
            }
        } finally {
            // This runs on success, on give-up and on cancellation, so isLoading never stays true.
            isLoading.value = false
        }
    }

    private suspend fun fetchPage(): List<NoteShareListRecord>? {
        return try {
            var records = viewModel.queryPublishRecords()
            // Skip empty pages while the server reports that more pages follow
            while (records.isEmpty() && viewModel.publishHasMore) {
                viewModel.publishPage++
                records = viewModel.queryPublishRecords()
            }
            records
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Exception) {
            DebugLog.logMessage("publishRecordsFlow: queryPublishRecords " + error.message, "OnPrireLia")
            // Null marks a failed query, which is distinct from an empty result.
            null
        }
    }
}
