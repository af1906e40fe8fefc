package com.lorleto.prirelia.common.ui.ask

import unnamed.AgentScheduleListResponse
import unnamed.ApiResult
import unnamed.ScheduledTask

/**
 * One scheduled task's lookup for the card store (written from its loader): the task by its id;
 * when that fails, the account's whole list tells a task that is gone (Missing) from a failed read
 * (Failed).
 */
internal suspend fun loadScheduledTask(
    taskId: String,
    account: ScheduledTaskCardStore.Account,
    fetch: suspend (String) -> ApiResult<ScheduledTask>,
    list: suspend (String?) -> ApiResult<AgentScheduleListResponse>,
): ScheduledTaskCardStore.LookupResult {
    val found = fetch(taskId)
    if (found is ApiResult.Success) return ScheduledTaskCardStore.LookupResult.Found(found.data)
    val all = list(account.uid)
    return if (all is ApiResult.Success && all.data.tasks.orEmpty().none { it.taskId == taskId }) {
        ScheduledTaskCardStore.LookupResult.Missing
    } else {
        ScheduledTaskCardStore.LookupResult.Failed
    }
}

/**
 * The detail screen's lookup after its read failed (written from its view model): as
 * loadScheduledTask, while the screen's ticket still holds.
 */
internal suspend fun fetchAfterFailure(
    taskId: String,
    isValid: () -> Boolean,
    fetch: suspend (String) -> ApiResult<ScheduledTask>,
    list: suspend (String?) -> ApiResult<AgentScheduleListResponse>,
): ScheduledTaskCardStore.LookupResult {
    if (!isValid()) return ScheduledTaskCardStore.LookupResult.Failed
    return loadScheduledTask(taskId, ScheduledTaskCardStore.Account(null, 0L), fetch, list)
}
