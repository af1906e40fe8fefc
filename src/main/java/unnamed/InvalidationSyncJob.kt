/*
 * A suspending block that ignores the scope it is given and only calls b on the tracker.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InvalidationSyncJob(
    private val tracker: InvalidationTracker,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.b()
    }
}
