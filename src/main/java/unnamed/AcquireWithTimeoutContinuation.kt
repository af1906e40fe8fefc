/*
 * Holds Pool.acquireWithTimeout's saved locals and its resume point while that call is suspended.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AcquireWithTimeoutContinuation(val pool: Pool, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var savedTimeout : Long = 0L
    var savedLock: Function0<*>? = null
    var savedRef: Ref.ObjectRef<*>? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the sign bit of label, then re-enters acquireWithTimeout with this continuation,
        // which holds the saved state.
        label = label or Int.MIN_VALUE
        return pool.acquireWithTimeout(0L, null, this)
    }
}
