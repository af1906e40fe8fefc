/*
 * Continuation whose fields keep saved state across a suspension. On resume it stores the result,
 * sets the sign bit of label, and calls mzs.b again with itself as the continuation.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TouchSelectionSubsequentPressContinuation(
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var selectionController: zv2? = null
    var pointer: xcw? = null
    var lastPosition: Ref.LongRef? = null
    var timestamp: Long = 0L
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return mzs.b(null, null, null, 0, this)
    }
}
