package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the calling coroutine is cancelled; never resumes normally.
suspend fun awaitCancellation(): Nothing = suspendCancellableCoroutine {}

/**
 * Cancelling the caller ends the wait early with a CancellationException.
 */
public suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return // don't delay
    return suspendCancellableCoroutine sc@ { cont: CancellableContinuation<Unit> ->
        // Long.MAX_VALUE means the continuation is never scheduled to resume
        if (timeMillis < Long.MAX_VALUE) {
            // Resumes through the interceptor's Delay when it provides one, else DefaultDelay.
            cont.context.delay.scheduleResumeAfterDelay(timeMillis, cont)
        }
    }
}

// Delay of the context's interceptor, or the default one.
internal val CoroutineContext.delay: Delay
    get() = get(ContinuationInterceptor) as? Delay ?: DefaultDelay

// Rounds a positive duration up to whole milliseconds; anything else becomes 0.
internal fun Duration.toDelayMillis(): Long = when (isPositive()) {
    // Adding 999,999 ns rounds up: 1.000001 ms becomes 2 ms, exactly 1 ms stays 1.
    true -> plus(999_999L.toDuration(DurationUnit.NANOSECONDS)).inWholeMilliseconds
    false -> 0L
}
