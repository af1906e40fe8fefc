/*
 * Publishes a request as the provider's current state while waiting until it is shown.
 */
package unnamed

class ShowTextContextMenuContinuation(
    private val provider: BasicTextContextMenuProvider,
    private val request: BasicTextContextMenuProvider.Request
) {
    suspend operator fun invoke() {
        val state = provider.state
        try {
            state.value = request
            request.provider.awaitShown()
        } finally {
            // Runs on cancellation too, so no stale request stays published.
            state.value = null
        }
    }
}
