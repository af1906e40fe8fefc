/*
 * Holds the state of a scheduled-task detail screen in one state flow and changes it through load,
 * edit, save and channel calls. fetch reads the task by taskId, stores it through the card store
 * and presence store, and shows it with applyTask, which rebuilds the editable draft. If the read
 * fails, fetch looks the task up in the full list to tell a deleted task from an error. A
 * card-store ticket and the generation counter are captured before each request and checked after
 * it, so a reply that arrives after either changes is not shown. Messages queue as pendingToasts
 * with increasing ids and are removed from the front.
 */
package com.lorleto.prirelia.common.ui.ask

import java.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AgentScheduleRepository
import unnamed.AgentPluginRepository
import unnamed.BindingCollector
import unnamed.ApiResult
import unnamed.ScheduledTaskChannelOption
import unnamed.PendingToast
import unnamed.RecurrenceRule
import unnamed.ScheduledTaskDetailError
import unnamed.ScheduledTaskUpdate
import unnamed.DraftEdit
import unnamed.ScheduledTask
import unnamed.ScheduledTaskDetailUiState
import unnamed.ScheduledTaskEvent

internal class ScheduledTaskDetailViewModel(
    private val agentScheduleRepository: AgentScheduleRepository,
    appRepository: AgentPluginRepository,
    private val cardStore: ScheduledTaskCardStore,
    private val presence: ScheduledTaskPresenceStore,
) : ViewModel() {

    private val _stateFlow = MutableStateFlow(ScheduledTaskDetailUiState())
    val stateFlow: StateFlow<ScheduledTaskDetailUiState> = _stateFlow.asStateFlow()

    private val collector = BindingCollector(agentScheduleRepository, appRepository)

    /**
     * Only one fetch runs at a time: fetch returns early while this job is active.
     */
    var job: Job? = null
    /**
     * fetch does nothing until this is set.
     */
    var taskId: String? = null
    /**
     * Captured at the start of fetch and submitUpdate. Changing it, including through
     * requestVersion, keeps their replies off the screen.
     */
    var generation = 0L
    /**
     * Source of toast ids. It is incremented before use, so the first id is 1 and ids never repeat
     * within this view model.
     */
    private var eventCounter = 0L
    val now: () -> Instant = Instant::now

    /**
     * Ends a load that produced no new task. Both progress flags clear, and loadFailed is set only
     * when no task was shown before, so the failed state appears only on a first load.
     */
    private fun finishLoading() {
        val hasTask = _stateFlow.value.task != null
        _stateFlow.value = _stateFlow.value.copy(loading = false, refreshing = false, loadFailed = !hasTask)
        // With a task already shown, a failed reload is reported as a toast instead.
        if (hasTask) emit(ScheduledTaskEvent.LoadFailed)
    }

    /**
     * merge receives the user's previous draft, the draft the previous task alone would give, and
     * the new task's draft. In every other case the new task's own draft replaces the old one.
     */
    fun applyTask(task: ScheduledTask) {
        val cur = _stateFlow.value
        val fresh = ScheduledTaskDraftFactory.from(task)
        val prevTask = cur.task
        val prevDraft = cur.draft
        _stateFlow.value = cur.copy(
            task = task,
            draft = when {
                // Pending edits are merged into the fresh draft only for statuses 1 and 2.
                prevDraft == null || prevTask == null ||
                    (task.status != 1 && task.status != 2) -> fresh
                else -> prevDraft.merge(ScheduledTaskDraftFactory.from(prevTask), fresh)
            },
        )
    }

    /**
     * Toasts are consumed only from the front: with queue ids [3, 4], removeToast(4) changes
     * nothing and removeToast(3) leaves [4].
     */
    fun removeToast(id: Long) {
        val cur = _stateFlow.value
        _stateFlow.value = if (cur.pendingToasts.firstOrNull()?.id == id) {
            cur.copy(pendingToasts = cur.pendingToasts.drop(1))
        } else {
            cur
        }
    }

    fun updateDraft(transform: (ScheduledTaskDraft) -> ScheduledTaskDraft) {
        val cur = _stateFlow.value
        // Edits are dropped while saving or when the task is not active (a finished task).
        if (cur.isTaskActive && !cur.saving) {
            val draft = cur.draft
            if (draft != null) {
                _stateFlow.value = _stateFlow.value.copy(draft = transform(draft))
            }
        }
    }

    /**
     * force marks a refresh over a shown task and leaves loadFailed as it is; a plain load sets
     * loading and clears loadFailed. Calls made while a fetch runs or the state is busy are
     * ignored.
     */
    fun fetch(force: Boolean) {
        val id = taskId ?: return
        if (job?.isActive == true) return
        if (_stateFlow.value.isBusy) return
        val ticket = cardStore.currentTicket()
        val genAtStart = generation
        _stateFlow.value = if (force) {
            _stateFlow.value.copy(refreshing = true)
        } else {
            _stateFlow.value.copy(loading = true, loadFailed = false)
        }
        job = viewModelScope.launch {
            val res = agentScheduleRepository.getSchedule(id)
            // Checked after the reply: a changed ticket or a changed generation makes the reply
            // stale for the screen.
            val valid = cardStore.isTicketValid(ticket) && genAtStart == generation
            if (res is ApiResult.Success) {
                val task = res.data
                if (task.taskId == id) {
                    // The store and presence receive the task with the start ticket even when
                    // valid is false. Only applyTask depends on valid, while the flags are cleared
                    // either way.
                    cardStore.putTasks(listOf(task), ticket)
                    presence.onTaskAdded(listOf(task), ticket)
                    if (valid) applyTask(task)
                    _stateFlow.value = _stateFlow.value.copy(loading = false, refreshing = false, loadFailed = false)
                    return@launch
                }
            }
            // Only an ApiError, or a Success carrying another task id, goes on to the list lookup.
            // Any other result ends as a load failure.
            if (res !is ApiResult.ApiError && res !is ApiResult.Success) {
                finishLoading()
                return@launch
            }
            val lookup = fetchAfterFailure(
                id,
                { cardStore.isTicketValid(ticket) },
                { _: String -> ApiResult.ApiError(-1, "") },
                { _: String? -> agentScheduleRepository.listSchedules(true, true) },
            )
            // A ticket that went stale during the lookup ends the load without acting on its
            // result. Missing marks the task deleted, refreshes presence, queues Deleted and sets
            // exit.
            when {
                !cardStore.isTicketValid(ticket) -> finishLoading()
                lookup is ScheduledTaskCardStore.LookupResult.Missing -> {
                    cardStore.markDeleted(id, ticket)
                    presence.refresh(true)
                    emit(ScheduledTaskEvent.Deleted)
                    _stateFlow.value = _stateFlow.value.copy(loading = false, refreshing = false, exit = true)
                }
                lookup is ScheduledTaskCardStore.LookupResult.Failed -> {
                    finishLoading()
                }
                else -> finishLoading()
            }
        }
    }

    fun loadChannels() {
        // A second call while channels are loading is ignored.
        if (_stateFlow.value.loadingChannels) return
        _stateFlow.value = _stateFlow.value.copy(loadingChannels = true)
        viewModelScope.launch {
            val options = collector.collectBindings()
            val cur = _stateFlow.value
            // A failed collection (null) keeps the previous options. The failure is reported only
            // when there are no options to show.
            _stateFlow.value = cur.copy(channelOptions = options ?: cur.channelOptions, loadingChannels = false)
            if (options == null && _stateFlow.value.channelOptions.isEmpty()) {
                emit(ScheduledTaskEvent.ChannelLoadFailed)
            }
        }
    }

    fun emit(event: ScheduledTaskEvent) {
        val cur = _stateFlow.value
        eventCounter++
        _stateFlow.value = cur.copy(pendingToasts = cur.pendingToasts + PendingToast(eventCounter, event))
    }

    fun updateRule(rule: RecurrenceRule) {
        if (!_stateFlow.value.isTaskActive) return
        updateDraft { it.copy(rule = rule) }
        // The editor closes even when updateDraft drops the rule because a save is running. An
        // inactive task returns earlier and leaves the editor open.
        _stateFlow.value = _stateFlow.value.copy(ruleEditorVisible = false)
    }

    /** The activity's names for this view model's state, its jobs and its calls. */
    val mutableUiState get() = _stateFlow
    val uiState get() = stateFlow
    val repository get() = cardStore
    /**
     * Delegates to generation, so every read or write of requestVersion reads or writes
     * generation.
     */
    var requestVersion by this::generation
    val pendingJob: Job? get() = job

    fun bindTask(task: ScheduledTask) = applyTask(task)

    fun loadTask(background: Boolean) = fetch(force = background)

    fun consumeError(id: Long) = removeToast(id)

    fun showError(error: ScheduledTaskDetailError) = emit(error)

    fun applyEdit(edit: DraftEdit) = updateDraft(edit::applyTo)

    /** A refresh the activity asked for: the task read again, as a reload with the task shown. */
    fun refreshTask(taskId: String, ticket: ScheduledTaskCardStore.Ticket?) {
        fetch(force = true)
    }

    /** Saves the draft's changes; the saved task replaces the shown one, else the draft stays. */
    suspend fun submitUpdate(
        taskId: String,
        update: ScheduledTaskUpdate,
        ticket: ScheduledTaskCardStore.Ticket?,
        draft: ScheduledTaskDraft,
    ) {
        val version = generation
        val result = agentScheduleRepository.updateSchedule(taskId, update)
        // saving is cleared before the staleness check, so a dropped reply never leaves the screen
        // in the saving state. A stale reply queues no toast.
        _stateFlow.value = _stateFlow.value.copy(saving = false)
        if (version != generation || !cardStore.isTicketValid(ticket)) return
        if (result is ApiResult.Success && result.data.taskId == taskId) {
            cardStore.putTasks(listOf(result.data), ticket)
            // Clearing the draft first makes applyTask skip the merge, so the saved task's own
            // draft replaces the edits. On failure the draft is left as it was.
            _stateFlow.value = _stateFlow.value.copy(draft = null)
            applyTask(result.data)
            emit(ScheduledTaskDetailError.Saved)
        } else {
            emit(ScheduledTaskDetailError.SaveFailed)
        }
    }
}
