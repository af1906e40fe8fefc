/*
 * For each gesture, waits for the first press in the Initial pass, even if already consumed, then
 * calls delay with a zero offset and the pager state's c. It then waits for the first event whose
 * changes all pass isDragCandidate, and calls delay again with that change's displacement from the
 * press.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.foundation.pager.PagerState

class DragDirectionDetector(val state: PagerState) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = coroutineScope {
        awaitEachGesture {
            // The Initial pass sees events before child handlers do, so the press is seen before
            // children can consume it.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)

            delay(Offset.Zero, state.c)

            var initialDrag: PointerInputChange? = null

            // Wait for an event in which every change passes the check.
            while (initialDrag == null) {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                if (event.changes.all { it.isDragCandidate() }) {
                    initialDrag = event.changes[0]
                }
            }

            // Example: a press at (10, 20) and a first drag at (40, 25) give the offset (30, 5).
            delay(initialDrag.position - down.position, state.c)
        }
    }
}
