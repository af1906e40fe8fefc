/*
 * Pointer input handler for sheet dragging: each drag update writes its value straight into
 * offset, and on drag end it clears dragging and launches settleDragOffset in scope, animating
 * offset back to zero over 300 ms.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragHandler(
    private val scope: CoroutineScope,
    private val offset: MutableFloatState,
    private val dragging: MutableState<Boolean>,
    ) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectSheetDrag(
            onDrag = { offset.value = it },
            onDragEnd = { _, _ ->
                dragging.value = false
                scope.launch { settleDragOffset(offset) }
            }
        )
    }
}
