/*
 * Runs a small two-step state machine on top of ContinuationImpl, with label tracking the current
 * step. The first resume calls block with receiver and this continuation, and the second resume
 * returns the value that block later delivers.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] with [receiver] on the first resume and hands back its result on the second.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class InvokeBlockContinuation(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    private val block: Function2<Continuation<*>, Continuation<*>, Any?>,
    private val receiver: Continuation<*>,
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                // Rethrows a failure passed to the first resume before block ever runs.
                result.getOrThrow()
                // A suspension marker returned here means block will resume this continuation
                // later, which brings control to label 1.
                block.invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Returns the delivered value or rethrows its failure; label 2 makes any further
                // resume fail.
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
