/*
 * Drives a window recomposer from lifecycle events. Creation launches its recompose loop, start
 * opens the frame clock latch and restarts a stopped recomposer, stop marks it stopped, and
 * destroy cancels it. The latch fields and the recomposer's stop flag change only under their own
 * locks.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.Recomposer

class WindowRecomposerLifecycleObserver(
    private val scope: CoroutineScope,
    private val frameClock: PausableFrameClock?,
    private val windowRecomposer: Recomposer,
    private val jobRef: Ref.ObjectRef<JobScope>,
) : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED starts the coroutine immediately on the calling thread rather than
                // waiting for a dispatch.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    jobRef.element?.scope = ScopeFactory.create(windowRecomposer.effectContext)
                    try {
                        windowRecomposer.runRecompose()
                    } finally {
                        // The observer removes itself when the recompose loop ends, whether it
                        // returned, threw or was cancelled.
                        lifecycleOwner.lifecycle.removeObserver(this@WindowRecomposerLifecycleObserver)
                    }
                }
            }

            Lifecycle.Event.ON_START -> {
                // Open the frame clock's latch and wake everything waiting on it
                frameClock?.let { clock ->
                    val latch = clock.latch
                    synchronized(latch.lock) {
                        if (!latch.isPaused) {
                            val awaiters = latch.frameWaiters
                            // Swapping lists gives later waiters a fresh list while the old one is
                            // resumed, and once cleared the old list becomes the spare for reuse.
                            latch.frameWaiters = latch.spareWaiters
                            latch.spareWaiters = awaiters
                            latch.isPaused = true
                            for (i in 0 until awaiters.size) {
                                awaiters[i].resume(Unit)
                            }
                            awaiters.clear()
                        }
                    }
                }

                // The awaiter is taken inside the lock but resumed after leaving it, so resumed
                // code never runs while the lock is held.
                var toResume: CancellableContinuation2<Unit>? = null
                synchronized(windowRecomposer.lock) {
                    if (windowRecomposer.isStopped) {
                        windowRecomposer.isStopped = false
                        toResume = windowRecomposer.takeAwaiter()
                    }
                }
                toResume?.resume(Unit)
            }

            Lifecycle.Event.ON_STOP -> {
                synchronized(windowRecomposer.lock) {
                    // Only the flag is set here, and the next ON_START clears it and resumes any
                    // awaiter.
                    windowRecomposer.isStopped = true
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                // Removing the observer is left to the finally block of the ON_CREATE coroutine.
                windowRecomposer.cancel()
            }

            Lifecycle.Event.ON_PAUSE,
            Lifecycle.Event.ON_RESUME,
            Lifecycle.Event.ON_ANY -> Unit

            else -> s.a()
        }
    }
}
