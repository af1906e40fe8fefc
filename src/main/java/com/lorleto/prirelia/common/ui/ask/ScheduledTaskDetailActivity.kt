/*
 * Shows and edits one scheduled task whose id comes from an intent extra, finishing at once when
 * that id is blank or the launching flow is already closed. The activity drives
 * ScheduledTaskDetailViewModel directly. It seeds state on first create, and before a save or
 * refresh it sets the busy flags, bumps requestVersion and cancels pendingJob, then launches the
 * work on viewModelScope. The Compose content collects uiState, toasts queued errors one at a
 * time, and finishes when closeRequested turns true. A flow id links this screen to
 * ScheduledFlowRegistry: continueInAsk closes that flow, and every screen collecting closeEvents
 * for the same id finishes.
 */
package com.lorleto.prirelia.common.ui.ask

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ScheduledTaskListBaseActivity
import unnamed.ChannelEdit
import unnamed.ChannelNames
import unnamed.EnabledEdit
import unnamed.InvalidDraft
import unnamed.LogUtils
import unnamed.NoChanges
import unnamed.PromptEdit
import unnamed.RecurrenceRule
import unnamed.ScheduledFlowRegistry
import unnamed.ScheduledTaskDetailContent
import unnamed.ScheduledTaskDetailError
import unnamed.ScheduledTaskDetailUiState
import unnamed.ScheduledTaskUpdate
import unnamed.TitleEdit
import unnamed.ToastHelper
import unnamed.ValidDraft
import com.lorleto.prirelia.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ScheduledTaskDetailActivity : ScheduledTaskListBaseActivity() {
    /**
     * viewModels() keeps this instance across recreation, which is why onCreate compares taskId
     * before reseeding state.
     */
    private val viewModel: ScheduledTaskDetailViewModel by viewModels()

    // Flow that opened this screen; once the registry marks it closed, the screen finishes.
    private var flowId: String? = null

    object ActivityLauncher {
        fun start(
            context: Context,
            taskId: String,
            flowId: String?,
        ) {
            // A blank id starts nothing. The flow extra is only added when flowId is non-null, so
            // onCreate then reads null for it.
            if (taskId.isBlank()) return
            val intent = Intent(context, ScheduledTaskDetailActivity::class.java)
                .putExtra("extra_task_id", taskId)
            if (flowId != null) {
                intent.putExtra("extra_scheduled_task_flow_id", flowId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or blank id leaves nothing to show, so the screen closes before any state is
        // touched.
        val taskId = intent.getStringExtra("extra_task_id")?.takeUnless { it.isBlank() }
        if (taskId == null) {
            finish()
            return
        }

        val flowId = intent.getStringExtra("extra_scheduled_task_flow_id")
        // Checked before collecting events, so a flow closed before this screen was created still
        // closes it.
        if (ScheduledFlowRegistry.closed(flowId)) {
            finish()
            return
        }
        this.flowId = flowId
        // The collector lives in lifecycleScope. For a null or blank flow id, emptyFlow completes
        // at once and finish is never called from here.
        lifecycleScope.launch {
            val closedFlows: Flow<Unit> = when {
                !flowId.isNullOrBlank() -> {
                    // Only close events carrying this screen's flow id pass, reduced to Unit
                    // because the value itself is not needed.
                    ScheduledFlowRegistry.closeEvents
                        .filter { it == flowId }
                        .map { }
                }

                else -> {
                    emptyFlow()
                }
            }
            closedFlows.collect {
                finish()
            }
        }

        // Reseeding only happens when the id differs, so a rotation keeps the current draft and
        // any work in flight.
        if (viewModel.taskId != taskId) {
            viewModel.taskId = taskId
            viewModel.mutableUiState.value = ScheduledTaskDetailUiState()
            // A task found synchronously in the repository is shown right away and refreshed in
            // the background. If none is found, or its id does not match, a foreground load runs
            // with loading still shown.
            val loaded = viewModel.repository.find(taskId).task
                ?.takeIf { it.taskId == taskId }
            if (loaded != null) {
                viewModel.bindTask(loaded)
                viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                    loading = false,
                )
                viewModel.loadTask(background = true)
            } else {
                viewModel.loadTask(background = false)
            }
            // Channel options load in both cases, since selectChannel looks up chat ids in them.
            viewModel.loadChannels()
        }

        setContent {
            val state by viewModel.uiState.collectAsState()
            // Only the head of pendingErrors is shown. After consumeError changes the head, the
            // effect key changes and the next error is shown.
            val errorEvent = state.pendingErrors.firstOrNull()
            LaunchedEffect(errorEvent) {
                if (errorEvent != null) {
                    ToastHelper.show(this@ScheduledTaskDetailActivity, errorMessage(errorEvent.error))
                    viewModel.consumeError(errorEvent.id)
                }
            }
            // Once the screen is asked to close, flush the queued errors before finishing.
            LaunchedEffect(state.closeRequested) {
                if (state.closeRequested) {
                    // Reads uiState.value rather than the composed state so that every error
                    // queued up to this moment is toasted before finishing.
                    for (event in viewModel.uiState.value.pendingErrors) {
                        ToastHelper.show(this@ScheduledTaskDetailActivity, errorMessage(event.error))
                        viewModel.consumeError(event.id)
                    }
                    finish()
                }
            }
            ScheduledTaskDetailContent(
                state = state,
                onBack = { confirmDiscardIfDirty(::finish) },
                onTitleChange = { title: String -> viewModel.applyEdit(TitleEdit(title)) },
                onPromptChange = { prompt: String -> viewModel.applyEdit(PromptEdit(prompt)) },
                onEnabledChange = { enabled: Boolean -> viewModel.applyEdit(EnabledEdit(enabled)) },
                onRuleChange = { rule -> viewModel.updateRule(rule) },
                onEndDateToggle = { enabled: Boolean -> setEndDateEnabled(enabled) },
                onEndDateChange = { date: LocalDate ->
                    viewModel.mutableUiState.value.draft?.rule?.withUntil(date)?.let {
                        viewModel.updateRule(it)
                    }
                },
                onChannelSelect = { channel: String -> selectChannel(channel) },
                onRetry = {
                    viewModel.loadTask(background = viewModel.mutableUiState.value.task != null)
                },
                onSave = { saveTask() },
                onRefresh = { refresh() },
                onContinueInAsk = ::continueInAsk,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The flow may have been closed while this screen was paused, so the registry is checked
        // again on every resume.
        if (ScheduledFlowRegistry.closed(flowId)) {
            finish()
            return
        }
        // Only reload once a task id has been bound.
        if (viewModel.taskId != null) {
            viewModel.loadChannels()
        }
    }

    private fun confirmDiscardIfDirty(onConfirm: () -> Unit) {
        val state = viewModel.uiState.value
        // Back is ignored entirely while busy. A draft that is not savable exits with no prompt.
        // Otherwise a dialog asks first, and its negative button only closes the dialog.
        if (state.isBusy) return
        if (!state.isDraftSavable) {
            onConfirm()
            return
        }
        val builder = MaterialAlertDialogBuilder(this, R.style.BasicAlertDialog)
            .setTitle(getString(R.string.exit_page_dialog_title_text))
        builder.setMessage(getString(R.string.exit_page_dialog_content_text))
        builder.setPositiveButton(getString(R.string.exit_page_dialog_confirm_button_text)) { _, _ ->
            onConfirm()
        }
        builder.setNegativeButton(getString(R.string.exit_page_dialog_dismiss_button_text)) { _, _ -> }
        // The negative button is tinted with app_error after show(), because the button exists
        // only once the dialog is displayed.
        builder.show()
            .getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(getColor(R.color.app_error))
    }

    private fun errorMessage(error: ScheduledTaskDetailError): String {
        // Branches follow the declaration order of ScheduledTaskDetailError.
        return when (error.ordinal) {
            0 -> getString(R.string.schedule_error_load_failed)
            1 -> getString(R.string.schedule_error_deleted)
            2 -> getString(R.string.schedule_error_channels_failed)
            3 -> getString(R.string.schedule_error_channel_session_missing)
            4 -> getString(R.string.schedule_error_past_time)
            5 -> getString(R.string.schedule_error_empty_title)
            6 -> getString(R.string.schedule_error_empty_prompt)
            7 -> getString(R.string.schedule_error_unsupported_rule)
            8 -> getString(R.string.schedule_error_end_before_start)
            9 -> getString(R.string.schedule_error_save_failed)
            // The last ordinal maps to the saved confirmation, so success notices travel through
            // the same error queue and toast path.
            10 -> getString(R.string.schedule_saved)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun setEndDateEnabled(enabled: Boolean) {
        val rule = viewModel.mutableUiState.value.draft?.rule ?: return
        // A rule without a frequency has no end date to toggle, so the request is ignored.
        if (rule.frequency == null) return
        val until: LocalDate? = if (enabled) {
            // The default end is one month after the later of now (in the rule's zone) and the
            // first occurrence, falling back to start. For example, a first occurrence three days
            // ahead gives an end date one month after that day.
            val now = viewModel.now().atZone(rule.zone).toLocalDateTime()
            (maxOf(now, rule.firstOccurrence() ?: rule.start) as LocalDateTime)
                .plusMonths(1L)
                .toLocalDate()
        } else {
            null
        }
        // withUntil returning null leaves the rule unchanged.
        rule.withUntil(until)?.let { viewModel.updateRule(it) }
    }

    private fun selectChannel(channel: String) {
        val state = viewModel.mutableUiState.value
        val task = state.task ?: return
        val normalized = ChannelNames.normalize(channel)
        // The chat id is resolved three ways. Keeping the task's own channel reuses its trimmed
        // externalChatId, which may stay null. Choosing "app" uses "app". Any other channel takes
        // the externalChatId of the matching entry in channelOptions.
        var chatId: String? = null
        if (normalized == ChannelNames.normalize(task.channel)) {
            val externalChatId = task.externalChatId
            if (externalChatId != null) {
                val trimmed = externalChatId.trim()
                if (trimmed.isNotEmpty()) {
                    chatId = trimmed
                }
            }
        } else if (normalized != "app") {
            chatId = state.channelOptions.firstOrNull { it.channel == normalized }?.externalChatId
        } else {
            chatId = "app"
        }
        // Only a switch to a different channel needs a chat id. Without one the edit is refused,
        // and the error is shown only while editable and not refreshing. Otherwise the refusal is
        // silent.
        if (chatId == null && normalized != ChannelNames.normalize(task.channel)) {
            if (state.isEditable && !state.refreshing) {
                viewModel.showError(ScheduledTaskDetailError.ChannelSessionMissing)
            }
        } else {
            viewModel.applyEdit(ChannelEdit(1, normalized, chatId))
        }
    }

    private fun saveTask() {
        val mutableState = viewModel.mutableUiState
        val state = mutableState.value
        val task = state.task ?: return
        val draft = state.draft ?: return
        if (!state.isEditable || state.isBusy) return
        val now = viewModel.now()
        val pastTime = ScheduledTaskDetailError.PastExecutionTime
        // Checks run in a fixed order: title, prompt, rule, status, then channel. The first
        // failure decides the error shown. Fields that did not change are sent as null, so the
        // update carries only edits.
        val check: Any = run {
            if (!draft.isDirty(task)) return@run NoChanges
            val title = draft.title.trim()
            val prompt = draft.prompt.trim()
            if (draft.titleChanged(task) && title.isEmpty()) {
                return@run InvalidDraft(ScheduledTaskDetailError.EmptyTitle)
            }
            if (draft.promptChanged(task) && prompt.isEmpty()) {
                return@run InvalidDraft(ScheduledTaskDetailError.EmptyPrompt)
            }
            val unsupported = ScheduledTaskDetailError.UnsupportedRule
            val ruleText: String?
            if (draft.ruleChanged(task)) {
                val rule = draft.rule ?: return@run InvalidDraft(unsupported)
                val violations = rule.validate(now)
                // Violation precedence is fixed: a one-off time in the past wins over an end
                // before start, and any other violation maps to UnsupportedRule.
                if (violations.contains(RecurrenceRule.Violation.OnceMustBeFuture)) {
                    return@run InvalidDraft(pastTime)
                }
                if (violations.contains(RecurrenceRule.Violation.UntilMustBeAfterStart)) {
                    return@run InvalidDraft(ScheduledTaskDetailError.EndBeforeStart)
                }
                if (violations.isNotEmpty()) {
                    return@run InvalidDraft(unsupported)
                }
                ruleText = rule.toRuleString() ?: return@run InvalidDraft(unsupported)
            } else {
                ruleText = null
            }
            val newStatus: Int? = draft.status.takeIf { it != task.status }
            // Among status changes, only 1 and 2 are accepted. Any other changed value is rejected
            // as UnsupportedRule.
            if (newStatus != null && newStatus != 1 && newStatus != 2) {
                return@run InvalidDraft(unsupported)
            }
            var channel: String? = draft.channel
            val chatId: String?
            if (channel != ChannelNames.normalize(task.channel)) {
                chatId = draft.chatId
                    ?: return@run InvalidDraft(ScheduledTaskDetailError.ChannelSessionMissing)
            } else {
                channel = null
                chatId = null
            }
            ValidDraft(
                ScheduledTaskUpdate(
                    newStatus,
                    if (draft.titleChanged(task)) title else null,
                    if (draft.promptChanged(task)) prompt else null,
                    ruleText,
                    channel,
                    chatId,
                ),
            )
        }
        if (check == NoChanges) return
        when (check) {
            is InvalidDraft -> {
                val error = check.error
                // revealExecutionTime is a counter. Adding one gives a new value on every failed
                // save, so observers react each time, not only the first.
                if (error == pastTime) {
                    val current = mutableState.value
                    mutableState.value = current.copy(
                        invalidExecutionTime = true,
                        revealExecutionTime = current.revealExecutionTime + 1L,
                    )
                }
                viewModel.showError(error)
            }

            is ValidDraft -> {
                val taskId = task.taskId
                val update = check.update
                val client = viewModel.repository.client()
                // Like refresh, a save bumps requestVersion and cancels the pending job before
                // launching. saving is set synchronously, so the state shows it before the
                // coroutine starts.
                viewModel.requestVersion += 1L
                viewModel.pendingJob?.cancel(null)
                mutableState.value = mutableState.value.copy(
                    loadFailed = false,
                    saving = true,
                )
                viewModel.viewModelScope.launch {
                    // The draft captured at tap time is passed on with the update, not whatever
                    // the state holds later.
                    viewModel.submitUpdate(taskId, update, client, draft)
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun refresh() {
        val mutableState = viewModel.mutableUiState
        val taskId = viewModel.taskId ?: return
        val state = mutableState.value
        // A refresh needs a loaded task and no busy work; otherwise the request is dropped with no
        // feedback.
        if (state.task != null && !state.isBusy) {
            val client = viewModel.repository.client()
            viewModel.requestVersion += 1L
            viewModel.pendingJob?.cancel(null)
            mutableState.value = mutableState.value.copy(
                loadFailed = false,
                refreshing = true,
            )
            viewModel.viewModelScope.launch {
                viewModel.refreshTask(taskId, client)
            }
        }
    }

    private fun continueInAsk() {
        val task = viewModel.uiState.value.task
        // Only a task with status 3 can continue in Ask. The query text is built from its title
        // and prompt.
        if (task != null && task.status == 3) {
            val text = getString(R.string.schedule_continue_in_ask, task.title, task.prompt)
            AskActivity.start(this, initialQuery = text)
            val flowId = flowId
            if (!flowId.isNullOrBlank()) {
                // The id is both recorded in closedIds and emitted, so live screens on this flow
                // finish through their collectors and later ones through the closed check.
                ScheduledFlowRegistry.closedIds.add(flowId)
                ScheduledFlowRegistry.closeEvents.tryEmit(flowId)
            }
            finish()
        }
    }

    // Dismisses the dialog when leaving composition; a detached window is ignored.
    @Composable
    fun DismissOnDispose(dialog: AlertDialog?) {
        // Keyed on the dialog, so replacing the dialog instance disposes the effect and dismisses
        // the previous one.
        DisposableEffect(dialog) {
            onDispose {
                if (dialog != null && dialog.isShowing) {
                    try {
                        dialog.dismiss()
                    } catch (e: IllegalArgumentException) {
                        LogUtils.log(
                            "DialogUtils dismissSafely ignored detached window: ",
                            e.message,
                            "OnPrireLia",
                        )
                    }
                }
            }
        }
    }

    private companion object {
        private const val UNUSED_INDEX = 0
    }
}
