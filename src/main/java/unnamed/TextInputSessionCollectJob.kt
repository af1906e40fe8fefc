/*
 * Waits on the Compose scope from the current coroutine context for a frame action, then flushes
 * the connection on each restart signal.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext

internal class TextInputSessionCollectJob(
    private val restartSignal: SuspendingSink<Unit>,
    private val connection: InputHost,
) {
    suspend operator fun invoke() {
        val frameAction = FrameAction()
        AndroidComposeScope.of(currentCoroutineContext())
            .await(FrameActionHandler(frameAction))
        restartSignal.collect(ConnectionFlushCollector(connection))
    }
}
