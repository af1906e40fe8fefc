/*
 * Waits for a press, then follows only that pointer's id and mirrors each extended point list into
 * current. When the pointer is released or disappears, the points become a finished stroke and
 * current is emptied.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Tracks one pointer from down to up, exposing the stroke in progress and storing it when finished.
suspend fun AwaitPointerEventScope.collectSketchStroke(
    strokes: MutableList<List<Offset>>,
    current: MutableState<List<Offset>>
) {
    val down = awaitFirstDown()
    var points = listOf(down.position)
    current.value = points
    down.consume()
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val change = event.changes.firstOrNull { it.id == down.id }
        // Because the stroke ends on release, the lift position itself is never appended.
        if (change == null || !change.pressed) {
            if (points.isNotEmpty()) {
                strokes.add(points)
            }
            current.value = emptyList()
            return
        }
        points = points + change.position
        current.value = points
        change.consume()
    }
}
