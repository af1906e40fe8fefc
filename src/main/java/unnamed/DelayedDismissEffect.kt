/*
 * Builds an effect that waits 400 ms, then asks the worker to save now, printing any exception
 * instead of rethrowing it.
 */
package unnamed

import kotlinx.coroutines.delay

fun interface DelayedDismissEffect {
    suspend operator fun invoke()
}

fun DelayedDismissEffect(worker: AutoSaveWorker): DelayedDismissEffect =
    DelayedDismissEffect {
        delay(400L)
        try {
            worker.saveNow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
