/*
 * Each offset launches a new DragHandleMoveCoroutine in scope, built from controller and both
 * states, and then goes on to onSizeChanged.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

/**
 * Launches a [DragHandleMoveCoroutine] in [scope] and passes the new offset on to [onSizeChanged].
 */
internal class PositionChangeLauncher(
    private val scope: CoroutineScope,
    private val onSizeChanged: (Offset) -> Unit,
    private val controller: DragController,
    private val sizeState: MutableState<Offset>,
    private val offsetState: MutableState<IntSize>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val dragOffset = offset
        // launch does not wait, so onSizeChanged runs before the coroutine finishes; coroutines
        // from earlier offsets keep running, and the offset is not passed to them.
        scope.launch(
            block = DragHandleMoveCoroutine(controller, sizeState, offsetState),
        )
        onSizeChanged(dragOffset)
    }
}
