/*
 * Stores the locals of awaitHorizontalPointerSlopOrCancellation as fields, so they survive a
 * suspension and can be read again when the call resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspended state of the horizontal pointer-slop wait; resuming re-enters the suspending function.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class AwaitHorizontalSlopContinuation(
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField var onSlopReached: Function2<*, *, *>? = null
    @JvmField var scope: Any? = null
    @JvmField var pointerId: Ref.LongRef? = null
    @JvmField var change: Any? = null
    @JvmField var slopDetector: Any? = null
    @JvmField var slop: Float = 0f
    @JvmField var result: Any? = null
    /**
     * Records the step the function had reached before it suspended.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this object as a continuation being resumed, not a fresh
        // call.
        label = label or Int.MIN_VALUE
        return DragGestureDetector.awaitHorizontalPointerSlopOrCancellation(null, 0L, 0, null, this)
    }
}
