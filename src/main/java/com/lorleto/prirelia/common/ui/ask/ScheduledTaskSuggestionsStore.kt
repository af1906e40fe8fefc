/*
 * Holds a state flow of deduplicated suggested queries, loaded through SuggestionsInitialLoad and
 * tied to tickets from ScheduledTaskCardStore. Construction refreshes the account under the
 * store's lock and starts the collector coroutine. Each refresh clears suggestions whose ticket is
 * no longer valid. It launches a load only when no pending ticket is still valid. A load publishes
 * its result only if its ticket is still pending and valid.
 */
package com.lorleto.prirelia.common.ui.ask

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AgentScheduleRepository
import unnamed.AgentScheduleSuggestedQueriesResponse
import unnamed.AgentScheduleSuggestedQuery
import unnamed.QueryDeduplicator
import unnamed.ApiResult

class ScheduledTaskSuggestionsStore(
    repository: AgentScheduleRepository,
    viewModel: ScheduledTaskCardStore,
) {
    internal val viewModel: ScheduledTaskCardStore = viewModel
    private val scope: CoroutineScope = MainScope()
    private val loader: SuggestionsInitialLoad = SuggestionsInitialLoad(repository)

    internal val _suggestions: MutableStateFlow<List<AgentScheduleSuggestedQuery>> =
        MutableStateFlow(emptyList())
    val suggestions: StateFlow<List<AgentScheduleSuggestedQuery>> =
        _suggestions.asStateFlow()

    /**
     * Ticket of the load in flight; the finally block clears it only if no newer load has replaced
     * it.
     */
    internal var pendingRefresh: ScheduledTaskCardStore.Ticket? = null
    /**
     * Ticket the current suggestions belong to.
     */
    internal var completedRefresh: ScheduledTaskCardStore.Ticket? = null
    internal var refreshRequested = false

    init {
        synchronized(viewModel.lock) {
            viewModel.refreshAccount()
        }
        // UNDISPATCHED runs the collector on the constructing thread until its first suspension.
        scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = { ScheduledSuggestionsCollectCoroutine(this@ScheduledTaskSuggestionsStore)() },
        )
    }

    fun refresh() {
        refreshRequested = true
        val ticket = viewModel.currentTicket()
        // With no current ticket, refresh only sets the flag.
        if (ticket != null) {
            // suggestions loaded for an outdated ticket are cleared
            if (!viewModel.isTicketValid(completedRefresh)) {
                _suggestions.value = emptyList()
                // Marks the empty list as current, so it is not cleared again until the ticket
                // changes.
                completedRefresh = ticket
            }
            if (!viewModel.isTicketValid(pendingRefresh)) {
                pendingRefresh = ticket
                scope.launch {
                    try {
                        if (viewModel.isTicketValid(ticket)) {
                            val result = loader.invoke()
                            // The identity check drops the result if a newer refresh took over
                            // pendingRefresh while the request ran.
                            if (pendingRefresh === ticket && viewModel.isTicketValid(ticket) && result is ApiResult.Success) {
                                // Null queries become an empty list before deduplication.
                                val deduped =
                                    QueryDeduplicator.dedupeQueries(
                                        result.data.queries
                                            ?: emptyList(),
                                    )
                                _suggestions.value = deduped
                                completedRefresh = ticket
                            }
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so that cancelling the scope still ends this coroutine.
                        throw e
                    } catch (e: Exception) {
                        // request failed; state remains unchanged
                    } finally {
                        if (pendingRefresh === ticket) {
                            pendingRefresh = null
                        }
                    }
                }
            }
        }
    }
}
