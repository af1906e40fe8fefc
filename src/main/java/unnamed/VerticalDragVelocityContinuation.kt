/*
 * Detects vertical drags inside a pointer input scope. Each move is reported once a slop threshold
 * is passed, and when the gesture ends the vertical velocity and total vertical travel are
 * reported. Each pass of the outer loop handles one gesture. Its first change is consumed, later
 * changes feed a velocity tracker, and dragging starts once the distance from the start point
 * exceeds threshold. Changes already consumed elsewhere are ignored.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity

class VerticalDragVelocityContinuation(
    private val threshold: Float,
    private val dragHandler: UnitAction2,
    private val onDrag: (Offset) -> Unit,
    private val onVelocity: (Float, Float) -> Unit,
    private val dragContext: DragContext,
) {
    suspend fun AwaitPointerEventScope.run(): Nothing {
        while (true) {
            // Wait for the first change of a gesture
            val firstChange = awaitPointerEvent(PointerEventPass.Main).changes.firstOrNull() ?: continue

            val startPosition = firstChange.position
            val tracker = VelocityTracker()
            firstChange.consume()
            var totalDelta = 0f
            var isDragging = false
            var lastPosition = startPosition

            do {
                val event = awaitPointerEvent(PointerEventPass.Main)
                val change = event.changes.firstOrNull() ?: break

                val position = change.position
                // Changes already consumed elsewhere are skipped
                if (change.isConsumed) {
                    if (event.changes.none { it.pressed }) break
                    continue
                }

                tracker.addPosition(change.uptimeMillis, position)
                val delta = change.positionChange()

                val distanceFromStart = (position - startPosition).getDistance()

                // Example: with threshold 10 and moves of 6 px down each, the second move reaches
                // 12 and starts the drag. totalDelta is then 6 after that move and 12 after a
                // third, so the first 6 px is never counted.
                if (!isDragging && distanceFromStart > threshold) {
                    isDragging = true
                }

                if (isDragging) {
                    change.consume()
                    totalDelta += delta.y
                    onDrag(delta)
                }

                // The gesture ends once no pointer is pressed anymore
                if (event.changes.none { it.pressed }) break
                lastPosition = position
            } while (firstChange.pressed)

            if (isDragging) {
                // Float.MAX_VALUE on both axes leaves the velocity effectively unclamped.
                val velocity = tracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
                onVelocity(velocity.y, totalDelta)
            }
        }
    }
}
