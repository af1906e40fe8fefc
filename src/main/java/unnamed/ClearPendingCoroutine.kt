/*
 * Suspending extension that clears the session store's rebind intent.
 */
package unnamed

private suspend fun RingStorageSession.clearPending() {
    store.clearRebindIntent()
}
