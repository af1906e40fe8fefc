/*
 * Wraps the event's c value in an Offset and passes it, with trackOffset, to handleProgressEvent.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun processTapGesture7(
    handleProgressEvent: suspend (rsp, Offset) -> Unit,
    trackOffset: vsp,
    event: PointerInputChange
) {
    var originalScrim = Offset(event.c)
    handleProgressEvent(trackOffset, originalScrim)
}
