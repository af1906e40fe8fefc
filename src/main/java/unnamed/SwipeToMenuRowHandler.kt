/*
 * Turns horizontal drags on a row into a clamped offset that reveals a menu on either side, then
 * settles the row open or closed when the drag ends. Each drag event records the first and the
 * latest pointer x and launches a coroutine that adds the drag delta to offset and snaps the
 * animatable to it. Drag end clears both positions and launches the settle animation. The two
 * widths set both the clamp range and the settle targets.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeToMenuRowHandler(
    val scope: CoroutineScope,
    val offset: MutableState<Float>,
    val leftWidth: MutableState<Float>,
    val animatable: Animatable<Float, AnimationVector1D>,
    val rightWidth: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Both callbacks and their launched coroutines capture these refs, so all of them share
        // one start x and one latest x for the current drag.
        val dragStartX = Ref.ObjectRef<Float?>()
        val currentX = Ref.ObjectRef<Float?>()

        // Offset coroutines still pending after drag end find null positions and skip their
        // update.
        detectDrag(
            onDragEnd = {
                dragStartX.element = null
                currentX.element = null
                scope.launch {
                    swipeSettleContinuation(offset, leftWidth, animatable, rightWidth)
                }
            },
            onDrag = { change, dragAmount ->
                if (dragStartX.element == null) {
                    dragStartX.element = change.position.x
                }
                currentX.element = change.position.x
                scope.launch {
                    swipeOffsetContinuation(
                        dragStartX,
                        currentX,
                        rightWidth,
                        leftWidth,
                        offset,
                        dragAmount.x,
                        animatable,
                    )
                }
            },
        )
    }

    private suspend fun CoroutineScope.swipeSettleContinuation(
        offset: MutableState<Float>,
        leftWidth: MutableState<Float>,
        animatable: Animatable<Float, AnimationVector1D>,
        rightWidth: MutableState<Float>,
    ) {
        // Example: with leftWidth 200, an offset of -120 is past -100, so the row animates to
        // -200, while an offset of -80 springs back to 0.
        if (offset.value < -leftWidth.value / 2 && offset.value < 0) {
            animatable.animateTo(-leftWidth.value)
        } else if (offset.value > rightWidth.value / 2 && offset.value > 0) {
            animatable.animateTo(rightWidth.value)
        } else {
            animatable.animateTo(0f)
        }
        // animateTo suspends until the animation ends, so offset takes the settled value; if the
        // animation is cancelled, this line is not reached.
        offset.value = animatable.value
    }

    private suspend fun CoroutineScope.swipeOffsetContinuation(
        dragStartX: Ref.ObjectRef<Float?>,
        currentX: Ref.ObjectRef<Float?>,
        rightWidth: MutableState<Float>,
        leftWidth: MutableState<Float>,
        offset: MutableState<Float>,
        dragAmount: Float,
        animatable: Animatable<Float, AnimationVector1D>,
    ) {
        // Returns early if drag end has already cleared the positions.
        val startX = dragStartX.element ?: return
        val endX = currentX.element ?: return

        // The allowed offset range follows the sign of the start and the latest value.
        val (minOffset, maxOffset) = when {
            // Example: a start at x = -5 with a latest x of 30 allows 0 to rightWidth, and a start
            // at exactly 0 allows only 0.
            startX < 0 && endX > 0 -> 0f to rightWidth.value
            startX < 0 -> -leftWidth.value to 0f
            startX > 0 && endX < 0 -> -leftWidth.value to 0f
            startX > 0 -> 0f to rightWidth.value
            else -> 0f to 0f
        }

        // Example: an offset of -150 and a dragAmount of -80 with a range of -200 to 0 give -200.
        offset.value = (offset.value + dragAmount).coerceIn(minOffset, maxOffset)
        // snapTo moves the animatable without animating, so the row tracks the finger.
        animatable.snapTo(offset.value)
    }
}
