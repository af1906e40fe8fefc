/*
 * Handles each drag delta while a list item is being reordered, working on the shared state held
 * by owner. It adds the delta to the accumulated offset and computes the dragged item's on-screen
 * rectangle and its drag point on the main axis. It auto-scrolls when that point is within
 * threshold of a viewport edge. Only when no scroll was started, no scroll job is active and the
 * mutex is free does it search for an overlapping item and launch onMove.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.launch

class DragDeltaHandler(
    val owner: ReorderStateOwner
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, size: Offset) {
        change.consume()
        val state = owner.state
        val scroller = state.scroller
        val mutex = state.mutex
        val source = state.source

        // The second parameter is the delta; it is accumulated before the null check, so the
        // offset still grows when no item is being dragged.
        state.offsetState.value = state.offsetState.value + size

        val currentItem = state.currentItem() ?: return

        val anchorOffset = state.currentOffset()
        val anchor = state.anchorOf(anchorOffset)
        state.updateAnchor(anchor)

        val itemOffset = currentItem.offset()
        val itemStart = Offset(itemOffset.x.toFloat(), itemOffset.y.toFloat()) + anchor
        val itemSize = currentItem.size().toSize()
        val itemEnd = Offset(itemStart.x + itemSize.width, itemStart.y + itemSize.height)

        val snapshot = source.getSnapshot()
        val bounds = state.bounds
        val orientation = snapshot.layout.orientation
        val isRtl = snapshot.layout.reverseLayout

        val tempBounds = when(orientation) {
            Orientation.Vertical -> ScrollPadding(bounds.top, bounds.bottom)
            Orientation.Horizontal -> ScrollPadding(bounds.left, bounds.right)
        }
        // Reversed layouts swap the padding ends, so start keeps meaning the scroll-backward side.
        val scrollBounds = if(isRtl) {
            ScrollPadding(tempBounds.end, tempBounds.start)
        } else tempBounds

        val viewport = snapshot.viewportRange(scrollBounds)
        val viewportStart = viewport.start
        val viewportEnd = viewport.end

        // Reversed lists measure the drag position from the item's trailing edge
        val reversed = source.getSnapshot().layout.reverseLayout ||
            (state.layoutDirection == LayoutDirection.Rtl && state.direction() == Orientation.Horizontal)
        val dragPosition = if (reversed) itemEnd - state.touchOffset else itemStart + state.touchOffset

        val direction = state.direction()
        val contentPadding = source.getSnapshot().layout.beforeContentPadding
        val paddingOffset = when (direction) {
            Orientation.Vertical -> IntOffset(0, contentPadding)
            Orientation.Horizontal -> IntOffset(contentPadding, 0)
        }
        // The drag point is shifted by beforeContentPadding on the main axis only.
        val position = dragPosition + Offset(paddingOffset.x.toFloat(), paddingOffset.y.toFloat())

        // A point past the viewport edge clamps to distance 0, which yields the fastest scroll.
        val startDistance = (mainAxis(position, state.direction()) - viewportStart).let { dist -> if(dist < 0) 0f else dist }
        val endDistance = (viewportEnd - mainAxis(position, state.direction())).let { dist -> if(dist < 0) 0f else dist }

        val threshold = state.threshold

        // Auto-scroll speed grows as the drag position gets closer to the viewport edge
        val scrolled = when {
            // With threshold 100, startDistance 0 gives (1 - 100/200) * 10 = 5, 50 gives 2.5, and
            // values near 100 approach 0. Backward is tested first, so it wins when both edges are
            // near.
            startDistance < threshold ->
                scroller.scroll(
                    AutoScroller.Direction.BACKWARD,
                    (1f - ((startDistance + threshold) / (threshold * 2f)).coerceIn(0f, 1f)) * 10f,
                    { state.onBackward() },
                    { state.onBackwardEnd() }
                )
            endDistance < threshold -> {
                scroller.scroll(
                    AutoScroller.Direction.FORWARD,
                    (1f - ((endDistance + threshold) / (threshold * 2f)).coerceIn(0f, 1f)) * 10f,
                    { state.onForward() },
                    { state.onForwardEnd() }
                )
            }
            else -> {
                // Outside both edge zones, any running auto-scroll is stopped and no scroll counts
                // as started.
                scroller.scope.launch { scroller.stop() }
                false
            }
        }

        // tryLock does not wait: if another delta holds the mutex, this one skips the move search.
        // onMove runs in a launched coroutine, outside this lock.
        if (mutex.tryLock(null)) {
            val job = scroller.job
            if(job?.isActive != true) {
                if(!scrolled) {
                    // The target is searched with the dragged item's current rectangle, excluding
                    // the dragged item itself.
                    val item = state.findTarget(
                        Rect(itemStart, itemEnd),
                        source.getSnapshot().items(),
                        filter = { it != currentItem }
                    )

                    if(item != null) {
                        state.scope.launch {
                            state.onMove(currentItem, item)
                        }
                    }
                }
            }
            mutex.unlock(null)
        }
    }
}
