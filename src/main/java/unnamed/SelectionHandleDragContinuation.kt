package unnamed

import kotlin.jvm.internal.Ref

class SelectionHandleDragContinuation(
    val owner: TextFieldSelectionState,
    completion: CoroutineStep?
) : CoroutineStep(completion) {

    var dragStartOffset: Ref.LongRef? = null
    var dragTotalOffset: Ref.LongRef? = null
    var gestureScope: PointerGestureScope? = null
    var result: Any? = null
    var resumeState: Int = 0

    // Stores the outcome and flags the state as resumed before re-entering the gesture loop.
    override fun invokeSuspend(outcome: Any?): Any? {
        result = outcome
        // Setting the sign bit marks this as a resumption, so the gesture function continues from
        // its saved state instead of starting over.
        resumeState = resumeState or Int.MIN_VALUE
        // Null and false are placeholders; the saved state in this continuation supplies the real
        // progress.
        return owner.detectSelectionHandleDragGestures(null, false, this)
    }
}
