/*
 * Calls the text gesture node's show callback, if one is set, at the packed position, then always
 * hands the gesture state to the context menu handler.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

class TryShowContextMenuCoroutine(
    private val textGestureNode: TextGestureNode,
    private val position: Long,
    private val contextMenuState: RequestHandler,
    private val gestureState: GestureState,
) {
    suspend fun run() {
        val showCallback = textGestureNode.showCallback
        if (showCallback != null) {
            showCallback.invoke(Offset(position))
        }
        contextMenuState.handle(gestureState)
    }
}
