/*
 * Wraps the repository's activity-bound refresh in a suspending lambda and returns whatever
 * runSuspending produces from it.
 */
package unnamed

import android.app.Activity

internal class CalendarRefreshJob(
    private val repository: CalendarRepository,
    private val activity: Activity
) {

    suspend fun run(): Any? {
        val refreshCallback: suspend () -> Any? = { repository.refreshWithActivity(activity) }
        return runSuspending(refreshCallback)
    }
}
