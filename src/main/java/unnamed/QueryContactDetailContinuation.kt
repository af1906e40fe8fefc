/*
 * Keeps the suspended state of ContactSyncManager.queryContactDetail: its locals live in these
 * fields, and each resumption stores the result and re-enters that function with this object.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class QueryContactDetailContinuation(
    private val manager: ContactSyncManager,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var detailList: List<Any>? = null
    var cursor: Operation? = null
    var detailRef: Ref.ObjectRef<Any?>? = null
    var contact: ApiClientHolder2? = null
    var stage: Int = 0
    var result: Any? = null
    var bitState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        bitState = bitState or Int.MIN_VALUE
        // The first argument is null because a resumed call takes its state from this
        // continuation.
        return manager.queryContactDetail(null, this)
    }
}
