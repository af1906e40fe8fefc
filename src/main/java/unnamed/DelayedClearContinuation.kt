/*
 * When delayed is true, waits 1000 ms and then sets state.transientItem to null. When delayed is
 * false, returns at once and leaves state unchanged. The value is cleared in two places. One runs
 * if the delay finishes without suspending. The other runs when the coroutine resumes with label
 * 1.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.note.NoteComposeFragmentKt\$NoteLayoutLinear\$2\$1\$1\$displayItem\$1\$1\$1\$2\$1", f = "NoteComposeFragment.kt", l = [2529], m = "invokeSuspend", v = 1)
class DelayedClearContinuation(
    val delayed: Boolean,
    val state: NoteLayoutState,
    continuation: CoroutineContinuation<*>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started, and 1 means suspended in the one-second delay.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit> {
        return DelayedClearContinuation(delayed, state, completion) as CoroutineContinuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as CoroutineContinuation<*>) as DelayedClearContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            ResultKt.throwOnFailure(result)
            // Only the delayed path clears anything. With delayed false the item stays as it is.
            if (delayed) {
                label = 1
                val res = CoroutineDelay.delayMillis(1000L, this)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (res === suspended) return suspended
                // Reached only if delayMillis returned without suspending. It gives the same clear
                // as the resume branch.
                state.transientItem.value = null
            }
            return Unit
        } else if (label == 1) {
            ResultKt.throwOnFailure(result)
            // When resumed after the delay, any failure is rethrown before the item is cleared.
            state.transientItem.value = null
            return Unit
        }

        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
    }
}
