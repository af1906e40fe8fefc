package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Coroutine body used by RingAutoSyncRunner.stopAsync: waits for the given job, if any, to finish.
 */
internal fun stopAsyncBlock(job: Job?): suspend CoroutineScope.() -> Unit = {
    job?.join()
}
