/*
 * Waits for the timeout job to finish, then runs the timeout action in the same scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

private class TapAwaitResetRunner(
    private val timeoutJob: Job,
    private val onTimeout: suspend CoroutineScope.() -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        timeoutJob.join()
        // join also returns after the job is cancelled, so the action runs in that case too.
        onTimeout(scope)
    }
}
