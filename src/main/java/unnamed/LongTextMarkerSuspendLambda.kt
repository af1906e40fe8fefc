/*
 * Coroutine state machine that passes one image attachment item to owner.applyItem. The create
 * method builds a fresh instance that carries the item, and invoke runs that instance right away.
 * Label 0 makes the call and returns COROUTINE_SUSPENDED if applyItem suspends. When resumed, the
 * instance enters label 1, which only rethrows a failed result. Any other label is reported
 * through StateChecks.fail.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LongTextMarkerSuspendLambda(
    private val owner: AudioSectionController,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion),
    Function2<Attachments.ImageAttachmentItem?, Continuation<Unit>?, Any?> {
    private var label = 0
    private var item: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val lp = LongTextMarkerSuspendLambda(
            owner,
            completion as Continuation<Unit>?,
        )
        lp.item = value
        @Suppress("UNCHECKED_CAST")
        return lp as Continuation<Unit>
    }

    override fun invoke(p1: Attachments.ImageAttachmentItem?, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2) as LongTextMarkerSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(input: Any?): Any? {
        val current = item as Attachments.ImageAttachmentItem?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(input)
                // The item is cleared before the call, so this instance no longer holds it while
                // suspended.
                item = null
                label = 1
                val result = owner.applyItem(current, this)
                if (result == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultKt.throwOnFailure(input)
            }
            else -> {
                StateChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
