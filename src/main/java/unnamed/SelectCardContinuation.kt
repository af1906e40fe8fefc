/*
 * Continuation for SyncRetryManager.connectWithSession that keeps the card id, device result,
 * name, step, coordinator, timestamp, state, flags and reference between suspensions. Resuming
 * re-enters connectWithSession with null arguments and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SelectCardContinuation(
    @JvmField val owner: SyncRetryManager,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var label: Int = 0

    @JvmField var result: Any? = null
    @JvmField var cardId: String? = null
    @JvmField var cardResult: BookDevice? = null
    @JvmField var cardName: String? = null
    @JvmField var cardStep: Int = 0
    @JvmField var cardConnectCoordinator: Function1<*, *>? = null
    @JvmField var cardTimestamp: Ref.LongRef? = null
    @JvmField var cardState: SuspendAction2? = null
    @JvmField var cardFlags: Int = 0
    @JvmField var cardRef: Ref.ObjectRef<*>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells connectWithSession that this is a resume, so it continues from label
        // and the saved fields.
        this.label = this.label or Int.MIN_VALUE
        return owner.connectWithSession(null, null, this)
    }
}
