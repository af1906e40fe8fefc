/*
 * Adapts a CardSession into a no-argument function that calls onShortSessionCancelled each time it
 * runs.
 */
package unnamed

private class RefreshInvoker(private val receiver: CardSession) : () -> Unit {
    override fun invoke() {
        receiver.onShortSessionCancelled()
    }
}
