/*
 * Refreshes chat history only while visible and the task is ScheduledTask, otherwise doing
 * nothing.
 */
package com.lorleto.prirelia.common.ui.ask

import unnamed.ChatHistoryState

private suspend fun AskChatColumnAutoScrollJob(
    visible: Boolean,
    task: AskTaskType,
    row: ChatHistoryState,
) {
    if (visible && task == AskTaskType.ScheduledTask) {
        row.refreshHistory()
    }
}
