/*
 * Helpers that either turn a suspending two-argument block into a continuation or run it directly.
 * The wrapper continuation they use depends on whether the completion's context is
 * EmptyCoroutineContext.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal object CoroutineIntrinsics {

    const val DEFAULT_FLAGS = 0


    fun createCoroutine(
        receiver: Any?,
        completion: Continuation<Any?>,
        block: Function2<Any?, Continuation<Any?>, Any?>
    ): Continuation<Any?> {
        // Blocks that can build their own coroutine are asked to do so, which skips the generic
        // wrappers below.
        if (block is CreatingFunction2<*, *>) {
            return (block as CreatingFunction2<Any?, Continuation<Any?>>).create(
                receiver,
                completion
            )
        }
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            return BlockInvokeContinuation(completion, receiver, block)
        }
        return InvokeBlockContinuation(completion, context, block, receiver)
    }

    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
        // Only ContinuationImpl instances are intercepted; any other continuation is returned
        // unchanged.
        val castedContinuation = continuation as? ContinuationImpl
        return castedContinuation?.intercepted() ?: continuation
    }

    fun startCoroutine(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        value: Any?,
        completion: Continuation<Any?>
    ): Any? {
        val context = completion.context
        val continuation = if (context === EmptyCoroutineContext) {
            EmptyContextContinuation(completion)
        } else {
            ResumeSuspendContinuation(completion, context)
        }
        // The block is invoked right away with the wrapped continuation, and its raw return value
        // goes straight back to the caller.
        return block.invoke(value, continuation)
    }
}
