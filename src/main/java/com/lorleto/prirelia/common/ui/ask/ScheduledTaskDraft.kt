package com.lorleto.prirelia.common.ui.ask

import unnamed.ChannelNames
import unnamed.RecurrenceParser
import unnamed.RecurrenceRule
import unnamed.ScheduledTask

/**
 * A scheduled task's edits on the detail screen (written from its view model and activity): the
 * title, prompt, rule, status and channel (with its chat) as the user has them.
 */
data class ScheduledTaskDraft(
    val title: String,
    val prompt: String,
    val rule: RecurrenceRule?,
    val status: Int,
    val channel: String,
    val chatId: String?,
) {
    fun titleChanged(task: ScheduledTask): Boolean = title.trim() != task.title.trim()

    fun promptChanged(task: ScheduledTask): Boolean = prompt.trim() != task.prompt.trim()

    fun ruleChanged(task: ScheduledTask): Boolean = rule != RecurrenceParser.parseRecurrence(task)

    fun isDirty(task: ScheduledTask): Boolean =
        titleChanged(task) || promptChanged(task) || ruleChanged(task) || status != task.status ||
            channel != ChannelNames.normalize(task.channel)

    fun differsFrom(task: ScheduledTask): Boolean = isDirty(task)

    /** This draft's edits (where it differs from base) laid over a fresh draft of the task. */
    fun merge(base: ScheduledTaskDraft, fresh: ScheduledTaskDraft): ScheduledTaskDraft = fresh.copy(
        title = if (title != base.title) title else fresh.title,
        prompt = if (prompt != base.prompt) prompt else fresh.prompt,
        rule = if (rule != base.rule) rule else fresh.rule,
        status = if (status != base.status) status else fresh.status,
        channel = if (channel != base.channel) channel else fresh.channel,
        chatId = if (channel != base.channel) chatId else fresh.chatId,
    )
}

object ScheduledTaskDraftFactory {
    fun from(task: ScheduledTask): ScheduledTaskDraft = ScheduledTaskDraft(
        title = task.title,
        prompt = task.prompt,
        rule = RecurrenceParser.parseRecurrence(task),
        status = task.status,
        channel = ChannelNames.normalize(task.channel),
        chatId = task.externalChatId?.trim()?.takeIf(String::isNotEmpty),
    )
}
