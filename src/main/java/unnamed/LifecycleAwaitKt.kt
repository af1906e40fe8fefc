/*
 * Suspends until the lifecycle reaches at least STARTED and returns at once if it is already
 * there. The observer is removed whether the wait resumes, fails or is cancelled.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Lifecycle.awaitStarted() {
    if (currentState >= Lifecycle.State.STARTED) {
        return
    }
    var observer: LifecycleStateObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val created = ContinuationObserver(cont)
            observer = created
            addObserver(created)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}
