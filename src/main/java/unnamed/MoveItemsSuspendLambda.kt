/*
 * Coroutine body that collects the first two values of the holder's updates flow and then
 * completes with Unit. It runs as a state machine keyed on label. The first pass starts collecting
 * through DefaultCollector.NULL and, if collection suspends, returns the suspension marker. On
 * resume, label 1 only rethrows a failed result. create builds a fresh instance for the same
 * holder, and invoke starts that new instance.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(c = "sh.calvin.reorderable.ReorderableLazyCollectionState\$moveItems\$2\$1", f = "ReorderableLazyCollection.kt", l = [654], m = "invokeSuspend")
class MoveItemsSuspendLambda(
    val itemsFlow: StateFlowHolder<Any>,
    completion: Continuation<Unit?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST") return MoveItemsSuspendLambda(itemsFlow, completion as Continuation<Unit?>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as MoveItemsSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(`$result`)
                val updateDeferred = FlowOperators.take(itemsFlow.updates, 2)
                // The label is set before collecting, so a resumption after suspension enters the
                // label 1 branch instead of restarting collection.
                label = 1
                if (updateDeferred.collect(DefaultCollector.NULL, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> ResultKt.throwOnFailure(`$result`)
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
