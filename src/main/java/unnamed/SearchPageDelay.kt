/*
 * Suspends via delayFor(200), then triggers the given auto-save worker.
 */
package unnamed

private suspend fun searchPageDelay(it: AutoSaveWorker) {
    delayFor(200)
    AutoSaveWorker.trigger(it)
}
