/*
 * Starts a reorder drag for one item. It turns the stored drag offset into a point relative to the
 * item, moves that point to the handle's centre, and passes it with the item key to the drag
 * state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

internal class DragHandleMoveCoroutine(
    private val itemScope: ReorderableCollectionItemScopeImpl,
    private val dragOffsetState: MutableState<Offset>,
    private val sizeState: MutableState<IntSize>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Subtracting the item's position leaves the handle's offset within the item.
        val handleOffset = dragOffsetState.value - itemScope.itemPosition.invoke()
        // Drag starts from the centre of the handle.
        val handleCenter = Offset(
            sizeState.value.width / 2f + handleOffset.x,
            sizeState.value.height / 2f + handleOffset.y,
        )
        itemScope.state.onDragStart(itemScope.key, handleCenter)
    }
}
