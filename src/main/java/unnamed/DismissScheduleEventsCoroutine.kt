/*
 * Suspends while handing the context and eventIds to dismissHomeScheduleEvents.
 */
package unnamed

import android.content.Context

suspend fun dismissScheduleEvents(context: Context, eventIds: Collection<Long>) {
    dismissHomeScheduleEvents(context, eventIds)
}
