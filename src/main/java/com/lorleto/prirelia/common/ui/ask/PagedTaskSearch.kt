/*
 * Looks up one task by id and reports it as found, missing or failed. It first asks for the task
 * directly. Only a Failure result from that request falls through to scanning the paged task list,
 * following each page's cursor for at most 10 pages. Before every request it checks
 * hasTokenAndClient and gives up with LookupFailed when that check is false.
 */
package com.lorleto.prirelia.common.ui.ask

import com.lorleto.prirelia.common.ui.ask.TaskLookup.LookupResult
import unnamed.AgentScheduleListResponse
import unnamed.Result
import unnamed.Schedule

suspend fun findTask(
    taskId: String,
    hasTokenAndClient: () -> Boolean,
    fetchScheduledTask: suspend (String) -> Result<Schedule>,
    fetchTaskList: suspend (nextCursor: String?) -> Result<AgentScheduleListResponse>,
): LookupResult {
    if (!hasTokenAndClient()) return LookupResult.LookupFailed
    // Any result other than Success or Failure is treated as inconclusive, not as a reason to scan
    // the list.
    when (val directResult = fetchScheduledTask(taskId)) {
        is Result.Success -> return LookupResult.LookupFound(directResult.value)
        is Result.Failure -> {
            // fall through to the paged fallback
        }
        else -> return LookupResult.LookupFailed
    }

    val pageSafetyLimit = 10
    val visitedCursors = mutableSetOf<String>()
    var nextCursor: String? = null
    var pagesFetched = 0
    while (pagesFetched < pageSafetyLimit) {
        if (!hasTokenAndClient()) return LookupResult.LookupFailed
        // The first page is requested with a null cursor, and later pages use the cursor that the
        // previous page returned.
        val page = fetchTaskList(nextCursor)
        if (page !is Result.Success) return LookupResult.LookupFailed
        // A page without a task list cannot prove the task is absent, so the lookup fails rather
        // than reporting the task as missing.
        val tasksOnPage = page.value.tasks ?: return LookupResult.LookupFailed
        val match = tasksOnPage.find { it.taskId == taskId }
        if (match != null) return LookupResult.LookupFound(match)
        // A null next cursor means the list has ended without a match, so the task is reported as
        // missing.
        val cursor = when (val next = page.value.nextCursor) {
            null -> return LookupResult.LookupMissing
            else -> next
        }
        if (cursor.isNullOrBlank()) return LookupResult.LookupMissing
        // A cursor that was already seen means the pages loop: stop and treat this
        // as inconclusive rather than spinning.
        if (!visitedCursors.add(cursor)) return LookupResult.LookupFailed
        nextCursor = cursor
        pagesFetched += 1
    }
    // The limit was reached with pages still left, for example ten pages that each returned a new
    // cursor, so the result is inconclusive.
    return LookupResult.LookupFailed
}
