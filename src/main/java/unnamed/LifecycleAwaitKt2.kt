/*
 * Suspends until the lifecycle reaches STARTED, returning at once if it is already there, and
 * cancels the wait if the lifecycle is or becomes destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun Lifecycle.awaitLifecycleStarted() {
    if (currentState >= Lifecycle.State.STARTED) return
    var observer: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startObserver =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_START) {
                        cont.resume(Unit)
                    } else if (event == Lifecycle.Event.ON_DESTROY) {
                        cont.cancel()
                    }
                }
            observer = startObserver
            // A destroyed lifecycle never starts again, so waiting would never end.
            if (currentState == Lifecycle.State.DESTROYED) {
                cont.cancel()
                return@suspendCancellableCoroutine
            }
            addObserver(startObserver)
        }
    } finally {
        // Runs on resume, cancellation or error, so the observer does not stay registered after
        // the wait.
        observer?.let { removeObserver(it) }
    }
}
