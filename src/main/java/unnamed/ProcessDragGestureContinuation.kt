/*
 * Carries the local state of DragGestureDetectorKt.processDragGesture across suspension points so
 * the function can resume where it stopped. Fields hold the gesture callbacks, pointer changes,
 * drag amounts and the running total between resumptions. When resumed, invokeSuspend stores the
 * result, marks resumeState and calls processDragGesture again with null arguments and this
 * continuation. The function is then expected to read its state back from these fields. The
 * DebugMetadata maps suspension points to source lines for stack traces.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerInputChange

@DebugMetadata(
    c = "androidx.compose.foundation.gestures.DragGestureDetectorKt",
    f = "DragGestureDetector.kt",
    l = [284, 1172, 1213, 307, 1252, 1294, 1306],
    m = "processDragGesture",
    v = 1
)
class ProcessDragGestureContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    @JvmField
    var scope: Any? = null

    @JvmField
    var pointerScope: Any? = null

    @JvmField
    var onDrag: Function? = null

    @JvmField
    var onDragStart: Any? = null

    @JvmField
    var onDragEnd: Any? = null

    @JvmField
    var onDragCancel: Any? = null

    @JvmField
    var downChange: Any? = null

    @JvmField
    var overSlop: Any? = null

    @JvmField
    var dragAmount: Any? = null

    @JvmField
    var totalDrag: Ref.LongRef? = null

    @JvmField
    var tracker: iex? = null

    @JvmField
    var lastPosition: PointerInputChange? = null

    @JvmField
    var isHorizontal: Boolean = false

    @JvmField
    var slopAmount: Float = 0f

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks a resumption rather than a fresh call, while the lower bits
        // keep the suspension label.
        resumeState = resumeState or Int.MIN_VALUE
        return DragGestureDetectorKt.processDragGesture(null, null, null, null, null, null, null, this)
    }
}
