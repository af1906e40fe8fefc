/*
 * Holds the scheduled-task lists, one page state per tab status, and exposes them as a state flow.
 * Pages start from the shared pager cache while its ticket is still valid. Each load pages through
 * the repository, stores the tasks in the card store, reports them to the presence store and
 * filters them through local card state. A ticket from the card store guards all work:
 * refreshTasks runs before and after each suspension, and once the ticket is invalid it cancels
 * running loads and rebuilds the pages. Suggestions from the suggestions store are mirrored into
 * the same state.
 */
package com.lorleto.prirelia.common.ui.ask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AgentScheduleRepository
import unnamed.ApiRequests
import unnamed.ApiResult
import unnamed.ScheduledTask
import unnamed.ScheduledTaskPageState
import unnamed.ScheduledTaskTabState as State

/**
 * Target number of visible tasks per load and also the request limit, so one load may take several
 * requests when local filtering drops tasks.
 */
private const val PAGE_SIZE = 20

class ScheduledTaskListViewModel(
    private val repository: AgentScheduleRepository,
    private val taskLocalDataSource: ScheduledTaskCardStore,
    private val askPreviewUseCase: ScheduledTaskSuggestionsStore,
    private val taskCache: TaskPager,
    private val persistTaskUseCase: ScheduledTaskPresenceStore,
) : ViewModel() {
    /**
     * Set when the ticket goes from present to absent or on an auth-logout error; the next change
     * to a non-null ticket then reloads the selected tab.
     */
    private var needsRefresh = false
    /**
     * Ticket that the current pages and jobs were built under; refreshTasks checks it and replaces
     * it once it is no longer valid.
     */
    private var currentKey: ScheduledTaskCardStore.Ticket? = taskLocalDataSource.currentTicket()
    /**
     * Last ticket seen from ticketState, so a first emission equal to it does not count as a
     * change.
     */
    private var collectedKey: ScheduledTaskCardStore.Ticket? = taskLocalDataSource.ticketState.value

    private val state = MutableStateFlow(
        ScheduledTaskListState(
            pages = buildPages(),
            suggestions = askPreviewUseCase.suggestions.value,
        ),
    )
    val stateFlow = state.asStateFlow()
    /**
     * At most one load job per tab; starting a new load cancels the previous one for that status.
     */
    private val jobs = mutableMapOf<State, Job>()

    init {
        viewModelScope.launch {
            askPreviewUseCase.suggestions
                .collect { suggestions ->
                    this@ScheduledTaskListViewModel.state.value =
                        this@ScheduledTaskListViewModel.state.value.copy(suggestions = suggestions)
                }
        }

        viewModelScope.launch {
            taskLocalDataSource.ticketState.collect { key ->
                val ticketChanged = collectedKey != key
                collectedKey = key
                refreshTasks()
                // Reloads only when a real change brings back a ticket after needsRefresh was set.
                if (ticketChanged && key != null && needsRefresh) {
                    needsRefresh = false
                    loadPage(state.value.selected, reset = true)
                }
            }
        }
    }

    /**
     * Cached pages are used only while the pager's ticket is valid; otherwise every status gets an
     * empty page state.
     */
    private fun buildPages(): Map<State, ScheduledTaskPageState> = State.entries.associateWith { status ->
        val page = if (taskCache.cardStore.isTicketValid(taskCache.ticket)) taskCache.pagesByKey[status] else null
        if (page != null) {
            ScheduledTaskPageState(
                tasks = buildItems(status, page.tasks),
                nextCursor = page.nextCursor,
            )
        } else {
            ScheduledTaskPageState()
        }
    }

    /**
     * Deleted cards are dropped, a locally stored task replaces the server copy, tasks whose
     * resolved status does not match the tab are dropped, and a repeated id keeps its first
     * occurrence. For example, a task moved locally from running to completed leaves the running
     * tab.
     */
    private fun buildItems(
        status: State,
        tasks: List<ScheduledTask>,
    ): List<ScheduledTask> = tasks
        .mapNotNull { task ->
            val local = taskLocalDataSource.cardState(task.taskId)
            if (local.deleted) {
                null
            } else {
                val resolved = local.task ?: task
                resolved.takeIf { it.status == status.value }
            }
        }.distinctBy { it.taskId }

    // When the ticket is no longer valid, drop running loads and rebuild the pages from the cache.
    private fun refreshTasks(): Boolean {
        // True means the ticket is still valid; false means loads were cancelled, the pages were
        // rebuilt and any result in flight must be discarded.
        if (taskLocalDataSource.isTicketValid(currentKey)) {
            return true
        }
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        val nextKey = taskLocalDataSource.currentTicket()
        // Losing a ticket, from non-null to null, marks that a reload is needed once a ticket
        // returns.
        if (currentKey != null && nextKey == null) {
            needsRefresh = true
        }
        currentKey = nextKey
        state.value =
            state.value.copy(
                pages = buildPages(),
            )
        return false
    }

    fun loadPage(
        status: State,
        reset: Boolean,
    ) {
        refreshTasks()
        // Without a ticket nothing loads.
        val key = currentKey ?: return
        val page =
            state.value.pageFor(status)
        // An auth error blocks both kinds of load for this page state; a load-more is also skipped
        // while any load is running, after a failed first load, or when there is no next cursor.
        if (page.authError || (!reset && (page.loading || page.loadingMore || page.loadError || page.nextCursor == null))) {
            return
        }
        jobs[status]?.cancel()
        // A reset starts from the first page; a load-more continues from the stored cursor.
        val requestCursor = if (reset) null else page.nextCursor
        state.value =
            state.value.copy(
                pages =
                    state.value.pages +
                        (
                            status to
                                page.copy(
                                    loading = reset,
                                    loadingMore = !reset,
                                    loadError = false,
                                    loadMoreError = false,
                                    authError = false,
                                )
                        ),
            )
        jobs[status] =
            viewModelScope.launch {
                val tasks = mutableListOf<ScheduledTask>()
                var cursor: String? = requestCursor
                // Cursors seen in this load, so a server that repeats a cursor cannot keep the
                // loop paging forever.
                val visitedCursors = mutableSetOf<String>()
                var currentKey = key
                while (true) {
                    // Checked before each request: a ticket change cancels this job through
                    // refreshTasks, and the return stops it at once.
                    if (!refreshTasks()) return@launch
                    // The latest ticket is the one used to tag the stored tasks.
                    currentKey = taskLocalDataSource.currentTicket() ?: return@launch
                    // The tab chooses the filter: running leaves out disabled tasks, completed
                    // includes completed ones, and other tabs include disabled tasks but not
                    // completed ones.
                    when (
                        val nextPage =
                            repository.listSchedules(
                                includeDisabled = status != State.RUNNING,
                                includeCompleted = status == State.COMPLETED,
                                limit = PAGE_SIZE,
                                cursor = cursor,
                            )
                    ) {
                        is ApiResult.Success -> {
                            // Checked again after the suspending call, since the ticket may have
                            // changed meanwhile.
                            if (!refreshTasks()) return@launch
                            val pageTasks = nextPage.data.tasks ?: emptyList()
                            taskLocalDataSource.putTasks(pageTasks, currentKey)
                            // Only tasks that are not locally deleted are reported to the presence
                            // store.
                            persistTaskUseCase.onTaskAdded(
                                pageTasks.filterNot { taskLocalDataSource.cardState(it.taskId).deleted },
                                currentKey,
                            )
                            tasks += buildItems(status, pageTasks)
                            val nextCursor = nextPage.data.nextCursor?.takeIf(String::isNotBlank)
                            // Stop paging when the server repeats a cursor.
                            cursor = if (nextCursor == null || !visitedCursors.add(nextCursor) || nextCursor == cursor) {
                                null
                            } else {
                                nextCursor
                            }
                            // Requests continue until at least PAGE_SIZE visible tasks are
                            // collected or no pages remain; for example, 20 fetched with 15
                            // filtered out leaves 5, so another request follows.
                            if (tasks.size >= PAGE_SIZE || cursor == null) {
                                break
                            }
                        }

                        else -> {
                            // Only an API error with a logout code counts as an auth error; it
                            // also flags a reload for when a ticket returns.
                            val authError =
                                nextPage is ApiResult.ApiError && ApiRequests.isAuthLogoutCode(nextPage.code)
                            if (authError) {
                                needsRefresh = true
                            }
                            state.value =
                                state.value.copy(
                                    pages =
                                        state.value.pages +
                                            (
                                                status to
                                                    state.value
                                                        .pageFor(status)
                                                        .applyError(reset = reset, authError = authError)
                                            ),
                                )
                            return@launch
                        }
                    }
                }
                if (!refreshTasks()) return@launch
                val items =
                    buildItems(
                        status,
                        if (reset) {
                            tasks
                        } else {
                            // A load-more appends to the page captured at the start and filters
                            // the combined list again, which also removes duplicates across pages.
                            page.tasks + tasks
                        },
                    )
                // Only first-page results are cached; a cache with a stale ticket is cleared first
                // and then tagged with this load's ticket.
                if (reset) {
                    val cachedPage =
                        TaskPager.Page(
                            nextCursor = cursor,
                            tasks = items,
                        )
                    val cardStore = taskCache.cardStore
                    // Skipped when this load's ticket is no longer valid.
                    if (cardStore.isTicketValid(currentKey)) {
                        if (!cardStore.isTicketValid(taskCache.ticket)) {
                            taskCache.pagesByKey = emptyMap()
                        }
                        taskCache.ticket = currentKey
                        taskCache.pagesByKey = taskCache.pagesByKey + (status to cachedPage)
                    }
                }
                // Reads the page again so flags changed since the start are kept, then clears the
                // loading flags.
                state.value =
                    state.value.copy(
                        pages =
                            state.value.pages +
                                (
                                    status to
                                        state.value
                                            .pageFor(status)
                                            .copy(
                                                tasks = items,
                                                nextCursor = cursor,
                                                hasSuccessfulLoad = true,
                                                loading = false,
                                                loadingMore = false,
                                            )
                                ),
                    )
            }
    }

    /**
     * While the ticket is still valid, every tab is first filtered again against local card state;
     * then the selected tab reloads and the suggestions refresh.
     */
    fun reload() {
        if (refreshTasks()) {
            State.entries.forEach { status ->
                state.value =
                    state.value.copy(
                        pages =
                            state.value.pages +
                                (
                                    status to
                                        state.value.pageFor(status).run {
                                            copy(tasks = buildItems(status, tasks))
                                        }
                                ),
                    )
            }
        }
        loadPage(state.value.selected, reset = true)
        askPreviewUseCase.refresh()
    }

    fun selectStatus(status: State) {
        // Selecting the current tab does nothing; any other tab gets a reset load.
        if (state.value.selected == status) {
            return
        }
        state.value =
            state.value.copy(selected = status)
        loadPage(
            status = status,
            reset = true,
        )
    }
}
