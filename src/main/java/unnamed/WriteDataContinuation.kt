/*
 * State holder for a suspended DataStoreImpl2.writeData call, keeping its result, label and an int
 * ref across suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

@Suppress("PrivatePropertyName", "FunctionName", "LocalVariableName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class WriteDataContinuation(
    val owner: DataStoreImpl2<Any?>,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var intRef: Ref.IntRef? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label flags a resumption, as Kotlin suspend state machines do,
        // before writeData is re-entered with this continuation.
        label = label or Integer.MIN_VALUE
        return owner.writeData(null, false, this)
    }
}
