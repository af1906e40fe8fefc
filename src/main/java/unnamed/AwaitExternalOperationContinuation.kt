/*
 * Holds the suspended state of CalendarRepository.awaitExternalOperation between resumptions: the
 * fields keep that function's locals and step counters, and each resumption stores the result and
 * re-enters the function with this object.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AwaitExternalOperationContinuation(
    private val owner: CalendarRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var account: CachedTokenResolver? = null
    var event: CalendarRepository2? = null
    var request: CalendarEvent? = null
    var externalId: String? = null
    var resultRef: Ref.ObjectRef<Any?>? = null
    var stepOne: Int = 0
    var stepTwo: Int = 0
    var stepThree: Int = 0
    var retryCount: Int = 0
    var result: Any? = null
    var bitState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        bitState = bitState or Int.MIN_VALUE
        // The other arguments are null because the resumed function reads its state from this
        // object's fields.
        return CalendarRepository.awaitExternalOperation(owner, null, null, null, this)
    }
}
