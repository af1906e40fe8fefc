/*
 * Holds a continuation's result together with an optional cancellation handler, cancellation
 * callback, idempotent-resume token and cancellation cause, each defaulting to null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation<R>(
    @JvmField val result: R,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: (
        (cause: Throwable, result: R, context: CoroutineContext) -> Unit
    )? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
