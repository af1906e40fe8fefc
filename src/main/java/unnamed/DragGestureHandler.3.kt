/*
 * Pointer input handler that runs Compose drag detection, with the onDrag callback built by
 * dragGestureBlock from the given scope and search request state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class DragGestureHandler(
    private val scope: CoroutineScope,
    private val request: SearchRequestState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(onDrag = dragGestureBlock(scope, request))
    }
}
