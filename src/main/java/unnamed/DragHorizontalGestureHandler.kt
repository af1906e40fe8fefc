/*
 * Detects a horizontal drag gesture. It waits for the first pointer down, then waits until the
 * horizontal touch slop is passed, then forwards each later movement to onDrag. onDragEnd runs
 * only when the drag finishes normally.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerInputChange

class DragHorizontalGestureHandler(
    private val detector: IgnoringConsumer,
    private val onDrag: (PointerInputChange, Float) -> Unit,
    private val onDragEnd: () -> Unit,
    private val config: DragConfig
) {

    suspend fun invoke(scope: zv2) {
        val change = PointerEventAwaiter.awaitFirstDown(scope, 2)
        // The slop callback stores the over-slop here because the lambda cannot return it to this
        // method; it is read just below.
        val bottomNavDragState = Ref.FloatRef()

        // Holds the over-slop reported once the horizontal touch slop is passed
        val firstChange = DragDetectionKt.awaitHorizontalSlop(
            scope,
            change.a,
            change.i,
            { _, overSlop ->
                bottomNavDragState.element = overSlop
            }
        ) ?: return

        val totalDragX = bottomNavDragState.element
        // The first onDrag call gets the over-slop amount, so movement past the slop is still
        // reported.
        onDrag(firstChange, totalDragX)

        val dragEnded = DragDetectionKt.awaitHorizontalDrag(scope, firstChange.a) { dragChange, deltaX ->
            onDrag(dragChange, deltaX)
        }

        // onDragEnd fires only when awaitHorizontalDrag returns true.
        if (dragEnded) {
            onDragEnd()
        }
    }
}
