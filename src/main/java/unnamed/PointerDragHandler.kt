/*
 * Runs block on every drag event once the drag has moved horizontally at all since it started, and
 * consumes those events. totalDx and hasDirection reset at each drag start. After that point,
 * block keeps firing even if dx sums back to zero, while purely vertical drags never fire it.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerDragHandler(
    val block: Function0<Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        var totalDx = 0f
        var hasDirection = false
        detectDrag(
            onDragStart = {
                totalDx = 0f
                hasDirection = false
            },
            onDrag = { dragPointer, dragAmount ->
                val dx = dragAmount.x
                totalDx += dx
                if (!hasDirection && totalDx != 0f) {
                    hasDirection = true
                }
                if (hasDirection) {
                    block.invoke()
                    dragPointer.consume()
                }
            }
        )
    }
}
