/*
 * Holds the scheduled task detail screen's state and derives busy, active, savable and
 * draft-content flags from it.
 */
package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft

data class ScheduledTaskDetailUiState(
    val task: ScheduledTask? = null,
    val draft: ScheduledTaskDraft? = null,
    val loading: Boolean = true,
    val refreshing: Boolean = false,
    val loadFailed: Boolean = false,
    val saving: Boolean = false,
    val deleting: Boolean = false,
    val channelOptions: List<ScheduledTaskChannelOption> = emptyList(),
    val loadingChannels: Boolean = false,
    val pendingToasts: List<PendingToast> = emptyList(),
    val invalidExecutionTime: Boolean = false,
    val revealExecutionTime: Long = 0,
    val exit: Boolean = false,
    val ruleEditorVisible: Boolean = false,
) {
    /**
     * Busy while either a save or a delete is in progress.
     */
    val isBusy: Boolean
        get() = saving || deleting

    /**
     * Only statuses 1 and 2 count as active, and a null task is inactive.
     */
    val isTaskActive: Boolean
        get() = task?.status == 1 || task?.status == 2

    /**
     * Savable needs both a task and a draft, an active task, and a draft that differs from that
     * task.
     */
    val isDraftSavable: Boolean
        get() = task != null && draft != null && isTaskActive && draft.differsFrom(task)

    /**
     * Draft content requires an active task and a non-null rule in the draft.
     */
    val hasDraftContent: Boolean
        get() = isTaskActive && draft?.rule != null

    /** The activity's names: an active task is edited; toasts, exit and the past-time warning. */
    val isEditable: Boolean get() = isTaskActive
    val pendingErrors: List<PendingToast> get() = pendingToasts
    val closeRequested: Boolean get() = exit
    val pastTimeWarning: Boolean get() = invalidExecutionTime
    val pastTimeWarningVersion: Long get() = revealExecutionTime
}
