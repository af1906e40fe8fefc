/*
 * Registers a one-shot lifecycle observer whose onStart resumes the suspended coroutine, and
 * removes that observer once the suspension ends by resumption or cancellation.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until the lifecycle has reached at least the STARTED state.
internal suspend fun Lifecycle.awaitStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return

    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            observer = startObserver
            addObserver(startObserver)
        }
    } finally {
        // The finally block runs on both resume and cancellation; observer stays null if
        // suspension ended before it was assigned, so nothing is removed then.
        observer?.let { removeObserver(it) }
    }
}
