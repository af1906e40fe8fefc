/*
 * Follows the view model's ticket flow for a suggestions store. Each emitted ticket rechecks the
 * store's completed and pending refresh tickets, clears the suggestions when the completed one is
 * invalid, and runs a requested refresh.
 */
package com.lorleto.prirelia.common.ui.ask

import kotlinx.coroutines.flow.FlowCollector

class ScheduledSuggestionsCollectCoroutine(
    private val store: ScheduledTaskSuggestionsStore,
) {
    // Collecting a state flow never completes.
    suspend operator fun invoke(): Nothing =
        store.viewModel.ticketState.collect(
            ScheduledSuggestionsCollector(store),
        )

    class ScheduledSuggestionsCollector(
        private val store: ScheduledTaskSuggestionsStore
    ): FlowCollector<ScheduledTaskCardStore.Ticket?> {
        override suspend fun emit(value: ScheduledTaskCardStore.Ticket?) {
            val ticket = value
            // An invalid completed ticket empties the suggestions and is replaced by the incoming
            // ticket, which may be null.
            if (!store.viewModel.isTicketValid(store.completedRefresh)) {
                store._suggestions.value = emptyList()
                store.completedRefresh = ticket
            }
            if (!store.viewModel.isTicketValid(store.pendingRefresh)) {
                store.pendingRefresh = null
            }
            // A requested refresh runs only on a non-null ticket; this code does not reset the
            // request.
            if (store.refreshRequested && ticket != null) {
                store.refresh()
            }
        }
    }
}
