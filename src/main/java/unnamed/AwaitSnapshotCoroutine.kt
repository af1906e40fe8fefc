/*
 * Suspends the caller until the tracker's deferred completes, then returns.
 */
package unnamed

suspend fun awaitSnapshot(queryState: RingBindingReadTracker) {
    queryState.deferred.await()
}
