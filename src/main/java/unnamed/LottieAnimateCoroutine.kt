/*
 * Copies the animation parameters into the shared state and then drives it frame by frame until
 * the frame callback stops the loop. The state's isDragging acts as a running flag: it is false on
 * early exits, true while frames run, and cleared in finally. Without a composition the method
 * returns at once, and infinite speed jumps straight to the end.
 */
package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

class LottieAnimateCoroutine(
    private val impl: SnapScrollState,
    private val iteration: Int,
    private val iterations: Int,
    private val isPlaying: Boolean,
    private val speed: Float,
    private val clipSpec: ScrollBounds?,
    private val composition: LayoutInfo?,
    private val progress: Float,
    private val isReversed: Boolean,
    private val restartOnStart: Boolean,
    private val repeatMode: CancelBehavior,
) {

    suspend fun animate() {

        // t is used below only as the running flag.
        val t = impl.isDragging

        impl.setStepIndex(iteration)
        impl.maxSteps.setValue(iterations)
        impl.running.setValue(isPlaying)
        impl.speedScale.setValue(speed)
        impl.scrollBounds.setValue(clipSpec)
        impl.layoutInfo.setValue(composition)
        impl.updateOffset(progress)
        impl.isSnapEnabled.setValue(isReversed)

        if (!restartOnStart) {
            impl.lastFrameTime.setValue(Long.MIN_VALUE)
        }

        val composition = composition
        if (composition == null) {
            t.setValue(false)
            return
        } else if (speed.isInfinite()) {
            impl.updateOffset(impl.scrollLimit)
            t.setValue(false)
            impl.setStepIndex(iterations)
            return
        }

        t.setValue(true)
        try {
            // IMMEDIATE keeps the caller's context, so cancellation stops the loop at once.
            // FINISH_ITERATION runs the loop under AppDispatchers.nonCancellable instead.
            val coroutineContext = when (repeatMode) {
                CancelBehavior.IMMEDIATE -> EmptyCoroutineContext
                CancelBehavior.FINISH_ITERATION -> AppDispatchers.nonCancellable
            }
            // The caller's job is captured before switching context, so its cancellation can still
            // be checked inside the loop.
            val job = currentCoroutineContext().job
            withContext(coroutineContext) {
                do {
                    // Once the caller is cancelled, stop at the current iteration instead of running the rest.
                    var iterations = iterations
                    if (repeatMode == CancelBehavior.FINISH_ITERATION && !job.isActive) {
                        iterations = iteration
                    }
                } while (
                    if (iterations == Int.MAX_VALUE)
                        InfiniteAnimation.withFrame(InfiniteFrameLambda(impl, iterations))
                    else
                        AndroidComposeScope.frameClock(currentCoroutineContext()).withFrame(IndexedLongLambda(impl, iterations))
                )
            }
            // Checks the caller's context after the loop, so a FINISH_ITERATION run that the
            // caller cancelled still ends with cancellation.
            currentCoroutineContext().ensureActive()
        } finally {
            // Clears the running flag on normal completion, on failure and on cancellation.
            t.setValue(false)
        }
    }
}
