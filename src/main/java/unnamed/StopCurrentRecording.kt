/*
 * Waits for the given deferred stop to finish, then reports success.
 */
package unnamed

import kotlinx.coroutines.Deferred

internal class StopCurrentRecording(
    private val deferred: Deferred<Unit>,
) {
    suspend fun run(): Boolean {
        deferred.await()
        return true
    }
}
