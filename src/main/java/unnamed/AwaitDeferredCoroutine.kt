/*
 * Suspends until the wrapped deferred completes, then returns true.
 */
package unnamed

import kotlinx.coroutines.Deferred

class AwaitDeferredCoroutine(private val deferred: Deferred<Unit>) {
    suspend fun run(): Boolean {
        deferred.await()
        return true
    }
}
