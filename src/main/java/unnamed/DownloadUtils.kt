/*
 * Waits on an Actor's aggregateAwait result under either a fixed deadline or an idle deadline,
 * turning expiry into DownloadTimeoutException. The idle deadline restarts whenever a polled
 * progress value changes. Cancellation of the caller is rethrown instead of being reported as a
 * timeout or an error. checkConnection turns any other failure into a message string.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import androidx.compose.ui.Modifier

/**
 * Appends a CallbackElement holding block after this modifier's existing elements.
 */
fun Modifier.title(block: (Any?, Any?) -> Unit): Modifier {
    return this.then(CallbackElement(block))
}

suspend fun downloadFile(
    job: Actor,
    apiPath: String,
    timeoutMs: Long,
    onTimedOut: () -> Unit
) : Any? {
    try {
        return withTimeout(timeoutMs) {
            return@withTimeout job.aggregateAwait()
        }
    } catch (e: TimeoutCancellationException) {
        // If the calling coroutine was itself cancelled, its cancellation is thrown here, so
        // onTimedOut is not called.
        coroutineContext.ensureActive()
        onTimedOut()
        throw DownloadTimeoutException(apiPath, timeoutMs)
    }
}

// Waits in steps of at most one second; fails once the provided value stays unchanged for timeoutMs
@Throws(DownloadTimeoutException::class)
suspend fun waitForIdleTimeout(
    actor: Actor,
    cacheProvider: () -> Long,
    timeoutMs: Long
) : Any? {
    var minimal = cacheProvider()
    var idleMs = 0L
    while(true) {
        // With timeoutMs 2500 and an unchanging value, the waits are 1000, 1000, then 500 ms, so
        // idleMs reaches exactly 2500.
        val waitCount = min(1000L, timeoutMs - idleMs)
        val awaiterX = withTimeoutOrNull(waitCount) {
            return@withTimeoutOrNull actor.aggregateAwait()
        }
        // A null result means this slice expired; anything else ends the wait.
        if (awaiterX != null) return awaiterX.value

        coroutineContext.ensureActive()

        val observedUnit = cacheProvider()
        // Any change in the polled value restarts the idle count from zero.
        if (observedUnit == minimal) idleMs+=waitCount else idleMs= 0L
        if (idleMs >= timeoutMs) throw DownloadTimeoutException("downloadFile idle", timeoutMs)
        minimal = observedUnit
    }
}

@Throws(DownloadTimeoutException::class)
suspend fun waitForIdle(
    job: Actor,
    cacheProvider: () -> Long
) = waitForIdleTimeout(job, cacheProvider, 30000L)

// Returns once the provided value stays the same over one interval
suspend fun waitForChange(
    cacheProvider: () -> Long,
    intervalMillis : Long
) {
    // Samples before and after each delay, so it always waits at least one interval.
    do {
        val current = cacheProvider()
        delay(intervalMillis)
    } while(current != cacheProvider())
}

suspend fun checkConnection(connectionFun: suspend () -> Unit): String? {
    try {
        connectionFun()
        return null
    } catch (connectionErr: CancellationException) {
        throw connectionErr      /*  cancellation is propagated  */
    } catch (otherErr: Exception) {
        // A null or blank message falls back to a fixed text.
        return  if (otherErr.message?.isNotBlank() == true) otherErr.message
        else "connect failed"
    }
}
