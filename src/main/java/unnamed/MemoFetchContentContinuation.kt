/*
 * Continuation object for MemoAudioPlayPageState.fetchContent, which keeps three Ref holders, the
 * last resume Result and a label; invokeSuspend stores the result and re-enters fetchContent with
 * this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Holds the locals and resume state of fetchContent across its suspension points.
class MemoFetchContentContinuation(@JvmField val owner: MemoAudioPlayPageState, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var titleRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var bodyRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var audioRef: Ref.ObjectRef<Any?>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets the sign bit but keeps the low bits, so the stored resume
        // point survives.
        this.label = this.label or Int.MIN_VALUE
        return this.owner.fetchContent(this)
    }
}
