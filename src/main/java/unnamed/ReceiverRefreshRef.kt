/*
 * Adapts a receiver into a no-argument function that calls its onProgress.
 */
package unnamed

private class ReceiverRefreshRef(
    private val receiver: RepoIndexReceiver
) : () -> Unit {
    override fun invoke() {
        receiver.onProgress()
    }
}
