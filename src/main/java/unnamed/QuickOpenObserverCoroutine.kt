/*
 * Private suspend wrapper that passes its block unchanged to observeWithRetry.
 */
package unnamed

private suspend fun QuickOpenObserverCoroutine(block: suspend () -> Unit) {
    observeWithRetry(block)
}
