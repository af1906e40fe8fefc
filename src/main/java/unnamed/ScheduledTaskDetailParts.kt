package unnamed

import com.lorleto.prirelia.common.ui.ask.ScheduledTaskDraft
import timber.log.Timber

/**
 * What the scheduled task detail screen tells the user (written from its activity, which shows
 * them by ordinal, and its view model, which calls them ScheduledTaskEvent).
 */
enum class ScheduledTaskDetailError {
    LoadFailed, Deleted, ChannelLoadFailed, ChannelSessionMissing, PastExecutionTime, EmptyTitle,
    EmptyPrompt, UnsupportedRule, EndBeforeStart, SaveFailed, Saved,
}

typealias ScheduledTaskEvent = ScheduledTaskDetailError

/** A message waiting to be shown, by its order. */
data class PendingToast(val id: Long, val error: ScheduledTaskDetailError)

/** One edit of the detail's draft. */
sealed interface DraftEdit {
    fun applyTo(draft: ScheduledTaskDraft): ScheduledTaskDraft
}

class TitleEdit(private val title: String) : DraftEdit {
    override fun applyTo(draft: ScheduledTaskDraft) = draft.copy(title = title)
}

class PromptEdit(private val prompt: String) : DraftEdit {
    override fun applyTo(draft: ScheduledTaskDraft) = draft.copy(prompt = prompt)
}

/** Turns a task on (running) or off (paused). */
class EnabledEdit(private val enabled: Boolean) : DraftEdit {
    override fun applyTo(draft: ScheduledTaskDraft) =
        draft.copy(status = if (enabled) ScheduledTask.STATUS_RUNNING else ScheduledTask.STATUS_PAUSED)
}

class ChannelEdit(val kind: Int, private val channel: String, private val chatId: String?) : DraftEdit {
    override fun applyTo(draft: ScheduledTaskDraft) = draft.copy(channel = channel, chatId = chatId)
}

/** A save's check: nothing to send, a refused draft, or the update to send. */
object NoChanges

class InvalidDraft(val error: ScheduledTaskDetailError)

class ValidDraft(val update: ScheduledTaskUpdate)

/** A task's delivery channel by its key; the app's own channel when none is named. */
object ChannelNames {
    fun normalize(channel: String?): String =
        RecurrenceParser.normalizeKey(channel.orEmpty()).ifEmpty { "app" }
}

/** The app's log lines (written from its callers). */
object LogUtils {
    fun log(message: String, detail: String?, tag: String) {
        Timber.tag(tag).w("%s%s", message, detail)
    }
}
