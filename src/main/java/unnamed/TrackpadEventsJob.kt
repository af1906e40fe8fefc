/*
 * Runs one TrackpadScrollingLogic step after another, passing its current a and f.k() values,
 * until the scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class TrackpadEventsJob(
    private val logic: TrackpadScrollingLogic,
) {
    suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            while (scope.coroutineContext.isActive) {
                val controller = logic.a

                val bounds = logic.f.k()

                TrackpadScrollingLogic.c(logic, controller, bounds)
            }
        } finally {
            // Runs in finally, so g is cleared on cancellation or when a step throws.
            logic.g = null
        }
    }
}
