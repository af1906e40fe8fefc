/*
 * Caches whether any scheduled tasks exist, tied to a ticket from the card store. onTaskAdded sets
 * presence to true at once. refresh fetches one page of schedules on MainScope and keeps the
 * answer only while its ticket stays valid and current and the generation is unchanged. A forced
 * refresh that arrives during a fetch is queued and started again from the finally block.
 */
package com.lorleto.prirelia.common.ui.ask

import java.util.concurrent.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AgentScheduleRepository
import unnamed.ApiResult
import unnamed.ScheduledTask

class ScheduledTaskPresenceStore(
    repository: AgentScheduleRepository,
    private val taskSource: ScheduledTaskCardStore,
) {

    // Scope for loading the current tasks state from the repository.
    private val scope = MainScope()

    // Fetches the latest authoritative task presence state from the repository.
    private val fetcher: suspend () -> Boolean? = {
        when (val result = repository.listSchedules(includeDisabled = true, includeCompleted = false, 1)) {
            is ApiResult.Success -> result.data.tasks?.isNotEmpty()
            else -> null
        }
    }

    /**
     * Ticket of the fetch in flight; only the coroutine that set it clears it.
     */
    private var refreshingTask: ScheduledTaskCardStore.Ticket? = null
    private var pendingTask: ScheduledTaskCardStore.Ticket? = null
    private var present: Boolean? = null
    /**
     * Bumped by forced refreshes and task additions; a fetch that captured 3 is dropped once an
     * addition makes it 4, so an older answer cannot overwrite it.
     */
    private var generation = 0L
    private var refreshQueued = false

    /**
     * Marks the ticket as having tasks when a non-empty task collection is added.
     */
    fun onTaskAdded(tasks: Collection<ScheduledTask>, ticket: ScheduledTaskCardStore.Ticket?) {
        // Empty collections and invalid tickets leave everything unchanged, including the
        // generation.
        if (tasks.isEmpty() || !taskSource.isTicketValid(ticket)) {
            return
        }
        generation += 1
        if (!taskSource.isTicketValid(ticket)) return
        pendingTask = ticket
        present = true
    }

    /**
     * Refreshes the authoritative tasks state for one ticket and caches the latest known presence.
     */
    fun refresh(force: Boolean) {
        if (force) {
            generation += 1
        }
        val ticket = taskSource.currentTicket() ?: return
        // Only one fetch runs at a time; while one is in flight, a forced call sets the queue flag
        // and a plain call is dropped.
        if (taskSource.isTicketValid(refreshingTask)) {
            if (force) {
                refreshQueued = true
            }
            return
        }
        refreshingTask = ticket
        val targetGeneration = generation
        scope.launch {
            try {
                val refreshed = fetcher()
                if (refreshingTask != ticket || !taskSource.isTicketValid(ticket)) {
                    return@launch
                }
                // Null means a non-Success result or a null task list, and it leaves the cached
                // value as it was.
                if (refreshed == null || targetGeneration != generation || !taskSource.isTicketValid(ticket)) {
                    return@launch
                }
                present = refreshed
                pendingTask = ticket
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
            } finally {
                if (refreshingTask == ticket) {
                    refreshingTask = null
                    if (refreshQueued) {
                        refreshQueued = false
                        // The queued rerun is not forced, so it keeps the generation the forced
                        // call already bumped.
                        refresh(force = false)
                    }
                }
            }
        }
    }
}
