/*
 * Runs as a resumable two-argument suspend block that takes an Offset. It first awaits the state's
 * currentPosition. Then, if the state holds a current item callback, it calls that callback with
 * the text and selection of the menu state. The label field records which suspension point to
 * resume from, so invokeSuspend must be reached only through invoke or through a resumption of the
 * instance that create returned.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    c = "androidx.compose.foundation.text.CommonContextMenuAreaKt\$CommonContextMenuArea\$modifier\$1\$1",
    f = "CommonContextMenuArea.kt",
    l = [82, 83],
    m = "invokeSuspend",
    v = 1
)
class ContextMenuAreaContinuation(
    val state: ContextMenuTextState,
    continuation: Continuation<ContextMenuAreaContinuation>?
) : SuspendLambda(
    2,
    continuation
), (Offset, Continuation<Unit>) -> Any? {
    var label: Int = 0
    var position: Long = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = ContextMenuAreaContinuation(state, completion as Continuation<ContextMenuAreaContinuation>?)
        // Keeps the offset as its packed Long rather than as an Offset object.
        continuation.position = (value as Offset).packedValue
        return continuation
    }

    override fun invoke(p1: Offset, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ContextMenuAreaContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val menu = state
        when (label) {
            0 -> {
                // label is advanced before the call, so a later resumption goes straight past the
                // currentPosition step.
                label = 1
                if (menu.currentPosition() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> {}
            2 -> {
                return Unit
            }

            else -> {
                throw java.lang.IllegalStateException(
                    "call to 'resume' before 'invoke' with coroutine"
                )
            }
        }

        // The callback and menu state are read only after currentPosition has completed.
        val callback = menu.currentItem
        val textState = menu.menuState
        // With no current item there is nothing to run, and the block completes at once.
        if (callback == null) return Unit
        val text = textState.value.text
        val selection = textState.value.selection
        // Label 2 makes a resumption after a suspended callback return Unit without calling the
        // callback again.
        label = 2
        if (callback.invoke(text, selection, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
